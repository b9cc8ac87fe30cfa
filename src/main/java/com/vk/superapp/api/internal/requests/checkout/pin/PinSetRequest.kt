/*
 * Posts a code, a new PIN and a pin_forgot_id to the PIN set URL and parses the reply as
 * PinSetResponse. The three strings are added on top of the base command's body. Execution and the
 * HTTP call come from CheckoutApiCommand through the nested chain call.
 */
package com.vk.superapp.api.internal.requests.checkout.pin

import com.vk.api.external.call.HttpUrlPostCall
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.chain.ChainCall
import com.vk.superapp.api.dto.checkout.response.pin.PinSetResponse
import com.vk.superapp.api.internal.requests.checkout.VkPayCheckoutApiConfig
import com.vk.superapp.api.internal.requests.checkout.base.CheckoutApiCommand
import com.vk.superapp.api.internal.requests.checkout.base.CheckoutChainCall
import org.json.JSONObject

internal class PinSetRequest(
    private val codeValue: String,
    private val pinValue: String,
    private val forgotId: String,
    config: VkPayCheckoutApiConfig
) : CheckoutApiCommand<PinSetResponse>(config) {

    private val setUrl: String = config.apiRouter.pinSetUrl

    override fun getChainCall(call: HttpUrlPostCall, manager: VKApiManager): ChainCall<PinSetResponse> {
        return PinSetChainCall(call, manager)
    }

    /**
     * Uses the same code and pin_forgot_id keys as PinCheckCode, plus pin. Any base key with one
     * of these names is overwritten, and empty strings are passed through unchecked.
     */
    override fun getRequestBodyJSON(): JSONObject {
        return super.getRequestBodyJSON()
            .put("code", codeValue)
            .put("pin", pinValue)
            .put("pin_forgot_id", forgotId)
    }

    override fun getUrl(): String {
        return setUrl
    }

    private class PinSetChainCall(
        call: HttpUrlPostCall,
        manager: VKApiManager
    ) : CheckoutChainCall<PinSetResponse>(call, manager) {

        /**
         * The reply JSON goes straight to PinSetResponse's constructor.
         */
        override fun parseResponse(json: JSONObject): PinSetResponse {
            return PinSetResponse(json)
        }

    }
}
