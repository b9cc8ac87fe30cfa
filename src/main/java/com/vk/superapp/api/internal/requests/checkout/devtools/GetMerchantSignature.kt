/*
 * Posts a pay-operation body to the merchant signature URL and returns the signature as a string.
 * The body is the request DTO's JSON text, sent with the checkout JSON media type. The call runs
 * directly through the manager's executor, not through a checkout chain call.
 */
package com.vk.superapp.api.internal.requests.checkout.devtools

import com.vk.api.external.call.HttpUrlPostCall
import com.vk.api.external.execute
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.exceptions.VKApiException
import com.vk.api.sdk.internal.ApiCommand
import com.vk.superapp.api.dto.checkout.VkPayCheckoutConstants
import com.vk.superapp.api.dto.checkout.request.PayOperationRequestBody
import com.vk.superapp.api.internal.requests.checkout.VkPayCheckoutApiConfig
import okhttp3.RequestBody

class GetMerchantSignature(

    private val requestBody: PayOperationRequestBody,
    private val apiConfig: VkPayCheckoutApiConfig
) : ApiCommand<String>() {

    override fun onExecute(manager: VKApiManager): String {
        val postCall = HttpUrlPostCall(
            url = apiConfig.apiRouter.merchantSignatureUrl,
            body = RequestBody.create(VkPayCheckoutConstants.APPLICATION_JSON_MEDIA_TYPE, requestBody.toJSON().toString())
        )

        // If the response has no JSON body, the method throws VKApiException instead of returning
        // an empty string.
        return manager.executor.execute(postCall, null)
            .responseBodyJson
            ?.let {
                // A body with root_response yields that field as a string. Any other body is
                // returned whole as its JSON text, so callers always receive a string.
                if (it.has("root_response")) it.optString("root_response") else it.toString()
            }
            ?: throw VKApiException("Response returned null instead of valid string response")
    }
}
