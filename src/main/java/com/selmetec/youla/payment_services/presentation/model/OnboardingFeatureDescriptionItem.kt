/*
 * Adapter row with description text; the same item only by reference, but as a data class its
 * contents match when the text is equal.
 */
package com.selmetec.youla.payment_services.presentation.model

import com.selmetec.youla.presentation.model.AdapterItem

data class OnboardingFeatureDescriptionItem(
    val description: String
) : AdapterItem {

    override fun itemsTheSame(item: AdapterItem): Boolean = this === item

    override fun contentsTheSame(item: AdapterItem): Boolean = item is OnboardingFeatureDescriptionItem && this == item
}
