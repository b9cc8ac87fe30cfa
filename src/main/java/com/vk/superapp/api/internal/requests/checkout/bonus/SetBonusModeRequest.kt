/*
 * Switches bonus mode at the checkout API. The request sends a single boolean on top of the base
 * body and parses the reply into SetBonusModeResponse through the shared chain-call path.
 */
package com.vk.superapp.api.internal.requests.checkout.bonus

import com.vk.api.external.call.HttpUrlPostCall
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.chain.ChainCall
import com.vk.superapp.api.dto.checkout.response.SetBonusModeResponse
import com.vk.superapp.api.internal.requests.checkout.VkPayCheckoutApiConfig
import com.vk.superapp.api.internal.requests.checkout.base.CheckoutApiCommand
import com.vk.superapp.api.internal.requests.checkout.base.CheckoutChainCall
import org.json.JSONObject

internal class SetBonusModeRequest internal constructor(
    private val spend: Boolean,
    config: VkPayCheckoutApiConfig,
) : CheckoutApiCommand<SetBonusModeResponse>(config) {

    /**
     * Taken from the router once, when the request is built.
     */
    private val setBonusModeUrl: String = config.apiRouter.setBonusModeUrl

    override fun getUrl(): String = setBonusModeUrl

    /**
     * The flag goes out as a JSON boolean, for example spend=true adds "spend":true, and it
     * replaces any "spend" value from the base body.
     */
    override fun getRequestBodyJSON(): JSONObject = super.getRequestBodyJSON()
        .put("spend", spend)

    override fun getChainCall(call: HttpUrlPostCall, manager: VKApiManager): ChainCall<SetBonusModeResponse> =
        SetBonusModeChainCall(call, manager)

    private class SetBonusModeChainCall(
        call: HttpUrlPostCall,
        manager: VKApiManager,
    ) : CheckoutChainCall<SetBonusModeResponse>(call, manager) {
        // An empty object reaches this parser when the server body was not valid JSON.
        override fun parseResponse(response: JSONObject) = SetBonusModeResponse(response)
    }
}
