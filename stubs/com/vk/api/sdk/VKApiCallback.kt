// Stand-in for the VK API SDK's com.vk.api.sdk.VKApiCallback (the maker's own SDK): result of an asynchronous API call.
package com.vk.api.sdk

interface VKApiCallback<in T> {
    fun success(result: T)
    fun fail(error: Exception)
}
