/*
 * Resource ids and icon ids describing one onboarding page.
 */
package com.vk.superapp.vkpay.checkout.feature.onboarding

import androidx.annotation.ArrayRes
import androidx.annotation.DrawableRes

/**
 * Being an IntArray, subtitleIcons is compared by reference in generated equals.
 */
data class OnboardingPagerData(
    @DrawableRes val icon: Int,
    @DrawableRes val title: Int,
    @ArrayRes val subtitleTexts: Int,
    val subtitleIcons: IntArray
)
