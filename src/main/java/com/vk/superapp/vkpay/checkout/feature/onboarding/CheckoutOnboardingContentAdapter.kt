/*
 * List adapter for the onboarding content, which so far can only render subtitle items.
 */
package com.vk.superapp.vkpay.checkout.feature.onboarding

import com.vk.core.ui.adapter_delegate.DiffUtilDelegationAdapter

internal class CheckoutOnboardingContentAdapter : DiffUtilDelegationAdapter() {

    init {
        // Only this item type has a delegate; items of any other type have no view holder to
        // render them.
        addDelegate(OnboardingSubtitleItem::class.java) { parent ->
            OnboardingSubtitleViewHolder(parent)
        }
    }
}
