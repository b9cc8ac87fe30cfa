/*
 * Groups one onboarding page's rows with its button settings, a route flag and page meta, and
 * delegates List so the page reads as its rows.
 */
package com.selmetec.youla.payment_services.presentation.model

import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.payment_services.models.domain.OnboardingFeatureMeta
import com.selmetec.youla.presentation.model.AdapterItem

data class OnboardingPageItem(
        val items: List<AdapterItem> = emptyList(),
        val buttonTitle: String = "",
        val buttonStyle: ButtonComponent.ButtonStyle,
        val isWithRoute: Boolean = true,
        override val meta: OnboardingFeatureMeta.FeaturePage = OnboardingFeatureMeta.FeaturePage(),
) : List<AdapterItem> by items, AdapterItem {
    override fun itemsTheSame(item: AdapterItem): Boolean = this === item
    /**
     * Compares only rows; button, flag or meta changes alone read as unchanged.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean {
        return item is OnboardingPageItem
            && items == item.items
    }
}
