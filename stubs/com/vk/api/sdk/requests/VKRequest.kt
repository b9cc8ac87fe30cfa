// Stand-in for the VK API SDK's com.vk.api.sdk.requests.VKRequest (the maker's own SDK): a simple API method call with parameters.
package com.vk.api.sdk.requests

import com.vk.api.sdk.VKApiJSONResponseParser
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.VKMethodCall
import com.vk.api.sdk.internal.ApiCommand
import org.json.JSONObject

open class VKRequest<T> @JvmOverloads constructor(
    val methodName: String,
    var requestApiVersion: String? = null
) : ApiCommand<T>(), VKApiJSONResponseParser<T> {

    val params: MutableMap<String, String> = LinkedHashMap()

    fun addParam(name: String, value: String?): VKRequest<T> = apply { if (value != null) params[name] = value }

    fun addParam(name: String, value: Int): VKRequest<T> = apply { params[name] = value.toString() }

    fun addParam(name: String, value: Long): VKRequest<T> = apply { params[name] = value.toString() }

    fun addParam(name: String, value: Boolean): VKRequest<T> = apply { params[name] = if (value) "1" else "0" }

    override fun onExecute(manager: VKApiManager): T {
        val call = VKMethodCall.Builder()
            .method(methodName)
            .version(requestApiVersion ?: manager.config.version)
            .args(params)
            .build()
        return manager.execute(call, this)
    }

    /** By default the answer is not read; requests that return data override this. */
    @Suppress("UNCHECKED_CAST")
    override fun parse(responseJson: JSONObject): T = Unit as T
}
