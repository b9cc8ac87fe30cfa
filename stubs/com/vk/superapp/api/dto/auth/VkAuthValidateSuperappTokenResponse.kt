// Stand-in for the maker's SuperApp SDK answer to the superapp-token check (com.vk.superapp.api.dto.auth.VkAuthValidateSuperappTokenResponse):
// whether the account must still enter its password, and the session id of the check.
package com.vk.superapp.api.dto.auth

import org.json.JSONObject

data class VkAuthValidateSuperappTokenResponse(
    val needPassword: Boolean,
    val sid: String
) {
    companion object {
        fun parse(json: JSONObject): VkAuthValidateSuperappTokenResponse = VkAuthValidateSuperappTokenResponse(
            needPassword = json.optBoolean("need_password"),
            sid = json.optString("sid")
        )
    }
}
