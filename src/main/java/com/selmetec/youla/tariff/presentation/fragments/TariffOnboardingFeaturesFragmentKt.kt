/*
 * Builds a TariffOnboardingFeaturesFragment with its arguments bundle, using the same keys the
 * fragment reads back when its activity is created. Only the interactor type is required; the
 * nullable parcelables and the selected slug have defaults.
 */
@file:JvmName("TariffOnboardingFeaturesFragmentKt")

package com.selmetec.youla.tariff.presentation.fragments

import androidx.core.os.bundleOf
import com.selmetec.youla.tariff.models.dto.Tariff
import com.selmetec.youla.tariff.models.dto.TariffBannerTariff
import com.selmetec.youla.tariff.models.dto.TariffPaidFeature
import com.selmetec.youla.tariff.models.dto.TariffPreview

fun createTariffOnbordingFeaturesFragment(
        type: String,
        tariffBanner: TariffBannerTariff? = null,
        tariff: Tariff? = null,
        paidFeature: TariffPaidFeature? = null,
        tariffPreview: TariffPreview? = null,
        selectedSlug: String = ""
) =
        TariffOnboardingFeaturesFragment().apply {
            // The empty default slug matches the fragment's own fallback when no selected feature
            // is stored.
            arguments = bundleOf(
                    "y_extra_key_interactor_type" to type,
                    "tariff_banners_extra" to tariffBanner,
                    "selected_feature_extra" to selectedSlug,
                    "tariff_extra" to tariff,
                    "paid_feature_extra" to paidFeature,
                    "tariff_preview_extra" to tariffPreview
            )
        }
