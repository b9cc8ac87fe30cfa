/*
 * Supplies static content for the checkout onboarding pager and the link to its agreement
 * document. getOnboardingData describes three pages as resource ids and maps each one to
 * OnboardingPagerData. The page illustration is added by list position rather than stored with the
 * page. getAgreementData wraps a fixed URL. The class holds no state, and each call builds new
 * objects.
 */
package com.vk.superapp.vkpay.checkout.data

import com.vk.superapp.vkpay.checkout.R
import com.vk.superapp.vkpay.checkout.feature.onboarding.CheckoutOnboardingAgreementData
import com.vk.superapp.vkpay.checkout.feature.onboarding.OnboardingPagerData

class CheckoutOnboardingRepository {

    fun getOnboardingData(): List<OnboardingPagerData> {
        // Each Triple is read as first = title string resource, second = string-array resource of
        // subtitle items and third = the drawable ids passed as subtitleIcons, each in the order
        // listed.
        val pagesData = listOf(
            Triple(
                R.string.vk_pay_checkout_onboarding_page_1_title,
                R.array.vk_pay_checkout_onboarding_page_1_subtitle_items,
                intArrayOf(
                    R.drawable.vk_pay_checkout_icon_payment_card_vertical_outline_28,
                    R.drawable.vk_pay_checkout_icon_money_history_backward_outline_28,
                    R.drawable.vk_pay_checkout_icon_discount_outline_28,
                    R.drawable.vk_pay_checkout_icon_like_outline_28
                )
            ),
            Triple(
                R.string.vk_pay_checkout_onboarding_page_2_title,
                R.array.vk_pay_checkout_onboarding_page_2_subtitle_items,
                intArrayOf(
                    R.drawable.vk_pay_checkout_icon_lock_outline_28,
                    R.drawable.vk_icon_money_transfer_outline_28,
                    R.drawable.vk_pay_checkout_icon_freeze_outline_28,
                    R.drawable.vk_pay_checkout_icon_message_outline_28
                )
            ),
            Triple(
                R.string.vk_pay_checkout_onboarding_page_3_title,
                R.array.vk_pay_checkout_onboarding_page_3_subtitle_items,
                intArrayOf(
                    R.drawable.vk_pay_checkout_icon_payment_card_vertical_outline_28,
                    R.drawable.vk_icon_search_outline_28,
                    R.drawable.vk_icon_users_outline_28,
                    R.drawable.vk_icon_money_circle_outline_28
                )
            )
        )

        // The illustration comes from the page index, not from the Triple. A fourth Triple added
        // to pagesData without a matching branch makes the whole call throw. For example, index 3
        // reaches error() with "no image found for onboarding's page #3", and no list is returned.
        return pagesData.mapIndexed { index, data ->
            OnboardingPagerData(
                icon = when (index) {
                    0 -> R.drawable.vk_pay_checkout_onboarding_page_1
                    1 -> R.drawable.vk_pay_checkout_onboarding_page_2
                    2 -> R.drawable.vk_pay_checkout_onboarding_page_3
                    else -> error("no image found for onboarding's page #$index")
                },
                title = data.first,
                subtitleTexts = data.second,
                subtitleIcons = data.third
            )
        }
    }

    /**
     * The URL is constant, and a new CheckoutOnboardingAgreementData is created on every call.
     */
    fun getAgreementData() = CheckoutOnboardingAgreementData(
        url = "https://pay.example/img/rules.pdf"
    )

    companion object
}
