package com.vk.superapp.api.internal.requests.checkout.base

import com.vk.api.external.call.HttpUrlPostCall
import com.vk.api.external.execute
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.chain.ChainCall
import com.vk.api.sdk.internal.ApiCommand
import com.vk.superapp.api.dto.checkout.VkPayCheckoutConstants
import com.vk.superapp.api.internal.requests.checkout.VkPayCheckoutApiConfig
import com.vk.superapp.api.internal.requests.checkout.auth.VkCheckoutAuthDataStorage
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Base of the VK Pay checkout calls: posts the JSON body to the request's URL and lets the
 * request's chain call parse the reply.
 */
abstract class CheckoutApiCommand<T>(
    private val apiConfig: VkPayCheckoutApiConfig
) : ApiCommand<T>() {

    abstract fun getChainCall(call: HttpUrlPostCall, manager: VKApiManager): ChainCall<T>

    abstract fun getUrl(): String

    /**
     * The base body carries only the session's "auth" object. Requests add their own fields to it.
     */
    open fun getRequestBodyJSON(): JSONObject =
        JSONObject().put("auth", VkCheckoutAuthDataStorage.getAuthData().toJSON())

    override fun onExecute(manager: VKApiManager): T {
        val call = HttpUrlPostCall(
            url = getUrl(),
            body = getRequestBodyJSON().toString().toRequestBody(VkPayCheckoutConstants.APPLICATION_JSON_MEDIA_TYPE)
        )
        return manager.execute(call, getChainCall(call, manager))
    }
}
