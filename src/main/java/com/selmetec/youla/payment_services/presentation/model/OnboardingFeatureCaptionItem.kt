/*
 * Adapter row with caption text; not a data class, so both identity and contents compare by
 * reference.
 */
package com.selmetec.youla.payment_services.presentation.model

import com.selmetec.youla.presentation.model.AdapterItem

class OnboardingFeatureCaptionItem(
    val text: String
) : AdapterItem {

    override fun itemsTheSame(item: AdapterItem): Boolean = this === item

    override fun contentsTheSame(item: AdapterItem): Boolean = item is OnboardingFeatureCaptionItem && this == item
}
