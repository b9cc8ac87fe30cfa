/*
 * Adapter row with a text and a link; any two such rows count as the same item, so a diff rebinds
 * only when text or link differ.
 */
package com.selmetec.youla.payment_services.presentation.model

import com.selmetec.youla.presentation.model.AdapterItem

class OnboardingFeatureAboutItem(
    val text: String,
    val link: String
) : AdapterItem {

    override fun itemsTheSame(item: AdapterItem): Boolean = item is OnboardingFeatureAboutItem

    override fun contentsTheSame(item: AdapterItem): Boolean {
        if (item is OnboardingFeatureAboutItem) {
            return this.text == item.text && this.link == item.link
        }
        return false
    }
}
