package com.vk.superapp.api.dto.geo.coder

import com.google.gson.annotations.SerializedName

/**
 * Because results is an Array, the generated equals and hashCode compare it by reference, so two
 * responses with identical results are still unequal.
 */
data class GeoCodingResponseV1(
    /**
     * Клиентский запрос
     */
    @SerializedName("request")
    val request: Request?,
    /**
     * Список объектов с адресом
     */
    @SerializedName("results")
    val results: Array<Results?>
) : GeoCodingResponse() {
    /**
     * Sealed, so Address and Coordinates are the only request forms and a when over them needs no
     * else branch.
     */
    sealed class Request {
        /**
         * Прямой запрос, адрес
         */
        data class Address(
            /**
             * Адрес целиком
             */
            val address: String
        ) : Request()

        /**
         * Обратный запрос, координаты
         */
        data class Coordinates(
            /**
             * Координаты
             */
            val coordinates: List<Float>
        ) : Request()
    }

    /**
     * The parts of the full address; nothing here reads them yet.
     */
    class AddressDetails

    data class Geometry(
        /**
         * Прямоугольник охвата
         */
        @SerializedName("bbox")
        val bbox: List<Float>,
        /**
         * Точка расположения объекта
         */
        @SerializedName("pin")
        val pin: List<Float>
    )

    /**
     * Every field is nullable, and results may hold null entries, so readers must handle any key
     * being absent.
     */
    data class Results(
        /**
         * Краткое описание объекта
         */
        @SerializedName("address")
        val address: String?,
        /**
         * Полное описание объекта
         */
        @SerializedName("address_details")
        val addressDetails: AddressDetails?,
        /**
         * Географические координаты
         */
        @SerializedName("geometry")
        val geometry: Geometry?,
        /**
         * Вес результата в выборке
         */
        @SerializedName("weight")
        val weight: Float?,
        /**
         * Тип объекта
         */
        @SerializedName("kind")
        val kind: String?,
        /**
         * Ссылка на объект
         */
        @SerializedName("ref")
        val ref: String?
    )
}
