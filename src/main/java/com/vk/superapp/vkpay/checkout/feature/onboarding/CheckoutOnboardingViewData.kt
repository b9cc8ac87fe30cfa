/*
 * Data handed to the view: pages plus clickable checkbox text.
 */
package com.vk.superapp.vkpay.checkout.feature.onboarding

import android.text.SpannableString

internal data class CheckoutOnboardingViewData(
    val pages: List<OnboardingPagerData>,
    val checkboxString: SpannableString
)
