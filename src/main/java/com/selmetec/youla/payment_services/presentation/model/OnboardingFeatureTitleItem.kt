/*
 * Describes a title row with optional subtitle, new flag and a color defaulting to primary text.
 */
package com.selmetec.youla.payment_services.presentation.model

import androidx.annotation.ColorRes
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.presentation.model.AdapterItem

data class OnboardingFeatureTitleItem(
        val title: String,
        val subtitle: String = "",
        val isNew: Boolean = false,
        @ColorRes val titleColor: Int = R.color.text_primary
) : AdapterItem {
    override fun itemsTheSame(item: AdapterItem): Boolean = this === item
    /**
     * Generated equals covers all four fields, so a titleColor change alone counts.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = item is OnboardingFeatureTitleItem && this == item
}
