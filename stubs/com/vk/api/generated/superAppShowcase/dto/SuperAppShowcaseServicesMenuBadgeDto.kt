// Stand-in for the VK API DTO com.vk.api.generated.superAppShowcase.dto.SuperAppShowcaseServicesMenuBadgeDto (the maker's generated API model): the badge of a services-menu item, one of counter, dot or new, picked by "type".
package com.vk.api.generated.superAppShowcase.dto

import android.os.Parcelable
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonAdapter(SuperAppShowcaseServicesMenuBadgeDto.Deserializer::class)
sealed class SuperAppShowcaseServicesMenuBadgeDto : Parcelable {

    @Parcelize
    data class SuperAppShowcaseServicesMenuBadgeCounterDto(
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("count")
        val count: Int,
    ) : SuperAppShowcaseServicesMenuBadgeDto()

    @Parcelize
    data class SuperAppShowcaseServicesMenuBadgeDotDto(
        @SerializedName("type")
        val type: String? = null,
    ) : SuperAppShowcaseServicesMenuBadgeDto()

    @Parcelize
    data class SuperAppShowcaseServicesMenuBadgeNewDto(
        @SerializedName("type")
        val type: String? = null,
    ) : SuperAppShowcaseServicesMenuBadgeDto()

    class Deserializer : JsonDeserializer<SuperAppShowcaseServicesMenuBadgeDto> {
        override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): SuperAppShowcaseServicesMenuBadgeDto {
            return when (val type = json.asJsonObject["type"].asString) {
                "counter" -> context.deserialize<SuperAppShowcaseServicesMenuBadgeCounterDto>(json, SuperAppShowcaseServicesMenuBadgeCounterDto::class.java)
                "dot" -> context.deserialize<SuperAppShowcaseServicesMenuBadgeDotDto>(json, SuperAppShowcaseServicesMenuBadgeDotDto::class.java)
                "new" -> context.deserialize<SuperAppShowcaseServicesMenuBadgeNewDto>(json, SuperAppShowcaseServicesMenuBadgeNewDto::class.java)
                else -> error("no mapping for the type:$type")
            }
        }
    }
}
