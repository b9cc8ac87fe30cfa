package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.JsonAdapter
import kotlinx.parcelize.Parcelize
import java.lang.reflect.Type

/**
 * Its callers only pass the value on and read none of its fields, so it keeps the JSON the server sent
 * (an object, a string or a number alike) as text.
 */
@Parcelize
@JsonAdapter(AppsAppNotificationBadgeTypeDto.Deserializer::class)
data class AppsAppNotificationBadgeTypeDto(val rawValue: String) : Parcelable {

    /**
     * The API value: the kept JSON string without its quotes (other JSON stays as sent).
     */
    val value: String
        get() = JsonParser.parseString(rawValue).let { if (it.isJsonPrimitive) it.asString else rawValue }

    class Deserializer : JsonDeserializer<AppsAppNotificationBadgeTypeDto> {
        override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): AppsAppNotificationBadgeTypeDto =
            AppsAppNotificationBadgeTypeDto(json.toString())
    }
}
