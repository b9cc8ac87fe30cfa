/*
 * Requests amount calculation for a chosen payment method from the checkout API. The transaction's
 * currency and the merchant's id and signature are added to the base body. The reply is parsed
 * into CalculateAmountsResponse by a private chain call.
 */
package com.vk.superapp.api.internal.requests.checkout.bonus

import com.vk.api.external.call.HttpUrlPostCall
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.chain.ChainCall
import com.vk.superapp.api.dto.checkout.model.VkCheckoutPayMethod
import com.vk.superapp.api.dto.checkout.model.VkMerchantInfo
import com.vk.superapp.api.dto.checkout.model.VkTransactionInfo
import com.vk.superapp.api.dto.checkout.response.CalculateAmountsResponse
import com.vk.superapp.api.internal.requests.checkout.VkPayCheckoutApiConfig
import com.vk.superapp.api.internal.requests.checkout.base.CheckoutApiCommand
import com.vk.superapp.api.internal.requests.checkout.base.CheckoutChainCall
import org.json.JSONObject

internal class CalculateAmountsRequest internal constructor(
    private val amount: Int,
    private val method: VkCheckoutPayMethod,
    private val transactionInfo: VkTransactionInfo,
    private val merchantConfiguration: VkMerchantInfo,
    config: VkPayCheckoutApiConfig,
) : CheckoutApiCommand<CalculateAmountsResponse>(config) {

    /**
     * Captured from the router at construction time, so each instance keeps the URL it was built
     * with.
     */
    private val calculateAmountsUrl: String = config.apiRouter.calculateAmountsUrl

    override fun getUrl(): String = calculateAmountsUrl

    /**
     * Each put adds to the base body and returns the same object, so the keys accumulate in one
     * JSONObject. For example, amount 1500 is sent as "amount":1500 next to the method's value and
     * the merchant fields. A key the base body already holds is overwritten here.
     */
    override fun getRequestBodyJSON(): JSONObject = super.getRequestBodyJSON()
        .put("amount", amount)
        .put("method", method.value)
        .put("currency", transactionInfo.currency)
        .put("merchant_id", merchantConfiguration.merchantId)
        .put("merchant_signature", merchantConfiguration.merchantSignature)

    /**
     * Wraps the prepared POST call so the base CheckoutChainCall executes it and parses the JSON.
     */
    override fun getChainCall(call: HttpUrlPostCall, manager: VKApiManager): ChainCall<CalculateAmountsResponse> =
        CalculateAmountsChainCall(call, manager)

    private class CalculateAmountsChainCall(
        call: HttpUrlPostCall,
        manager: VKApiManager,
    ) : CheckoutChainCall<CalculateAmountsResponse>(call, manager) {
        // Any JSON the base call passes in goes straight to the response constructor, including an
        // empty object built from an unparseable body.
        override fun parseResponse(response: JSONObject): CalculateAmountsResponse = CalculateAmountsResponse(response)
    }
}
