/*
 * Sends the PIN-forgot request to its URL and wraps the reply as PinForgotResponse. No fields are
 * added, so the base command's default body is what gets posted.
 */
package com.vk.superapp.api.internal.requests.checkout.pin

import com.vk.api.external.call.HttpUrlPostCall
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.chain.ChainCall
import com.vk.superapp.api.dto.checkout.response.pin.PinForgotResponse
import com.vk.superapp.api.internal.requests.checkout.VkPayCheckoutApiConfig
import com.vk.superapp.api.internal.requests.checkout.base.CheckoutApiCommand
import com.vk.superapp.api.internal.requests.checkout.base.CheckoutChainCall
import org.json.JSONObject

internal class PinForgotRequest(
    val config: VkPayCheckoutApiConfig
) : CheckoutApiCommand<PinForgotResponse>(config) {
    /**
     * Captured from the router when the request object is built, and returned unchanged by getUrl.
     */
    private val forgotUrl: String = config.apiRouter.pinForgotUrl


    override fun getChainCall(call: HttpUrlPostCall, manager: VKApiManager): ChainCall<PinForgotResponse> {
        return PinForgotChainCall(call, manager)
    }

    override fun getUrl(): String {
        return forgotUrl
    }

    private class PinForgotChainCall(
        call: HttpUrlPostCall,
        manager: VKApiManager
    ) : CheckoutChainCall<PinForgotResponse>(call, manager) {

        /**
         * All interpretation of the reply happens in PinForgotResponse.
         */
        override fun parseResponse(json: JSONObject): PinForgotResponse {
            return PinForgotResponse(json)
        }

    }
}
