/*
 * Keeps the JSON text from its Deserializer and reads user fields from it on demand. Each getter
 * parses rawValue again into a new JSONObject, and no getter changes the stored text. Only
 * rawValue is stored, so only it goes into the Parcel.
 */
package com.vk.api.generated.users.dto

import android.os.Parcelable
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import com.vk.dto.common.id.UserId
import kotlinx.parcelize.Parcelize
import com.vk.api.generated.base.dto.BaseCityDto
import com.vk.api.generated.base.dto.BaseSexDto
import org.json.JSONObject
import java.lang.reflect.Type

/**
 * It keeps the JSON the server sent (an object, a string or a number alike) as text; the few fields
 * its readers take (the exchange-items command) are read from that text.
 */
@Parcelize
@JsonAdapter(UsersUserFullDto.Deserializer::class)
data class UsersUserFullDto(val rawValue: String) : Parcelable {

    /**
     * Text that fails to parse, such as a bare string or number, yields an empty object, so the
     * getters fall back to their absent-key results instead of throwing.
     */
    private val json: JSONObject get() = runCatching { JSONObject(rawValue) }.getOrDefault(JSONObject())

    /**
     * optLong gives 0 when "id" is missing or not numeric, so a missing id yields UserId(0), not
     * null.
     */
    val id: UserId get() = UserId(json.optLong("id"))

    /**
     * The has check turns a missing key into null, where optString alone gives an empty string;
     * the same pattern serves the getters down to lastNameNom.
     */
    val firstName: String? get() = json.optString("first_name").takeIf { json.has("first_name") }

    val lastName: String? get() = json.optString("last_name").takeIf { json.has("last_name") }

    val photo100: String? get() = json.optString("photo_100").takeIf { json.has("photo_100") }

    val photoBase: String? get() = json.optString("photo_base").takeIf { json.has("photo_base") }

    val photo50: String? get() = json.optString("photo_50").takeIf { json.has("photo_50") }

    val photo200: String? get() = json.optString("photo_200").takeIf { json.has("photo_200") }

    val photo400: String? get() = json.optString("photo_400").takeIf { json.has("photo_400") }

    val firstNameNom: String? get() = json.optString("first_name_nom").takeIf { json.has("first_name_nom") }

    val lastNameNom: String? get() = json.optString("last_name_nom").takeIf { json.has("last_name_nom") }

    /**
     * Compares the code with each BaseSexDto value; a code no entry has gives null.
     */
    val sex: BaseSexDto? get() = if (json.has("sex")) BaseSexDto.entries.firstOrNull { it.value == json.optInt("sex") } else null

    val isClosed: Boolean? get() = if (json.has("is_closed")) json.optBoolean("is_closed") else null

    val canAccessClosed: Boolean? get() = if (json.has("can_access_closed")) json.optBoolean("can_access_closed") else null

    /**
     * Only an object under "city" gives a city; a missing id there reads as 0.
     */
    val city: BaseCityDto? get() = json.optJSONObject("city")?.let { BaseCityDto(id = it.optInt("id"), title = it.optString("title")) }

    /**
     * Wraps any integer code without checking it against known kinds.
     */
    val profileType: ProfileTypeDto? get() = if (json.has("profile_type")) ProfileTypeDto(json.optInt("profile_type")) else null

    /** The account kind by its code. */
    @Parcelize
    data class ProfileTypeDto(val value: Int) : Parcelable

    class Deserializer : JsonDeserializer<UsersUserFullDto> {
        /**
         * Takes the element's JSON text as is, so any JSON kind gives an instance.
         */
        override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): UsersUserFullDto =
            UsersUserFullDto(json.toString())
    }
}
