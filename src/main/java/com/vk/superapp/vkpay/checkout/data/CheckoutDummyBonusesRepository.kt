/*
 * Builds a fixed set of checkout bonus data for display. getBonusesData assembles a new
 * BonusesData from constant values on every call. BonusesData nests the common amounts, the
 * program terms, an alert and a promo list. The only value not written into this file is the terms
 * URL, which comes from the VKHost host through the companion object.
 */
package com.vk.superapp.vkpay.checkout.data

import com.vk.api.sdk.VKHost

class CheckoutDummyBonusesRepository {

    data class BonusesData(
        val bonusesCommonInfo: BonusesCommonInfo,
        val programTerms: ProgramTerms,
        val alert: Alert,
        val promos: List<Promo>
    )

    data class BonusesCommonInfo(
        val amount: Int,
        val spendAmount: Int,
        val availableAmount: Int,
        val isSpendingAvailable: Boolean,
        val earnAmount: Int,
        val spendAdditionalInfo: String
    )

    data class ProgramTerms(
        val termsUrl: String,
        val description: String
    )

    data class Alert(
        val title: String,
        val subtitle: String
    )

    data class Promo(
        val icon: String,
        val text: String
    )

    fun getBonusesData(): BonusesData {
        /**
         * Nothing is read from the network or storage, so each call returns an equal object, and
         * the promo list always holds four identical entries.
         */
        return BonusesData(
            bonusesCommonInfo = BonusesCommonInfo(
                amount = 100,
                spendAmount = 80,
                availableAmount = 10000,
                isSpendingAvailable = true,
                earnAmount = 80,
                spendAdditionalInfo = "А стоит ли?"
            ),
            programTerms = ProgramTerms(
                termsUrl = baseUrl,
                description = "1 Б = 1 ₽\n\nБонусами можно оплатить до 20% от стоимости покупки\n\nНа эту покупку начислим \uFE0F5%\uD83D\uDD25"
            ),
            alert = Alert(
                title = "Это мой заголовок, но он с другой стороны очень длинный",
                subtitle = "А это подзаголовок"
            ),
            promos = listOf(
                Promo(
                    icon = "https://images.example/promo.jpg",
                    text = "Получайте кешбэк от 2% бонусами за каждую покупку"
                ),
                Promo(
                    icon = "https://images.example/promo.jpg",
                    text = "Получайте кешбэк от 2% бонусами за каждую покупку"
                ),
                Promo(
                    icon = "https://images.example/promo.jpg",
                    text = "Получайте кешбэк от 2% бонусами за каждую покупку"
                ),
                Promo(
                    icon = "https://images.example/promo.jpg",
                    text = "Получайте кешбэк от 2% бонусами за каждую покупку"
                )
            )
        )
    }

    private companion object {
        /**
         * This is evaluated once, when the class is initialized. A host change after that does not
         * reach termsUrl in later results.
         */
        private val baseUrl = "https://${VKHost.getHost()}"
    }
}
