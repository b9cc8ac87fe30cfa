/*
 * Holds the immutable state of an onboarding feature screen: the pages and current position plus
 * tariff action details. The button style, button title and metadata are derived from the page at
 * position, falling back to primary style, an empty title and null metadata.
 */
package com.selmetec.youla.payment_services.presentation.viewmodels

import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.payment_services.TariffActionType
import com.selmetec.youla.payment_services.domain.model.OnboardingFeatureMetaData
import com.selmetec.youla.payment_services.domain.model.TariffActionChoice
import com.selmetec.youla.payment_services.presentation.model.OnboardingPageItem
import com.selmetec.youla.presentation.model.AdapterItem

data class OnboardingFeatureViewState(
        val title: String = "",
        val pages: List<AdapterItem> = emptyList(),
        val position: Int = 0,
        val selectedSlug: String = "",
        val priceSetId: String? = null,
        val tariffId: String? = null,
        val actionType: TariffActionType = TariffActionType.UNKNOWN,
        val choices: List<TariffActionChoice> = emptyList(),
        val tariffDateActiveTo: Long = 0L
) {
    val currentPage: OnboardingPageItem?
        get() = if (position < pages.size) pages[position] as? OnboardingPageItem else null

    val buttonStyle: ButtonComponent.ButtonStyle
        get() {
            return currentPage?.buttonStyle
                    ?: ButtonComponent.ButtonStyle.PRIMARY
        }

    val buttonTitle: String
        get() {
            return currentPage?.buttonTitle ?: ""
        }

    val meta: OnboardingFeatureMetaData?
        get() = currentPage?.meta?.meta
}
