// Stand-in for the maker's SuperApp SDK profile of an account found at sign-in (com.vk.superapp.api.dto.auth.VkAuthProfileInfo), from its callers.
package com.vk.superapp.api.dto.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
data class VkAuthProfileInfo(
    val firstName: String,
    val lastName: String,
    val has2fa: Boolean? = null,
    val photo200: String? = null,
    val phone: String = "",
    val canUnbindPhone: Boolean = false,
    val hasPassword: Boolean = false,
) : Parcelable {

    /** The profile picture shown for the account. */
    val avatar: String? get() = photo200

    companion object {
        @JvmStatic
        fun parse(json: JSONObject): VkAuthProfileInfo = VkAuthProfileInfo(
            firstName = json.optString("first_name"),
            lastName = json.optString("last_name"),
            has2fa = if (json.has("has_2fa")) json.optBoolean("has_2fa") else null,
            photo200 = json.optString("photo_200").ifEmpty { null },
            phone = json.optString("phone"),
            canUnbindPhone = json.optBoolean("can_unbind_phone"),
            hasPassword = json.optBoolean("is_password_exists"),
        )
    }
}
