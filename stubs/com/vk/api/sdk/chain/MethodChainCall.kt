// Stand-in for the VK API SDK's com.vk.api.sdk.chain.MethodChainCall (the maker's own SDK): the link that sends a method call and parses the answer.
package com.vk.api.sdk.chain

import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.VKApiResponseParser
import com.vk.api.sdk.okhttp.OkHttpExecutor
import com.vk.api.sdk.okhttp.OkHttpMethodCall

open class MethodChainCall<T>(
    manager: VKApiManager,
    protected val okHttpExecutor: OkHttpExecutor,
    protected val callBuilder: OkHttpMethodCall.Builder,
    protected val defaultDeviceId: String,
    protected val defaultLang: String,
    protected val parser: VKApiResponseParser<T>?
) : ChainCall<T>(manager) {

    @Suppress("UNCHECKED_CAST")
    override fun call(args: ChainArgs): T {
        if (callBuilder.args["device_id"] == null) callBuilder.args("device_id", defaultDeviceId)
        if (callBuilder.args["lang"] == null) callBuilder.args("lang", defaultLang)
        val response = okHttpExecutor.execute(callBuilder.build())
        return (parser?.parse(response) ?: Unit) as T
    }
}
