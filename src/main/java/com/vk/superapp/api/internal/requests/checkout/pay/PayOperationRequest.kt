/*
 * Sends a pay operation to the checkout pay URL and parses the reply as
 * PayOperationNoMethodResponse. The JSON body is the caller's PayOperationRequestBody plus an auth
 * object. That auth object is read from VkCheckoutAuthDataStorage when the body is built, so it
 * reflects what is stored at send time rather than when the command was created.
 */
package com.vk.superapp.api.internal.requests.checkout.pay

import com.vk.api.external.call.HttpUrlPostCall
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.chain.ChainCall
import com.vk.superapp.api.dto.checkout.request.PayOperationRequestBody
import com.vk.superapp.api.dto.checkout.response.pay.PayOperationNoMethodResponse
import com.vk.superapp.api.internal.requests.checkout.VkPayCheckoutApiConfig
import com.vk.superapp.api.internal.requests.checkout.auth.VkCheckoutAuthDataStorage
import com.vk.superapp.api.internal.requests.checkout.base.CheckoutApiCommand
import com.vk.superapp.api.internal.requests.checkout.base.CheckoutChainCall
import org.json.JSONObject

internal class PayOperationRequest(
    private val requestBody: PayOperationRequestBody,
    val config: VkPayCheckoutApiConfig
) : CheckoutApiCommand<PayOperationNoMethodResponse>(config) {

    private val payUrl: String = config.apiRouter.payUrl

    override fun getChainCall(call: HttpUrlPostCall, manager: VKApiManager): ChainCall<PayOperationNoMethodResponse> {
        return PayOperationChainCall(call, manager)
    }

    /**
     * Unlike its sibling requests, this method does not start from super.getRequestBodyJSON(), so
     * only the DTO's fields and auth are sent. put changes the object that toJSON() returned and
     * returns that same object, adding or replacing its auth key.
     */
    override fun getRequestBodyJSON(): JSONObject {
        return requestBody.toJSON().put("auth", VkCheckoutAuthDataStorage.getAuthData().toJSON())
    }

    override fun getUrl(): String {
        return payUrl
    }

    private class PayOperationChainCall(
        call: HttpUrlPostCall,
        manager: VKApiManager
    ) : CheckoutChainCall<PayOperationNoMethodResponse>(call, manager) {

        /**
         * The full reply object is passed to the response type, whose constructor reads the
         * fields.
         */
        override fun parseResponse(json: JSONObject): PayOperationNoMethodResponse {
            return PayOperationNoMethodResponse(json)
        }

    }

}
