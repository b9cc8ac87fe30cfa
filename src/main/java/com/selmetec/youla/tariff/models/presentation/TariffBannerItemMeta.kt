/*
 * Plain adapter item meta pairing a slug string with onboarding data, with no behaviour of its
 * own.
 */
package com.selmetec.youla.tariff.models.presentation

import com.selmetec.youla.payment_services.presentation.model.OnboardingData
import com.selmetec.youla.presentation.model.AdapterItemMeta

class TariffBannerItemMeta(
    val slug: String,
    val data: OnboardingData
) : AdapterItemMeta
