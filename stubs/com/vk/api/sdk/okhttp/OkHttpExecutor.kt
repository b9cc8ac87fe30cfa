// Stand-in for the VK API SDK's com.vk.api.sdk.okhttp.OkHttpExecutor (the maker's own SDK): sends calls to the VK API servers. This build has no network to them: every call fails with an IOException.
package com.vk.api.sdk.okhttp

import com.vk.api.sdk.VKApiCredentials
import com.vk.api.external.call.HttpUrlPostCall
import com.vk.api.sdk.VKHttpPostCall
import com.vk.api.sdk.chain.ChainArgs
import java.io.IOException
import org.json.JSONObject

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

    /** A POST to a full URL (the checkout calls); its answer body read as JSON. */
    @Throws(IOException::class)
    open fun execute(call: HttpUrlPostCall, args: ChainArgs?): UrlCallResponse =
        throw IOException("${call.url} is not reachable: no outside servers in this build")

    /** The answer of a POST to a full URL; [responseBodyJson] is null when the body is empty. */
    class UrlCallResponse(val responseBodyJson: JSONObject?)
}
