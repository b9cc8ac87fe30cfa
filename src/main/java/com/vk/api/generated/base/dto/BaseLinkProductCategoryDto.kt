package com.vk.api.generated.base.dto

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/** The product category of a link, kept as the JSON the server sent (its shape varies). */
data class BaseLinkProductCategoryDto(val rawValue: JsonElement) {

    class Deserializer : JsonDeserializer<BaseLinkProductCategoryDto> {
        override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): BaseLinkProductCategoryDto =
            BaseLinkProductCategoryDto(json)
    }
}
