package com.vk.superapp.api.dto.common

import android.content.Context
import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.identity.WebCity

/**
 * Entity - "параметры поиска" - общая иерархия набора данных, участвующих в задании фильтрации поиска
 * от базовой реализации к конкретной. Всегда может быть "по умолчанию"
 * Основные методы - "сравнить" и "сбросить"
 */
abstract class SearchParams : Serializer.StreamParcelableAdapter() {

    /**
     * Создаёт и возвращает локализованную строку, представляющую эти параметры поиска.
     */
    abstract fun toLocalizedString(context: Context): String?

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchParams) return false
        // Only cityId is compared, so the city object and any subclass fields do not affect
        // equality.
        return cityId == other.cityId
    }

    override fun hashCode(): Int {
        // Matches equals, which looks only at cityId.
        return cityId
    }

    /**
     * Базовая сериализация: идентификатор города и сам город.
     */
    override fun serializeTo(s: Serializer) {
        s.writeInt(cityId)
        s.writeStreamParcelable(city)
    }

    /**
     * Reads in the order serializeTo writes: the int first, then the city.
     */
    fun serializeFrom(s: Serializer) {
        cityId = s.readInt()
        city = s.readStreamParcelable(WebCity::class.java.classLoader)
    }

    var city: WebCity? = null
    var cityId = DEFAULT_CITY

    open fun <T : SearchParams> setParams(sp: T) {
        cityId = sp.cityId
        city = sp.city
    }

    open fun reset() {
        city(null)
    }

    /**
     * Устанавливает город вместе с его идентификатором.
     */
    fun city(city: WebCity?) {
        // A null city resets the id to DEFAULT_CITY, keeping the id and the city in step.
        cityId = city?.id ?: DEFAULT_CITY
        this.city = city
    }

    /**
     * Adds nothing when city is null.
     */
    fun fillLocalizedStringWithCountryAndCity(builder: LocalizedStringBuilder) {
        city?.let { c ->
            builder.addPartNoDecapitalize(c.title)
        }
    }


    open fun isDefault(): Boolean = cityId == DEFAULT_CITY

    companion object {
        const val DEFAULT_COUNTRY = 0
        const val DEFAULT_CITY = 0
    }

    class LocalizedStringBuilder {

        private val buffer = StringBuilder()

        fun addPart(text: String) {
            // The first part is capitalized and later ones are decapitalized, so "moscow" then
            // "Rock" gives "Moscow, rock".
            if (buffer.isEmpty()) {
                buffer.append(text.capitalize())
            } else {
                buffer.append(", ").append(text.decapitalize())
            }
        }

        /**
         * Later parts keep their case, as city titles need.
         */
        fun addPartNoDecapitalize(text: String) {
            if (buffer.isEmpty()) {
                buffer.append(text.capitalize())
            } else {
                buffer.append(", ").append(text)
            }
        }

        override fun toString(): String {
            return buffer.toString()
        }

    }
}
