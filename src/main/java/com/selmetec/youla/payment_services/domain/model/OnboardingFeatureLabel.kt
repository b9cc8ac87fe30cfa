/*
 * Parcelable label that pairs display text with an OnboardingBannerLabelType.
 */
package com.selmetec.youla.payment_services.domain.model

import android.os.Parcelable

import com.selmetec.youla.payment_services.OnboardingBannerLabelType

import kotlinx.parcelize.Parcelize

/**
 * Both fields are required and non-null.
 */
@Parcelize
class OnboardingFeatureLabel(
    val text: String,
    val type: OnboardingBannerLabelType,
) : Parcelable
