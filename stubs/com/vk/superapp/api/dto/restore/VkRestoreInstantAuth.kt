// Stand-in for the VK SuperApp SDK's com.vk.superapp.api.dto.restore.VkRestoreInstantAuth (the maker's own SDK), from its callers: a sign-in
// that waits for the user's confirmation (RestoreMapper builds it from the API answer, the restore request parses it, the login-confirmation screen shows it).
package com.vk.superapp.api.dto.restore

import org.json.JSONObject

data class VkRestoreInstantAuth(
    val device: String?,
    /** Seconds since the epoch; 0 when unknown. */
    val timeCreatedAt: Long,
    val place: String?,
    val status: Status,
    val firstName: String?,
    val lastName: String?,
    val photo: String?,
    val city: String,
) {
    val deviceName: String? get() = device

    val time: Long? get() = timeCreatedAt.takeIf { it > 0 }

    val fullName: String get() = listOfNotNull(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ")

    /** The state of the sign-in; [code] is the API's status number. */
    enum class Status(val code: Int) {
        WAIT_CONFIRMATION(0),
        ALREADY_ALLOWED(1),
        ALREADY_DENIED(2);

        companion object {
            /** An unknown number reads as still waiting for confirmation. */
            fun parse(code: Int): Status = entries.firstOrNull { it.code == code } ?: WAIT_CONFIRMATION
        }
    }

    companion object {
        fun parse(json: JSONObject): VkRestoreInstantAuth = VkRestoreInstantAuth(
            device = json.optString("device").takeIf { json.has("device") },
            timeCreatedAt = json.optLong("time_created_at"),
            place = json.optString("place").takeIf { json.has("place") },
            status = Status.parse(json.optInt("status")),
            firstName = json.optString("first_name").takeIf { json.has("first_name") },
            lastName = json.optString("last_name").takeIf { json.has("last_name") },
            photo = json.optString("photo").takeIf { json.has("photo") },
            city = json.optString("city"),
        )
    }
}
