// Stand-in for the maker's SuperApp SDK checkout pay request body (com.vk.superapp.api.dto.checkout.request.PayOperationRequestBody),
// from its callers: what one payment sends. No payment server is reached here (the checkout refuses every payment), so the
// JSON form carries the values under their property names.
package com.vk.superapp.api.dto.checkout.request

import com.vk.superapp.api.dto.checkout.model.VkCheckoutPayMethod
import com.vk.superapp.api.dto.checkout.model.VkExtraPaymentOptions
import com.vk.superapp.api.dto.checkout.model.VkFullCardData
import com.vk.superapp.api.dto.checkout.model.VkMerchantInfo
import com.vk.superapp.api.dto.checkout.model.VkPayWalletAuthMethod
import com.vk.superapp.api.dto.checkout.model.VkPaymentToken
import com.vk.superapp.api.dto.checkout.model.VkTransactionInfo
import org.json.JSONObject

data class PayOperationRequestBody(
    val method: VkCheckoutPayMethod,
    val bindId: String?,
    val cardData: VkFullCardData?,
    val currency: String,
    val merchantConfiguration: VkMerchantInfo,
    val transactionInfo: VkTransactionInfo,
    val authMethod: VkPayWalletAuthMethod?,
    val chargeAmount: Int?,
    val deviceId: String,
    val paymentToken: VkPaymentToken?,
    val extraPaymentOptions: VkExtraPaymentOptions?,
) {
    fun toJSON(): JSONObject = JSONObject()
        .put("method", method.value)
        .putOpt("bindId", bindId)
        .put("currency", currency)
        .put("merchantId", merchantConfiguration.merchantId)
        .putOpt("signature", merchantConfiguration.signature)
        .putOpt("chargeAmount", chargeAmount)
        .put("deviceId", deviceId)
}
