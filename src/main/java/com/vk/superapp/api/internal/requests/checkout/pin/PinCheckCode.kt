/*
 * Posts a code together with a pin_forgot_id to the PIN check-code URL and parses the reply as
 * PinCheckCodeResponse. Both strings come from the caller and are added on top of the base
 * command's body. This class only supplies the URL, the extra fields and the response parser.
 */
package com.vk.superapp.api.internal.requests.checkout.pin

import com.vk.api.external.call.HttpUrlPostCall
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.chain.ChainCall
import com.vk.superapp.api.dto.checkout.response.pin.PinCheckCodeResponse
import com.vk.superapp.api.internal.requests.checkout.VkPayCheckoutApiConfig
import com.vk.superapp.api.internal.requests.checkout.base.CheckoutApiCommand
import com.vk.superapp.api.internal.requests.checkout.base.CheckoutChainCall
import org.json.JSONObject

internal class PinCheckCode(
    private val codeValue: String,
    private val forgotId: String,
    val config: VkPayCheckoutApiConfig
) : CheckoutApiCommand<PinCheckCodeResponse>(config) {

    private val checkCodeUrl: String = config.apiRouter.pinCheckCodeUrl

    override fun getChainCall(call: HttpUrlPostCall, manager: VKApiManager): ChainCall<PinCheckCodeResponse> {
        return PinCheckCodeChainCall(call, manager)
    }

    /**
     * Both values are sent as given. An empty code or id is not rejected here and reaches the
     * server unchanged.
     */
    override fun getRequestBodyJSON(): JSONObject {
        return super.getRequestBodyJSON()
            .put("code", codeValue)
            .put("pin_forgot_id", forgotId)
    }

    override fun getUrl(): String {
        return checkCodeUrl
    }

    private class PinCheckCodeChainCall(
        call: HttpUrlPostCall,
        manager: VKApiManager
    ) : CheckoutChainCall<PinCheckCodeResponse>(call, manager) {

        /**
         * The whole reply object is wrapped without checking any fields first.
         */
        override fun parseResponse(json: JSONObject): PinCheckCodeResponse {
            return PinCheckCodeResponse(json)
        }

    }
}
