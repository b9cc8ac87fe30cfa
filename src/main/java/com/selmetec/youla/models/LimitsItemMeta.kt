/*
 * Parcelable metadata carried by a limits list item: selection id, type, button, tariff and
 * pricing fields, analytics values, offer link and optional onboarding data.
 */
package com.selmetec.youla.models

import android.os.Parcelable
import com.selmetec.youla.payment_services.presentation.model.OnboardingData
import com.selmetec.youla.models.list.AdapterItemMeta
import kotlinx.parcelize.Parcelize

@Parcelize
class LimitsItemMeta(
    val selectId: String,
    val type: String,
    val button: LimitsItemButton,
    val limitId: String = "",
    val tariffId: String? = null,
    val tariffBundleId: String? = null,
    val categorySlug: String = "",
    val hasBenefit: Boolean = false,
    val isActiveTariff: Boolean = true,
    val geoType: String = "",
    val cost: String = "",
    val price: Long = 0,
    val analyticType: String,
    val analyticsItems: List<String>,
    val offerUrl: String?,
    val isB2b: Boolean = false,
    val onBoardingData: OnboardingData? = null,
    val isTrial: Boolean = false,
    val paymentSelectionDescription: String = ""
) : AdapterItemMeta, Parcelable
