/*
 * Holds label text and its background drawable as a list row for a diffing adapter.
 */
package com.selmetec.youla.payment_services.presentation.model

import androidx.annotation.DrawableRes
import com.selmetec.youla.presentation.model.AdapterItem

class OnboardingFeatureLabelItem(
        val text: String,
        @DrawableRes val backgroundRes: Int
) : AdapterItem {
    /**
     * Any two label items match here. Contents compare text and backgroundRes.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = item is OnboardingFeatureLabelItem
    /**
     * Compared field by field since this plain class, unlike a data class, inherits identity-based
     * equals.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean {
        return item is OnboardingFeatureLabelItem
            && text == item.text
            && backgroundRes == item.backgroundRes
    }
}
