package com.vk.api.generated.groups.dto

import android.os.Parcelable
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import com.vk.api.generated.base.dto.BaseBoolIntDto
import com.vk.dto.common.id.UserId
import kotlinx.parcelize.Parcelize
import org.json.JSONObject
import java.lang.reflect.Type

/**
 * It keeps the JSON the server sent (an object, a string or a number alike) as text; the fields
 * its readers take (GroupMapper) are read from that text.
 */
@Parcelize
@JsonAdapter(GroupsGroupFullDto.Deserializer::class)
data class GroupsGroupFullDto(val rawValue: String) : Parcelable {

    private val json: JSONObject get() = runCatching { JSONObject(rawValue) }.getOrDefault(JSONObject())

    // The fields GroupMapper takes, read from the kept JSON.
    val id: UserId get() = UserId(json.optLong("id"))

    val name: String? get() = json.optString("name").takeIf { json.has("name") }

    val screenName: String? get() = json.optString("screen_name").takeIf { json.has("screen_name") }

    val description: String? get() = json.optString("description").takeIf { json.has("description") }

    val membersCount: Int? get() = if (json.has("members_count")) json.optInt("members_count") else null

    val photoBase: String? get() = json.optString("photo_base").takeIf { json.has("photo_base") }

    val photo50: String? get() = json.optString("photo_50").takeIf { json.has("photo_50") }

    val photo100: String? get() = json.optString("photo_100").takeIf { json.has("photo_100") }

    val photo200: String? get() = json.optString("photo_200").takeIf { json.has("photo_200") }

    val isClosed: IsClosedDto? get() = if (json.has("is_closed")) IsClosedDto(json.optInt("is_closed")) else null

    val type: TypeDto? get() = json.optString("type").takeIf { json.has("type") }?.let(::TypeDto)

    val isMember: BaseBoolIntDto? get() = if (json.has("is_member")) BaseBoolIntDto.entries.firstOrNull { it.value == json.optInt("is_member") } else null

    /** Whether the community is open (0), closed or private, by its code. */
    @Parcelize
    data class IsClosedDto(val value: Int) : Parcelable

    /** The community kind by its API name. */
    @Parcelize
    data class TypeDto(val value: String) : Parcelable

    class Deserializer : JsonDeserializer<GroupsGroupFullDto> {
        override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): GroupsGroupFullDto =
            GroupsGroupFullDto(json.toString())
    }
}
