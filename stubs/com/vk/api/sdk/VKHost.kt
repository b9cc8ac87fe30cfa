// Stand-in for the VK API SDK's com.vk.api.sdk.VKHost (the maker's own SDK): the VK domain the API layer uses.
package com.vk.api.sdk

object VKHost {
    const val DEFAULT_HOST = "vk.com"

    @Volatile
    @get:JvmName("hostValue")
    @set:JvmName("setHostValue")
    var host: String = DEFAULT_HOST

    @JvmStatic
    fun getHost(): String = host

    @JvmStatic
    fun setHost(host: String) {
        this.host = host
    }

    @JvmStatic
    fun isDefault(): Boolean = host == DEFAULT_HOST
}
