/*
 * Holds a checkout transaction's state alongside the response status, plus an ACS URL and optional
 * 3-D Secure data, which is null when absent.
 */
package com.vk.superapp.api.dto.checkout.domain

import com.vk.superapp.api.dto.checkout.model.VkData3DS
import com.vk.superapp.api.dto.checkout.response.TransactionStatusResponse.VkCheckoutTransactionStatus
import com.vk.superapp.api.dto.checkout.response.VkCheckoutResponse.VkCheckoutResponseStatus

data class TransactionStatus(
    override val status: VkCheckoutResponseStatus,
    val transactionStatus: VkCheckoutTransactionStatus,
    val acsUrl: String,
    val data3ds: VkData3DS?
) : Statused(status)
