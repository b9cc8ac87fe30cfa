/*
 * Requests a token for this device by PIN. The base command's body is extended with platform, pin,
 * device model and device id, then posted to the token-create URL. The reply is wrapped as
 * TokenCreateResponse by the nested chain call.
 */
package com.vk.superapp.api.internal.requests.checkout.pay

import android.os.Build
import com.vk.api.external.call.HttpUrlPostCall
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.chain.ChainCall
import com.vk.superapp.api.dto.checkout.response.biometric.TokenCreateResponse
import com.vk.superapp.api.internal.requests.checkout.VkPayCheckoutApiConfig
import com.vk.superapp.api.internal.requests.checkout.base.CheckoutApiCommand
import com.vk.superapp.api.internal.requests.checkout.base.CheckoutChainCall
import org.json.JSONObject

internal class TokenCreateRequest(
    private val pin: String,
    private val deviceId: String,
    config: VkPayCheckoutApiConfig
) : CheckoutApiCommand<TokenCreateResponse>(config) {

    private val tokenCreateUrl: String = config.apiRouter.tokenCreateUrl

    override fun getChainCall(call: HttpUrlPostCall, manager: VKApiManager): ChainCall<TokenCreateResponse> {
        return TokenCreateChainCall(call, manager)
    }

    /**
     * These fields go on top of the base body, so any base key with the same name is overwritten.
     * platform is always the literal android, and device_name is Build.MODEL, the model string
     * Android reports. deviceId is sent exactly as the caller passes it.
     */
    override fun getRequestBodyJSON(): JSONObject {
        return super.getRequestBodyJSON()
            .put("platform", "android")
            .put("pin", pin)
            .put("device_name", Build.MODEL)
            .put("device_id", deviceId)
    }

    override fun getUrl(): String {
        return tokenCreateUrl
    }

    private class TokenCreateChainCall(
        call: HttpUrlPostCall,
        manager: VKApiManager
    ) : CheckoutChainCall<TokenCreateResponse>(call, manager) {

        /**
         * The reply JSON is handed unchanged to TokenCreateResponse.
         */
        override fun parseResponse(json: JSONObject): TokenCreateResponse {
            return TokenCreateResponse(json)
        }

    }

    companion object
}
