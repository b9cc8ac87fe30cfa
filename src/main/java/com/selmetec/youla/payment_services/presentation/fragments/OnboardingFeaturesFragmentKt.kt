/*
 * Creates OnboardingFeaturesFragment and stores its arguments under the keys that provideInitData
 * reads back.
 */
@file:JvmName("OnboardingFeaturesFragmentKt")

package com.selmetec.youla.payment_services.presentation.fragments

import androidx.core.os.bundleOf
import com.selmetec.youla.payment_services.presentation.model.OnboardingData
import com.selmetec.youla.payment_services.presentation.viewmodels.TariffFeatureSource

/**
 * bundleOf still stores a null source, so the key exists and the fragment reads null through
 * getParcelable. selectedSlug defaults to an empty string.
 */
fun createOnbordingFeaturesFragment(
    type: String,
    data: OnboardingData,
    selectedSlug: String = "",
    productId: String?,
    source: TariffFeatureSource? = null,
): OnboardingFeaturesFragment = OnboardingFeaturesFragment().apply {
    arguments = bundleOf(
        "y_extra_key_interactor_type" to type,
        "tariff_onboarding_data_extra" to data,
        "selected_feature_extra" to selectedSlug,
        "y_extra_tariff_product_id" to productId,
        "y_extra_tariff_feature_source" to source,
    )
}
