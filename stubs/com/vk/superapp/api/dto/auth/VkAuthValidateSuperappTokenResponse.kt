// Stand-in for the maker's SuperApp SDK model com.vk.superapp.api.dto.auth.VkAuthValidateSuperappTokenResponse: the answer of
// auth.validateSuperAppToken. The sat sign-in reads whether a password is still needed and the session id to go on with.
package com.vk.superapp.api.dto.auth

import org.json.JSONObject

class VkAuthValidateSuperappTokenResponse(
    val needPassword: Boolean = false,
    val sid: String = "",
) {
    companion object {
        fun parse(json: JSONObject): VkAuthValidateSuperappTokenResponse = VkAuthValidateSuperappTokenResponse(
            needPassword = json.optBoolean("need_password"),
            sid = json.optString("sid"),
        )
    }
}
