/*
 * Parcelable data for an onboarding screen: a title and feature list, optional tariff ids, action
 * type and choices, and a destination, the only field besides title and features without a
 * default.
 */
package com.selmetec.youla.payment_services.presentation.model

import android.os.Parcelable
import com.selmetec.youla.payment_services.TariffActionType
import com.selmetec.youla.payment_services.domain.model.OnboardingFeatureData
import com.selmetec.youla.payment_services.domain.model.OnboardingFeatureDestination
import com.selmetec.youla.payment_services.domain.model.TariffActionChoice
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from these constructor properties; tariffDateActive defaults
 * to 0.
 */
@Parcelize
class OnboardingData(
    val title: String,
    val features: List<OnboardingFeatureData>,
    val priceSetId: String? = null,
    val tariffId: String? = null,
    val actionType: TariffActionType = TariffActionType.UNKNOWN,
    val choices: List<TariffActionChoice> = emptyList(),
    val isHasPortfolio: Boolean = false,
    val destination: OnboardingFeatureDestination,
    val tariffDateActive: Long = 0,
    val shouldClosePaymentScreen: Boolean = true
) : Parcelable
