// Stand-in for the VK API DTO com.vk.api.generated.apps.dto.AppsConnectPermissionsDto (the maker's generated API model): one VK Connect right of
// a mini app, an access scope or a device permission ("type" tells them apart); only the fields VkPermissionMapper reads.
package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import java.lang.reflect.Type
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonAdapter(AppsConnectPermissionsDto.Deserializer::class)
sealed class AppsConnectPermissionsDto : Parcelable {

    /** The right's API name. */
    @Parcelize
    data class NameDto(val value: String) : Parcelable

    @Parcelize
    data class AppsScopeDto(
        val name: NameDto,
        val title: String? = null,
        val description: String? = null,
    ) : AppsConnectPermissionsDto()

    @Parcelize
    data class AppsPermissionDto(
        val name: NameDto,
        val title: String? = null,
        val description: String? = null,
    ) : AppsConnectPermissionsDto()

    class Deserializer : JsonDeserializer<AppsConnectPermissionsDto> {
        override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): AppsConnectPermissionsDto {
            val obj = json.asJsonObject
            val name = NameDto(obj["name"]?.asString.orEmpty())
            val title = obj["title"]?.takeIf { it.isJsonPrimitive }?.asString
            val description = obj["description"]?.takeIf { it.isJsonPrimitive }?.asString
            return if (obj["type"]?.takeIf { it.isJsonPrimitive }?.asString == "permission") {
                AppsPermissionDto(name, title, description)
            } else {
                AppsScopeDto(name, title, description)
            }
        }
    }
}
