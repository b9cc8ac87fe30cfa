/*
 * Holds the agreement link used by the onboarding screen.
 */
package com.vk.superapp.vkpay.checkout.feature.onboarding

data class CheckoutOnboardingAgreementData(
    val url: String
)
