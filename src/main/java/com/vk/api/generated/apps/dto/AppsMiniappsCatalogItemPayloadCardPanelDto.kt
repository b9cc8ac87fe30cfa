package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import kotlinx.parcelize.Parcelize
import java.lang.reflect.Type

/**
 * Its callers only pass the value on and read none of its fields, so it keeps the JSON the server sent
 * (an object, a string or a number alike) as text.
 */
@Parcelize
@JsonAdapter(AppsMiniappsCatalogItemPayloadCardPanelDto.Deserializer::class)
data class AppsMiniappsCatalogItemPayloadCardPanelDto(val rawValue: String) : Parcelable {

    class Deserializer : JsonDeserializer<AppsMiniappsCatalogItemPayloadCardPanelDto> {
        override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): AppsMiniappsCatalogItemPayloadCardPanelDto =
            AppsMiniappsCatalogItemPayloadCardPanelDto(json.toString())
    }
}
