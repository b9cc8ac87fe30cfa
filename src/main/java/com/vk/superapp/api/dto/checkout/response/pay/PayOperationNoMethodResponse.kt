package com.vk.superapp.api.dto.checkout.response.pay

import com.vk.superapp.api.dto.checkout.response.TransactionStatusResponse.VkCheckoutTransactionStatus
import com.vk.superapp.api.dto.checkout.response.VkCheckoutResponse
import org.json.JSONObject

/**
 * The reply to a pay call. It does not say which method paid; the caller adds that.
 */
class PayOperationNoMethodResponse(val json: JSONObject) : VkCheckoutResponse(json) {

    val transactionStatus: VkCheckoutTransactionStatus =
        VkCheckoutTransactionStatus.parse(json.optString("transaction_status"))

    val transactionId: String = json.optString("transaction_id")

    /** PIN attempts left; 0 when the reply has none. */
    val attemptsLeft: Int = json.optInt("attempts_left")
}
