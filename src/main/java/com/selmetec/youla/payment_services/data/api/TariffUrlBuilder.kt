/*
 * Builds tariff payment URLs from the API base URL and one tariffId fixed at construction. build
 * picks a URL by payment type code, and the other methods each form one fixed card, wallet,
 * upgrade or card-binding URL.
 */
package com.selmetec.youla.payment_services.data.api

import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.payment_services.PaymentType

class TariffUrlBuilder constructor(
    private val apiUrlProvider: ApiUrlProvider,
    private val tariffId: String
) {

    fun build(
        paymentMethod: Int,
        cardId: String
    ): String {
        // Only PHONE and INVOICE are accepted: PHONE leads to the card URL and INVOICE to the
        // wallet URL. CARD, WALLET and any other code throw IllegalArgumentException.
        return when (paymentMethod) {
            PaymentType.PHONE -> buildTariffPaymentUrl(cardId)
            PaymentType.INVOICE -> buildTariffWalletPaymentUrl()
            else -> throw IllegalArgumentException("this payment type is not supported yet")
        }
    }

    /**
     * This URL does not use tariffId.
     */
    fun buildBindNewPaymentCard(): String {
        return apiUrlProvider.value + "payment/bind_card"
    }

    fun buildTariffB2bUpgradePaymentUrl(): String {
        return apiUrlProvider.value + "shops/user/tariffs/" + tariffId + "/pay/upgrade?skin=mobile"
    }

    fun buildTariffB2bUpgradeWalletPaymentUrl(): String {
        // Unlike the card upgrade URL, this wallet variant adds no skin parameter.
        return apiUrlProvider.value + "shops/user/tariffs/" + tariffId + "/pay_wallet/upgrade"
    }

    fun buildTariffPaymentUrl(cardId: String): String {
        // Example: tariffId "7" and cardId "c1" give
        // "shops/user/tariffs/7/pay_card?card_id=c1&skin=mobile" after the base URL, while an
        // empty cardId gives "shops/user/tariffs/7/pay?skin=mobile".
        return if (cardId.isNotEmpty()) {
            apiUrlProvider.value + "shops/user/tariffs/" + tariffId + "/pay_card?card_id=" + cardId + "&skin=mobile"
        } else {
            apiUrlProvider.value + "shops/user/tariffs/" + tariffId + "/pay?skin=mobile"
        }
    }

    fun buildTariffWalletPaymentUrl(): String {
        return apiUrlProvider.value + "shops/user/tariffs/" + tariffId + "/pay_wallet"
    }
}
