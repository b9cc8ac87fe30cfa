/*
 * Contract for acting on an onboarding page for a possibly null tariff and a price set id, and for
 * closing onboarding.
 */
package com.selmetec.youla.tariff.domain.interactors

import com.selmetec.youla.tariff.models.dto.Tariff
import com.selmetec.youla.tariff.models.presentation.TariffOnboardingPageItem

interface OnbordingInteractor {
    fun handleActionOnbording(tariff: Tariff?, priceSetId: String, currentPage: TariffOnboardingPageItem)
    fun closeOnbording()
}
