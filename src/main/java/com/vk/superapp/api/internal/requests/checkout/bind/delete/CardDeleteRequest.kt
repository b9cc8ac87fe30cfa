/*
 * Asks the checkout API to remove a bound card. The overrides give the base command its endpoint,
 * a body that adds the card id, and a chain call whose parser wraps the reply in
 * CardDeleteResponse.
 */
package com.vk.superapp.api.internal.requests.checkout.bind.delete

import com.vk.api.external.call.HttpUrlPostCall
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.chain.ChainCall
import com.vk.superapp.api.dto.checkout.response.CardDeleteResponse
import com.vk.superapp.api.internal.requests.checkout.VkPayCheckoutApiConfig
import com.vk.superapp.api.internal.requests.checkout.base.CheckoutApiCommand
import com.vk.superapp.api.internal.requests.checkout.base.CheckoutChainCall
import org.json.JSONObject

internal class CardDeleteRequest internal constructor(
    private val cardId: String,
    val config: VkPayCheckoutApiConfig,
) : CheckoutApiCommand<CardDeleteResponse>(config) {

    /**
     * Read from the router once, when the request is built, and reused on every getUrl call.
     */
    private val cardDeleteUrl: String = config.apiRouter.cardDeleteUrl

    override fun getUrl(): String = cardDeleteUrl

    /**
     * The card id goes out under "bind_id", added on top of whatever the base body holds.
     * JSONObject.put overwrites any earlier value under that key.
     */
    override fun getRequestBodyJSON(): JSONObject = super.getRequestBodyJSON()
        .put("bind_id", cardId)

    override fun getChainCall(call: HttpUrlPostCall, manager: VKApiManager): ChainCall<CardDeleteResponse> =
        CardDeleteChainCall(call, manager)

    /**
     * Parsing is only the constructor call, with no checks of its own.
     */
    private class CardDeleteChainCall(
        call: HttpUrlPostCall,
        manager: VKApiManager,
    ) : CheckoutChainCall<CardDeleteResponse>(call, manager) {
        override fun parseResponse(response: JSONObject) = CardDeleteResponse(response)
    }
}
