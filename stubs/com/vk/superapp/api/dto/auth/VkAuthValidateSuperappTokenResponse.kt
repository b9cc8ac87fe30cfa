// Stand-in for the maker's SuperApp SDK model com.vk.superapp.api.dto.auth.VkAuthValidateSuperappTokenResponse: the answer of
// auth.validateSuperAppToken. Its callers (the request, the passport profile provider) only pass it on, so it carries no fields.
package com.vk.superapp.api.dto.auth

import org.json.JSONObject

class VkAuthValidateSuperappTokenResponse {
    companion object {
        fun parse(json: JSONObject): VkAuthValidateSuperappTokenResponse = VkAuthValidateSuperappTokenResponse()
    }
}
