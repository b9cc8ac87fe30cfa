/*
 * Meta for a switch block item: the paid feature data behind it and onboarding data, which may be
 * null.
 */
package com.selmetec.youla.tariff.models.presentation

import com.selmetec.youla.payment_services.presentation.model.OnboardingData
import com.selmetec.youla.presentation.model.AdapterItemMeta
import com.selmetec.youla.tariff.models.domain.TariffPackSwitchData

data class TariffPackSwitchBlockItemMeta(
        val onboardingData: OnboardingData?,
        val featureData: TariffPackSwitchData.TariffPackSwitchPaidFeatureData
) : AdapterItemMeta
