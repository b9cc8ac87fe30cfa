/*
 * Holds the onboarding screen state: pages, current index, chosen slug, tariff and price set id.
 */
package com.selmetec.youla.tariff.presentation.model

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.tariff.models.dto.Tariff
import com.selmetec.youla.tariff.models.presentation.TariffOnboardingPageItem

data class OnboardingFeatureViewState(
    val pages: List<AdapterItem> = listOf(),
    val position: Int = 0,
    val selectedSlug: String = "",
    val tariff: Tariff? = null,
    val priceSetId: String? = null
) {
    /**
     * Returns null when position is past the list or the item there is not an onboarding page; for
     * example, position 3 with 3 pages gives null, and the button title becomes an empty string.
     */
    fun getCurrentPage(): TariffOnboardingPageItem? =
        if (position < pages.size) pages[position] as? TariffOnboardingPageItem else null
    fun getButtonTitle() = getCurrentPage()?.buttonTitle ?: ""
}
