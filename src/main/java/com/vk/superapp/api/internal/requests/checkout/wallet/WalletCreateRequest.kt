/*
 * Builds the create-wallet checkout call. The URL is read from the config's router when the
 * request is built. The base request body is extended with the PIN. A nested chain call turns the
 * reply JSON into a create-wallet response.
 */
package com.vk.superapp.api.internal.requests.checkout.wallet

import com.vk.api.external.call.HttpUrlPostCall
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.chain.ChainCall
import com.vk.superapp.api.dto.checkout.response.VkCheckoutCreateWalletResponse
import com.vk.superapp.api.internal.requests.checkout.VkPayCheckoutApiConfig
import com.vk.superapp.api.internal.requests.checkout.base.CheckoutApiCommand
import com.vk.superapp.api.internal.requests.checkout.base.CheckoutChainCall
import org.json.JSONObject

internal class WalletCreateRequest(
    private val pin: String,
    config: VkPayCheckoutApiConfig,
) : CheckoutApiCommand<VkCheckoutCreateWalletResponse>(config) {

    /**
     * Read once at construction, and getUrl returns this stored string.
     */
    private val walletCreateUrl: String = config.apiRouter.walletCreateUrl
    override fun getUrl(): String = walletCreateUrl

    override fun getChainCall(call: HttpUrlPostCall, manager: VKApiManager): ChainCall<VkCheckoutCreateWalletResponse> {
        return WalletCreateChainCall(call, manager)
    }

    /**
     * Keeps every field the base command puts in the body and adds the PIN under "pin".
     */
    override fun getRequestBodyJSON(): JSONObject = super.getRequestBodyJSON()
        .put("pin", pin)

    private class WalletCreateChainCall(call: HttpUrlPostCall, manager: VKApiManager) :
        CheckoutChainCall<VkCheckoutCreateWalletResponse>(call, manager) {

        override fun parseResponse(json: JSONObject): VkCheckoutCreateWalletResponse = VkCheckoutCreateWalletResponse(json)
    }
}
