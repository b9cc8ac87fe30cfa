/*
 * Turns a JSON lookup reply into a session id, a flow type and optional profile, masked phone and
 * old-phone flag.
 */
package com.vk.superapp.api.dto.auth

import org.json.JSONException
import org.json.JSONObject

data class GetUserInfoByPhone(
    val sid: String,
    val flowType: FlowType,
    val profile: VkAuthProfileInfo?,
    val maskedPhone: String?,
    val isOldPhone: Boolean?
) {
    companion object {
        /**
         * A missing sid or flow_type key throws JSONException, and an unmatched flow type fails at
         * the !! with a NullPointerException.
         */
        @Throws(JSONException::class)
        fun parse(json: JSONObject) = with(json) {
            GetUserInfoByPhone(
                sid = getString("sid"),
                flowType = FlowType.find(getString("flow_type"))!!,
                profile = if (json.has("profile")) VkAuthProfileInfo.parse(json.getJSONObject("profile")) else null,
                maskedPhone = optString("hidden_phone_number"),
                isOldPhone = optBoolean("is_old_service_phone_number")
            )
        }
    }
}
