/*
 * Models the payment methods offered when checkout starts: a card, or the wallet, either present
 * with its balances or absent.
 */
package com.vk.superapp.api.dto.checkout.model

sealed class VkInitPayMethod {

    open class Card(
        val id: String = "",
        val cardMask: String = "",
        val expDate: String = "",
        val issuer: VkCardBind.CardType = VkCardBind.CardType.UNKNOWN
    ) : VkInitPayMethod()

    sealed class VkPayMethod : VkInitPayMethod() {

        class VkPay(
            val balance: Int,
            val bonusBalance: Int,
            val bonusModeSpend: Boolean,
            val brokerBalance: Int
        ) : VkPayMethod()

        /**
         * A singleton that marks the absent wallet, so match it with an is-check or ==.
         */
        object NoVkPay : VkPayMethod()
    }
}
