/*
 * List item with one subtitle row's text and icon.
 */
package com.vk.superapp.vkpay.checkout.feature.onboarding

import com.vk.core.ui.adapter_delegate.ListItem

internal data class OnboardingSubtitleItem(
    val text: String,
    val icon: Int,
) : ListItem
