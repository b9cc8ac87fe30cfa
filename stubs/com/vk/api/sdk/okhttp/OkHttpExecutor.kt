// Stand-in for the VK API SDK's com.vk.api.sdk.okhttp.OkHttpExecutor (the maker's own SDK): sends calls to the VK API servers. This build has no network to them: every call fails with an IOException.
package com.vk.api.sdk.okhttp

import com.vk.api.sdk.VKApiCredentials
import com.vk.api.sdk.VKHttpPostCall
import java.io.IOException

open class OkHttpExecutor(protected val config: OkHttpExecutorConfig) {

    @Volatile
    var credentials: Lazy<List<VKApiCredentials>> = lazyOf(emptyList())
        private set

    /** A token the next calls must not be signed with (it is being replaced); null clears it. */
    @Volatile
    var ignoredAccessToken: String? = null

    fun setCredentials(credentials: List<VKApiCredentials>) {
        this.credentials = lazyOf(credentials)
    }

    @Throws(IOException::class)
    open fun execute(call: OkHttpMethodCall): String =
        throw IOException("VK API method ${call.method} is not reachable: no outside servers in this build")

    @Throws(IOException::class)
    open fun execute(call: VKHttpPostCall): String =
        throw IOException("VK upload to ${call.url} is not reachable: no outside servers in this build")
}
