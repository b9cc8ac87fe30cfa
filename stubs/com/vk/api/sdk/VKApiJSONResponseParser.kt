// Stand-in for the VK API SDK's com.vk.api.sdk.VKApiJSONResponseParser (the maker's own SDK): turns an API answer object into a value.
package com.vk.api.sdk

import org.json.JSONObject

fun interface VKApiJSONResponseParser<T> {
    fun parse(responseJson: JSONObject): T
}
