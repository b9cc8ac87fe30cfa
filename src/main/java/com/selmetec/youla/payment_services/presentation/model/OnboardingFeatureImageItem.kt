/*
 * Wraps one drawable resource id as a comparable list row.
 */
package com.selmetec.youla.payment_services.presentation.model

import androidx.annotation.DrawableRes
import com.selmetec.youla.presentation.model.AdapterItem

data class OnboardingFeatureImageItem(
        @DrawableRes val resId: Int = -1
) : AdapterItem {
    /**
     * Identity check, so equal copies with the same resId still count as different items.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = this === item
    override fun contentsTheSame(item: AdapterItem): Boolean = item is OnboardingFeatureImageItem && this == item
}
