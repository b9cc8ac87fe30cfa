// Stand-in for the maker's SuperApp SDK Google Pay payment request (com.vk.superapp.bridges.dto.GooglePayTransactionRequest); its default bridge only passes it on.
package com.vk.superapp.bridges.dto

data class GooglePayTransactionRequest(
    val amount: String,
    val currencyCode: String,
    val merchantId: String? = null,
)
