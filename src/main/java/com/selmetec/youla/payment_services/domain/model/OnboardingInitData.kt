/*
 * Carries the inputs of an onboarding flow as one Parcelable, so it can travel in a Bundle or
 * Intent and be restored on the next screen.
 */
package com.selmetec.youla.payment_services.domain.model

import android.os.Parcelable
import com.selmetec.youla.payment_services.TariffActionType
import com.selmetec.youla.payment_services.presentation.viewmodels.TariffFeatureSource
import kotlinx.parcelize.Parcelize

/**
 * Only title, type, features, isHasPortfolio and destination must be passed; the rest default to
 * an empty string or list, null, TariffActionType.UNKNOWN or 0L.
 */
@Parcelize
class OnboardingInitData(
    val title: String,
    val type: String,
    val features: List<OnboardingFeatureData>,
    val selectedSlug: String = "",
    val priceSetId: String? = null,
    val tariffId: String? = null,
    val actionType: TariffActionType = TariffActionType.UNKNOWN,
    val choices: List<TariffActionChoice> = emptyList(),
    val isHasPortfolio: Boolean,
    val destination: OnboardingFeatureDestination,
    val productId: String? = null,
    val source: TariffFeatureSource? = null,
    val tariffDateActiveTo: Long = 0L
) : Parcelable
