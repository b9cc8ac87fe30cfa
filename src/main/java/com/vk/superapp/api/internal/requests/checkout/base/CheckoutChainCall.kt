/*
 * Base chain call shared by checkout requests: it runs the given POST call through the manager's
 * executor, takes the response body as JSON and hands it to the subclass's parseResponse.
 * Subclasses only decide how to turn that JSON into their result type.
 */
package com.vk.superapp.api.internal.requests.checkout.base

import com.vk.api.external.call.HttpUrlPostCall
import com.vk.api.external.execute
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.chain.ChainArgs
import com.vk.api.sdk.chain.ChainCall
import com.vk.api.sdk.exceptions.VKApiException
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

internal abstract class CheckoutChainCall<T>(
    private var postCall: HttpUrlPostCall,
    manager: VKApiManager
) : ChainCall<T>(manager) {

    @Throws(VKApiException::class, IOException::class, InterruptedException::class, JSONException::class)
    override fun call(args: ChainArgs): T {
        // A body that is not valid JSON is treated as an empty object
        val response = try {
            // A null body stops here with VKApiException. An unparseable body still reaches
            // parseResponse as an empty object, so parsers must tolerate missing keys.
            manager.executor.execute(postCall, args).responseBodyJson
        } catch (_: JSONException) {
            JSONObject()
        } ?: throw VKApiException("Response returned null instead of valid string response")
        return parseResponse(response)
    }

    /**
     * Implementations turn the response JSON into the result and may throw JSONException on
     * malformed content.
     */
    @Throws(JSONException::class)
    abstract fun parseResponse(response: JSONObject): T
}
