// Stand-in for the VK API DTO com.vk.api.generated.groups.dto.GroupsGroupDonutDescriptionDto (the maker's generated API model): the paid-subscription description of a community. Only GsonHolder names it,
// to register its deserializer, so it keeps the JSON it was read from.
package com.vk.api.generated.groups.dto

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class GroupsGroupDonutDescriptionDto(val json: JsonElement) {

    class Deserializer : JsonDeserializer<GroupsGroupDonutDescriptionDto> {
        override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): GroupsGroupDonutDescriptionDto = GroupsGroupDonutDescriptionDto(json)
    }
}
