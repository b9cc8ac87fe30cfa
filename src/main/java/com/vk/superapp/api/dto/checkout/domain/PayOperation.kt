/*
 * Holds a response status beside a separate transaction status, a transaction id, a pay method and
 * an attempts-left count. The inherited isSuccess checks only the response status, so the
 * transaction status has to be read on its own.
 */
package com.vk.superapp.api.dto.checkout.domain

import com.vk.superapp.api.dto.checkout.model.VkCheckoutPayMethod
import com.vk.superapp.api.dto.checkout.response.TransactionStatusResponse.VkCheckoutTransactionStatus
import com.vk.superapp.api.dto.checkout.response.VkCheckoutResponse.VkCheckoutResponseStatus

data class PayOperation(
    override val status: VkCheckoutResponseStatus,
    val transactionStatus: VkCheckoutTransactionStatus,
    val transactionId: String,
    val method: VkCheckoutPayMethod,
    val attemptsLeft: Int
) : Statused(status)
