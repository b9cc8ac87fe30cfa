// Stand-in for the VK SuperApp SDK's com.vk.superapp.api.internal.WebBoolApiRequest (the maker's own SDK): an API call whose answer is 1 for success.
package com.vk.superapp.api.internal

import org.json.JSONObject

open class WebBoolApiRequest(method: String) : WebApiRequest<Boolean>(method) {
    override fun parse(responseJson: JSONObject): Boolean = responseJson.optInt("response") == 1
}
