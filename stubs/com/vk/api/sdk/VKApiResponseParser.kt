// Stand-in for the VK API SDK's com.vk.api.sdk.VKApiResponseParser (the maker's own SDK): turns an API answer text into a value.
package com.vk.api.sdk

fun interface VKApiResponseParser<T> {
    fun parse(response: String): T
}
