/*
 * Parcelable button text and style for an onboarding feature card.
 */
package com.selmetec.youla.payment_services.domain.model

import android.os.Parcelable

import com.selmetec.youla.design.component.ButtonComponent

import kotlinx.parcelize.Parcelize

/**
 * When buttonStyle is omitted, it defaults to PRIMARY.
 */
@Parcelize
class OnboardingFeatureDataButton(
    val text: String,
    val buttonStyle: ButtonComponent.ButtonStyle = ButtonComponent.ButtonStyle.PRIMARY,
): Parcelable
