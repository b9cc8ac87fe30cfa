package com.vk.api.generated.vkStart.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Активность пользователя
 *
 * @param id id активности
 * @param source источник активности
 * @param startTimestamp время начала активности
 * @param endTimestamp время окончания активности
 * @param startTimestampMs время начала активности, милисекунды
 * @param endTimestampMs время окончания активности, милисекунды
 * @param title title активности
 * @param description description активности
 * @param nativeUuid nativeUuid активности
 * @param type тип активности
 * @param dataSource из какого датасорса получена активность
 * @param subtype подтип активности
 * @param locationType тип локации
 * @param userInput пользовательская ли активность
 * @param routes список маршрутов активности
 */
@Parcelize
data class VkStartInputActivityDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("source")
    val source: String,
    @SerializedName("progress")
    val progress: VkStartInputActivityProgressDto,
    @SerializedName("start_timestamp")
    val startTimestamp: Int? = null,
    @SerializedName("end_timestamp")
    val endTimestamp: Int? = null,
    @SerializedName("start_timestamp_ms")
    val startTimestampMs: Long? = null,
    @SerializedName("end_timestamp_ms")
    val endTimestampMs: Long? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("native_uuid")
    val nativeUuid: String? = null,
    @SerializedName("type")
    val type: TypeDto? = null,
    @SerializedName("data_source")
    val dataSource: String? = null,
    @SerializedName("subtype")
    val subtype: String? = null,
    @SerializedName("location_type")
    val locationType: LocationTypeDto? = null,
    @SerializedName("user_input")
    val userInput: Boolean? = null,
    @SerializedName("routes")
    val routes: List<VkStartInputActivityRouteDto>? = null
) : Parcelable {
    /**
     * тип локации
     */
    @Parcelize
    enum class LocationTypeDto(val value: String) : Parcelable {
        /**
         * Gson matches the JSON string against this annotation, not against value, so both must
         * stay equal; a string matching no constant leaves locationType null.
         */
        @SerializedName("indoor")
        INDOOR("indoor"),

        /**
         * The JSON form rests on the annotation and value, so those two change together while the
         * Kotlin constant name does not affect JSON.
         */
        @SerializedName("outdoor")
        OUTDOOR("outdoor")
    }

    /**
     * тип активности
     */
    @Parcelize
    enum class TypeDto(val value: String) : Parcelable {
        /**
         * Gson reads type through these annotations rather than value; an unlisted string gives a
         * null type, not OTHER.
         */
        @SerializedName("running")
        RUNNING("running"),

        @SerializedName("swimming")
        SWIMMING("swimming"),

        @SerializedName("cycling")
        CYCLING("cycling"),

        @SerializedName("other")
        OTHER("other")
    }
}
