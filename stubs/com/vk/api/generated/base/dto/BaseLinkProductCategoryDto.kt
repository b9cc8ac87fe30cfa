// Stand-in for the VK API DTO com.vk.api.generated.base.dto.BaseLinkProductCategoryDto (the maker's generated API model): a product category of a link. Only GsonHolder names it,
// to register its deserializer, so it keeps the JSON it was read from.
package com.vk.api.generated.base.dto

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class BaseLinkProductCategoryDto(val json: JsonElement) {

    class Deserializer : JsonDeserializer<BaseLinkProductCategoryDto> {
        override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): BaseLinkProductCategoryDto = BaseLinkProductCategoryDto(json)
    }
}
