/*
 * Turns a packet id and a payment method into a payment URL string. It picks the card path or the
 * mobile path, and adds the phone only when one is given.
 */
package com.selmetec.youla.tariff.data.api

import com.selmetec.youla.providers.ApiUrlProvider

class PacketsUrlBuilder(
    private val apiUrlProvider: ApiUrlProvider,
    private val paymentMethod: Int,
    private val packetId: String,
    private val phoneNumber: String
) {

    // 1 - payment by mobile phone, 2 - payment by card
    fun build(): String = when (paymentMethod) {
        1 -> validateAndBuildForPhone()
        2 -> validateAndBuildForCard()
        else -> throw IllegalArgumentException("this payment type is not supported yet")
    }

    private fun validateAndBuildForCard(): String =
        apiUrlProvider.value + "products/limits/$packetId/pay"

    private fun validateAndBuildForPhone(): String {
        // An empty phone adds no query, while phone "123" makes the URL end in
        // pay_mobile?phone=123.
        val phoneParams = if (phoneNumber.isEmpty()) "" else "?phone=$phoneNumber"
        return apiUrlProvider.value + "products/limits/$packetId/pay_mobile$phoneParams"
    }
}
