// Stand-in for the maker's SuperApp SDK yes/no API call base (com.vk.superapp.api.internal.WebApiBiRequest), from its callers:
// a call whose answer is a flag; 1 or true reads as true.
package com.vk.superapp.api.internal

import org.json.JSONObject

open class WebApiBiRequest(method: String) : WebApiRequest<Boolean>(method) {

    override fun parse(responseJson: JSONObject): Boolean = when (val response = responseJson.opt("response")) {
        is Boolean -> response
        is Number -> response.toInt() == 1
        is String -> response == "1" || response.equals("true", ignoreCase = true)
        else -> false
    }
}
