/*
 * Describes one onboarding feature card as a parcelable value, with its button, an optional label
 * and optional metadata nested inside it.
 */
package com.selmetec.youla.payment_services.domain.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * meta defaults to null, so callers may omit it; every other field must be passed.
 */
@Parcelize
class OnboardingFeatureData(
    val name: String,
    val subtitle: String,
    val slug: String,
    val descriptions: List<String>,
    val availableStatus: String,
    val caption: String,
    val isNew: Boolean,
    val iconUrl: String,
    val isTrial: Boolean,
    val label: OnboardingFeatureLabel?,
    val aboutTitle: String?,
    val aboutUrl: String,
    val isSelected: Boolean,
    val button: OnboardingFeatureDataButton,
    val meta: OnboardingFeatureMetaData? = null,
): Parcelable
