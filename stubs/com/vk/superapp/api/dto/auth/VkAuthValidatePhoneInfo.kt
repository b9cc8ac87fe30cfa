// Stand-in for the maker's SuperApp SDK model com.vk.superapp.api.dto.auth.VkAuthValidatePhoneInfo: the answer of auth.validatePhoneInfo.
// Its only caller (the request) passes it on, so it carries no fields.
package com.vk.superapp.api.dto.auth

import org.json.JSONObject

class VkAuthValidatePhoneInfo {
    companion object {
        fun parse(json: JSONObject): VkAuthValidatePhoneInfo = VkAuthValidatePhoneInfo()
    }
}
