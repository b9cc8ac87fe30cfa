/*
 * Holds a short account profile read from a JSON object, with an optional token payload parsed
 * from its nested "token_payload" object, and joins the name parts into one display name.
 */
package com.vk.superapp.api.dto.account

import com.vk.dto.common.id.UserId
import com.vk.dto.common.id.toUserId
import org.json.JSONObject

data class ProfileShortInfo(
    val userId: Long,
    val firstName: String?,
    val lastName: String?,
    val phone: String?,
    val photo200: String?,
    val email: String?,
    val userHash: String?,
    val payload: Payload?
) {
    data class Payload(
        val appId: Int,
        val userId: UserId,
    ) {
        companion object {
            /**
             * Returns null when the nested object is absent; ids missing inside it become 0
             * through optInt and optLong.
             */
            fun parse(json: JSONObject?): Payload? {
                if (json == null) return null
                return Payload(
                    appId = json.optInt("app_id"),
                    userId = json.optLong("user_id").toUserId()
                )
            }
        }
    }

    /**
     * Uses only non-blank parts: first "Ann" and last "Lee" give "Ann Lee", a blank first name
     * gives just "Lee", and both blank give null.
     */
    val fullName: String? get() = when {
        !lastName.isNullOrBlank() -> if (firstName.isNullOrBlank()) lastName else "$firstName $lastName"
        !firstName.isNullOrBlank() -> firstName
        else -> null
    }

    companion object {
        fun parse(json: JSONObject): ProfileShortInfo {
            return ProfileShortInfo(
                userId = json.optLong("user_id"),
                firstName = json.optString("first_name", null),
                lastName = json.optString("last_name", null),
                phone = json.optString("phone", null),
                photo200 = json.optString("photo_200", null),
                email = json.optString("email", null),
                userHash = json.optString("user_hash", null),
                payload = Payload.parse(json.optJSONObject("token_payload"))
            )
        }
    }
}
