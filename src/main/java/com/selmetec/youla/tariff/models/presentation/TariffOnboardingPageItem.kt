/*
 * A list item that is itself the list of rows on one onboarding page: it hands every List call to
 * items, and it adds the button text, route flag and page meta.
 */
package com.selmetec.youla.tariff.models.presentation

import com.selmetec.youla.models.AdapterItem

class TariffOnboardingPageItem(
        private val items: List<AdapterItem> = emptyList(),
        val buttonTitle: String = "",
        val isWithRoute: Boolean = true,
        override val meta: OnboardingFeatureMeta.FeaturePage = OnboardingFeatureMeta.FeaturePage()) : List<AdapterItem> by items, AdapterItem {
    override val stableId: Long = -1L

    override fun shouldCompareContents(): Boolean = true
    override fun itemsTheSame(item: AdapterItem): Boolean = item === this
    /**
     * Only the wrapped rows are compared, so a change to buttonTitle, isWithRoute or meta alone
     * does not count as new contents.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean =
            item is TariffOnboardingPageItem && items == item.items
}
