/*
 * Asks the checkout service for the status of one transaction. The transaction id, pay method and
 * merchant id are added to the base request body and posted to the status URL. The nested chain
 * call parses the reply JSON into TransactionStatusResponse.
 */
package com.vk.superapp.api.internal.requests.checkout.pay

import com.vk.api.external.call.HttpUrlPostCall
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.chain.ChainCall
import com.vk.superapp.api.dto.checkout.model.VkCheckoutPayMethod
import com.vk.superapp.api.dto.checkout.response.TransactionStatusResponse
import com.vk.superapp.api.internal.requests.checkout.VkPayCheckoutApiConfig
import com.vk.superapp.api.internal.requests.checkout.base.CheckoutApiCommand
import com.vk.superapp.api.internal.requests.checkout.base.CheckoutChainCall
import org.json.JSONObject

internal class TransactionStatusRequest(
    private val method: VkCheckoutPayMethod,
    private val transactionId: String,
    private val merchantId: Int,
    config: VkPayCheckoutApiConfig
) : CheckoutApiCommand<TransactionStatusResponse>(config) {

    private val statusUrl: String = config.apiRouter.transactionStatusUrl

    /**
     * Each invocation returns a new chain call bound to the given HTTP call and manager.
     */
    override fun getChainCall(call: HttpUrlPostCall, manager: VKApiManager): ChainCall<TransactionStatusResponse> {
        return TransactionStatusChainCall(call, manager)
    }

    /**
     * The method is sent as its value property, not as the object itself. merchantId goes through
     * JSONObject.put with an Int, so it is written as a JSON number, for example 42 rather than
     * "42". Existing base keys with these names are replaced.
     */
    override fun getRequestBodyJSON(): JSONObject {
        return super.getRequestBodyJSON()
            .put("transaction_id", transactionId)
            .put("method", method.value)
            .put("merchant_id", merchantId)
    }

    override fun getUrl(): String {
        return statusUrl
    }

    private class TransactionStatusChainCall(
        call: HttpUrlPostCall,
        manager: VKApiManager
    ) : CheckoutChainCall<TransactionStatusResponse>(call, manager) {

        /**
         * Parsing of the status fields is left entirely to TransactionStatusResponse.
         */
        override fun parseResponse(json: JSONObject): TransactionStatusResponse {
            return TransactionStatusResponse(json)
        }

    }


}
