/*
 * Builds the checkout init call. The shared checkout command builds the POST body and runs it, and
 * this class supplies only the init URL and how to turn the reply JSON into an InitResponse.
 * Because getRequestBodyJSON is not overridden, the base command's default body is what gets sent.
 */
package com.vk.superapp.api.internal.requests.checkout.methods

import com.vk.api.external.call.HttpUrlPostCall
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.chain.ChainCall
import com.vk.superapp.api.dto.checkout.response.InitResponse
import com.vk.superapp.api.internal.requests.checkout.VkPayCheckoutApiConfig
import com.vk.superapp.api.internal.requests.checkout.base.CheckoutApiCommand
import com.vk.superapp.api.internal.requests.checkout.base.CheckoutChainCall
import org.json.JSONObject

internal class InitRequest(
    val config: VkPayCheckoutApiConfig
) : CheckoutApiCommand<InitResponse>(config) {

    /**
     * The router's URL is copied once at construction, and getUrl returns this stored string on
     * every call.
     */
    private val initUrl: String = config.apiRouter.initUrl

    override fun getChainCall(call: HttpUrlPostCall, manager: VKApiManager): ChainCall<InitResponse> {
        return InitChainCall(call, manager)
    }

    override fun getUrl(): String {
        return initUrl
    }

    private class InitChainCall(
        call: HttpUrlPostCall,
        manager: VKApiManager
    ) : CheckoutChainCall<InitResponse>(call, manager) {

        /**
         * The whole reply object goes to InitResponse, which does all the field extraction.
         */
        override fun parseResponse(json: JSONObject): InitResponse {
            return InitResponse(json)
        }

    }
}
