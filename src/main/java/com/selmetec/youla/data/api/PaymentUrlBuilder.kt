/*
 * Picks the payment endpoint URL for a single limits package from a numeric payment method code.
 * build() maps codes 1 to 4 to the mobile, card, wallet and VK Pay wallet paths under
 * products/limits/{singlePackageId}/. Any other code throws IllegalArgumentException. All inputs
 * are fixed at construction, so repeated build() calls give the same string while
 * apiUrlProvider.value stays the same.
 */
package com.selmetec.youla.data.api

import com.selmetec.youla.network.ApiUrlProvider

class PaymentUrlBuilder(
    private val apiUrlProvider: ApiUrlProvider,
    private val paymentMethod: Int,
    private val cardId: String,
    private val singlePackageId: String,
    private val phoneNumber: String
) {

    private fun buildPayUrl(cardId: String): String {
        // An empty cardId selects the plain pay path. Otherwise the id goes into the card_id
        // query, so "abc" gives .../pay_card?card_id=abc.
        if (cardId.isEmpty()) {
            return apiUrlProvider.value + "products/limits/$singlePackageId/pay"
        }
        return apiUrlProvider.value + "products/limits/$singlePackageId/pay_card?card_id=$cardId"
    }

    private fun buildMobilePayUrl(): String {
        // The phone query is added only when a number is given.
        val param = if (phoneNumber.isEmpty()) "" else "?phone=$phoneNumber"
        return apiUrlProvider.value + "products/limits/$singlePackageId/pay_mobile$param"
    }

    private fun buildVkPayWalletUrl(): String = apiUrlProvider.value + "products/limits/$singlePackageId/pay_vk_pay_wallet"

    private fun buildWalletUrl(): String = apiUrlProvider.value + "products/limits/$singlePackageId/pay_wallet"

    fun build(): String {
        return when (paymentMethod) {
            1 -> buildMobilePayUrl()
            2 -> buildPayUrl(cardId)
            3 -> buildWalletUrl()
            4 -> buildVkPayWalletUrl()
            else -> throw IllegalArgumentException("this payment type is not supported yet")
        }
    }
}
