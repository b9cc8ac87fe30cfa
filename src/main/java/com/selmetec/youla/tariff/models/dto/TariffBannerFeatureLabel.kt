package com.selmetec.youla.tariff.models.dto

import com.google.gson.annotations.SerializedName

/**
 * The label of a banner feature: its text and a type string that the onboarding matches against
 * OnboardingBannerLabelType values.
 */
data class TariffBannerFeatureLabel(
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String?
)
