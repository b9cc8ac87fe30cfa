/*
 * Meta pairing paid option data with onboarding data that may be null, where
 * TariffPackSwitchBlockItemMeta holds feature data instead.
 */
package com.selmetec.youla.tariff.models.presentation

import com.selmetec.youla.payment_services.presentation.model.OnboardingData
import com.selmetec.youla.presentation.model.AdapterItemMeta
import com.selmetec.youla.tariff.models.domain.TariffPackSwitchData

data class TariffPackSwitchOptionItemMeta(
        val onboardingData: OnboardingData?,
        val featureData: TariffPackSwitchData.TariffPackSwitchPaidOptionData
) : AdapterItemMeta
