package com.vk.superapp.api.dto.checkout.response.pay

import com.vk.superapp.api.dto.checkout.model.VkCheckoutPayMethod
import com.vk.superapp.api.dto.checkout.response.TransactionStatusResponse.VkCheckoutTransactionStatus
import com.vk.superapp.api.dto.checkout.response.VkCheckoutResponse
import org.json.JSONObject

/**
 * A pay reply together with the method the caller paid with.
 */
class PayOperationResponse(
    json: JSONObject,
    val transactionStatus: VkCheckoutTransactionStatus,
    val transactionId: String,
    val method: VkCheckoutPayMethod,
    val attemptsLeft: Int
) : VkCheckoutResponse(json)
