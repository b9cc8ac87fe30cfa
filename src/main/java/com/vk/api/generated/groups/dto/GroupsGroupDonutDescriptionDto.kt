package com.vk.api.generated.groups.dto

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/** The donut description of a community, kept as the JSON the server sent (its shape varies). */
data class GroupsGroupDonutDescriptionDto(val rawValue: JsonElement) {

    class Deserializer : JsonDeserializer<GroupsGroupDonutDescriptionDto> {
        override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): GroupsGroupDonutDescriptionDto =
            GroupsGroupDonutDescriptionDto(json)
    }
}
