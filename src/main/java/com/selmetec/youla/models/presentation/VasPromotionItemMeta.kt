/*
 * Defines the parcelable list-item data for a paid promotion offer, in exactly two variants: Boost
 * and Promotion. Each variant takes most of the shared values through its own constructor and
 * forwards them to the private base constructor. It fixes the rest as constants, so the base class
 * holds values that the variant's constructor never receives. Because Parcelize writes only the
 * variant's primary-constructor properties, those constant values are not stored in the parcel.
 * They come back on restore because the constructor passes the same constants again. Callers can
 * tell the variants apart either by type or by reading isBoost.
 */
package com.selmetec.youla.models.presentation

import android.os.Parcelable
import com.selmetec.youla.payment_services.models.domain.AnalyticsCostData
import com.selmetec.youla.payment_services.models.domain.AnalyticsOpenScreenData
import com.selmetec.youla.presentation.model.AdapterItemMeta
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * The private constructor together with sealed means only the nested Boost and Promotion can
 * create instances, so a when over this type needs only those two branches. Every property is
 * open. When a variant overrides one with its own constructor parameter, reads through a base
 * reference return the variant's value. When a variant does not override one, the base field holds
 * whatever the variant passed in. Examples are isTrial for Boost and canUseBonuses for Promotion.
 */
sealed class VasPromotionItemMeta private constructor(
    open val id: Long,
    open val alias: String,
    open val isTariffPayment: Boolean,
    open val useTariffForPayment: Boolean,
    open val canUseBonuses: Boolean,
    open val isZeroCost: Boolean,
    open val analyticCosts: AnalyticsCostData,
    open val alertConfirmPayTitle: String,
    open val alertConfirmPayMessage: String,
    open val promotionName: String,
    open val regionName: String,
    open val iconUrl: String,
    open val availablePromotionInTariffCount: Int,
    open val productId: String,
    open val productImageUrl: String,
    open val categorySlug: String?,
    open val geoType: String?,
    open val tariffId: String?,
    open val showPayBottomSheet: Boolean,
    open val isTrial: Boolean,
    open val isTrialEnabled: Boolean,
    open val isTrialForcedPay: Boolean,
    open val promotionTitle: String,
    open val promotionDescription: String,
    open val promotionButtonText: String,
    open val isAutoRenewalChecked: Boolean,
    open val isAutoRenewalEnabled: Boolean,
    open val promotionButtonTextRenewalDisabled: String,
    open val promotionDescriptionRenewalDisabled: String,
    open val promotionPrice: String,
    open val titleAutoRenewal: String,
    open val descriptionAutoRenewal: String,
    open val titleHelpAutoRenewal: String,
    open val descriptionHelpAutoRenewal: String,
    open val addSize: Int,
    open val tariffNextPrice: Long,
    open val analyticsOpenScreenData: AnalyticsOpenScreenData,
    open val isAdditionAvailable: Boolean,
) : AdapterItemMeta, Parcelable {

    // Declared in the body, not the constructor, so it is not part of the parcel, and the
    // annotation silences the Parcelize warning about that. Its value comes only from the
    // initializer, which runs again on every construction, including restore from a parcel. The
    // base value is false, so a Promotion reads false and a Boost reads true.
    @IgnoredOnParcel
    open val isBoost: Boolean = false

    // The Boost variant has no trial mode: isTrial, isTrialEnabled and isTrialForcedPay are passed
    // to the base as false, and promotionPrice as a constant. None of these appear in its
    // constructor, so they are never written to the parcel. It is the only variant carrying
    // finalPrice and the three insufficient-bonus alert texts. Those alert texts default to empty
    // strings, and showPayBottomSheet defaults to false, so callers may omit them. canUseBonuses
    // and isAutoRenewalEnabled are taken from the caller here, unlike in Promotion, where both are
    // fixed to true.
    @Parcelize
    class Boost(
        override val id: Long,
        override val alias: String,
        override val useTariffForPayment: Boolean,
        override val isTariffPayment: Boolean,
        override val canUseBonuses: Boolean,
        override val isZeroCost: Boolean,
        override val alertConfirmPayTitle: String,
        override val alertConfirmPayMessage: String,
        override val promotionName: String,
        override val regionName: String,
        override val iconUrl: String,
        override val availablePromotionInTariffCount: Int,
        override val productId: String,
        override val productImageUrl: String,
        override val categorySlug: String?,
        override val geoType: String?,
        override val tariffId: String?,
        override val showPayBottomSheet: Boolean = false,
        val alertInsufficientBonusTitle: String = "",
        val alertInsufficientBonusMessage: String = "",
        val alertInsufficientBonusCost: String = "",
        val finalPrice: Long,
        override val analyticCosts: AnalyticsCostData,
        override val promotionButtonText: String,
        override val promotionTitle: String,
        override val promotionDescription: String,
        override val isAutoRenewalEnabled: Boolean,
        override val isAutoRenewalChecked: Boolean,
        override val promotionButtonTextRenewalDisabled: String,
        override val promotionDescriptionRenewalDisabled: String,
        override val titleAutoRenewal: String,
        override val descriptionAutoRenewal: String,
        override val titleHelpAutoRenewal: String,
        override val descriptionHelpAutoRenewal: String,
        override val addSize: Int,
        override val tariffNextPrice: Long,
        override val analyticsOpenScreenData: AnalyticsOpenScreenData,
        override val isAdditionAvailable: Boolean,
    ) : VasPromotionItemMeta(
        id = id,
        alias = alias,
        isTariffPayment = isTariffPayment,
        useTariffForPayment = useTariffForPayment,
        canUseBonuses = canUseBonuses,
        isZeroCost = isZeroCost,
        analyticCosts = analyticCosts,
        alertConfirmPayTitle = alertConfirmPayTitle,
        alertConfirmPayMessage = alertConfirmPayMessage,
        promotionName = promotionName,
        regionName = regionName,
        iconUrl = iconUrl,
        availablePromotionInTariffCount = availablePromotionInTariffCount,
        productId = productId,
        productImageUrl = productImageUrl,
        categorySlug = categorySlug,
        geoType = geoType,
        tariffId = tariffId,
        showPayBottomSheet = showPayBottomSheet,
        isTrial = false,
        isTrialEnabled = false,
        isTrialForcedPay = false,
        promotionTitle = promotionTitle,
        promotionDescription = promotionDescription,
        promotionButtonText = promotionButtonText,
        isAutoRenewalEnabled = isAutoRenewalEnabled,
        isAutoRenewalChecked = isAutoRenewalChecked,
        promotionButtonTextRenewalDisabled = promotionButtonTextRenewalDisabled,
        promotionDescriptionRenewalDisabled = promotionDescriptionRenewalDisabled,
        promotionPrice = "",
        titleAutoRenewal = titleAutoRenewal,
        descriptionAutoRenewal = descriptionAutoRenewal,
        titleHelpAutoRenewal = titleHelpAutoRenewal,
        descriptionHelpAutoRenewal = descriptionHelpAutoRenewal,
        addSize = addSize,
        tariffNextPrice = tariffNextPrice,
        analyticsOpenScreenData = analyticsOpenScreenData,
        isAdditionAvailable = isAdditionAvailable,
    ) {
        // Overrides the base false with true. The override has its own backing field, so the
        // getter returns true even though the base initializer ran first and stored false. It is
        // annotated for the same reason as the base property: it lives in the body and is rebuilt
        // by this initializer after unparceling.
        @IgnoredOnParcel
        override val isBoost: Boolean = true
    }

    // The Promotion variant always reports canUseBonuses and isAutoRenewalEnabled as true. Neither
    // is a constructor parameter, so neither can be set by the caller or read from a parcel. Both
    // come back true on restore. Unlike Boost, it forwards the three trial flags and
    // promotionPrice from the caller. It also carries tariffPlaceId and tariffPlanId, which the
    // base type does not expose. It has no canUseBonuses override and no bonus-alert fields.
    // showPayBottomSheet defaults to false, and the argument order in the super call differs from
    // the parameter order, which is harmless because every argument is named.
    @Parcelize
    class Promotion(
        override val id: Long,
        override val alias: String,
        override val useTariffForPayment: Boolean,
        override val isTariffPayment: Boolean,
        override val isZeroCost: Boolean,
        override val analyticCosts: AnalyticsCostData,
        override val alertConfirmPayTitle: String,
        override val alertConfirmPayMessage: String,
        override val promotionName: String,
        override val regionName: String,
        override val iconUrl: String,
        override val availablePromotionInTariffCount: Int,
        override val categorySlug: String?,
        override val geoType: String?,
        override val productId: String,
        override val productImageUrl: String,
        override val tariffId: String?,
        override val showPayBottomSheet: Boolean = false,
        val tariffPlaceId: String,
        val tariffPlanId: String,
        override val isTrialEnabled: Boolean,
        override val isTrial: Boolean,
        override val isTrialForcedPay: Boolean,
        override val promotionTitle: String,
        override val promotionDescription: String,
        override val promotionDescriptionRenewalDisabled: String,
        override val promotionButtonText: String,
        override val promotionButtonTextRenewalDisabled: String,
        override val isAutoRenewalChecked: Boolean,
        override val promotionPrice: String,
        override val titleAutoRenewal: String,
        override val descriptionAutoRenewal: String,
        override val titleHelpAutoRenewal: String,
        override val descriptionHelpAutoRenewal: String,
        override val addSize: Int,
        override val tariffNextPrice: Long,
        override val analyticsOpenScreenData: AnalyticsOpenScreenData,
        override val isAdditionAvailable: Boolean,
    ) : VasPromotionItemMeta(
        id = id,
        alias = alias,
        useTariffForPayment = useTariffForPayment,
        isTariffPayment = isTariffPayment,
        canUseBonuses = true, // в промо можно использовать бонусы
        isZeroCost = isZeroCost,
        analyticCosts = analyticCosts,
        alertConfirmPayTitle = alertConfirmPayTitle,
        alertConfirmPayMessage = alertConfirmPayMessage,
        promotionName = promotionName,
        regionName = regionName,
        iconUrl = iconUrl,
        availablePromotionInTariffCount = availablePromotionInTariffCount,
        categorySlug = categorySlug,
        geoType = geoType,
        productId = productId,
        productImageUrl = productImageUrl,
        tariffId = tariffId,
        showPayBottomSheet = showPayBottomSheet,
        isAutoRenewalEnabled = true,
        promotionTitle = promotionTitle,
        promotionDescription = promotionDescription,
        promotionDescriptionRenewalDisabled = promotionDescriptionRenewalDisabled,
        promotionButtonText = promotionButtonText,
        promotionButtonTextRenewalDisabled = promotionButtonTextRenewalDisabled,
        isAutoRenewalChecked = isAutoRenewalChecked,
        promotionPrice = promotionPrice,
        titleAutoRenewal = titleAutoRenewal,
        descriptionAutoRenewal = descriptionAutoRenewal,
        titleHelpAutoRenewal = titleHelpAutoRenewal,
        descriptionHelpAutoRenewal = descriptionHelpAutoRenewal,
        addSize = addSize,
        tariffNextPrice = tariffNextPrice,
        analyticsOpenScreenData = analyticsOpenScreenData,
        isAdditionAvailable = isAdditionAvailable,
        isTrialEnabled = isTrialEnabled,
        isTrial = isTrial,
        isTrialForcedPay = isTrialForcedPay,
    )
}
