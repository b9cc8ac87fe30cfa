/*
 * Collects the parameters that start a tariff flow in one mutable object. Every property has a
 * private setter and is changed only through fluent with… methods that assign the value and return
 * the same instance, so calls can be chained in any order and a later call overwrites an earlier
 * one. An instance starts either from the empty constructor with the declared defaults, or from a
 * TariffInitData, whose constructor runs a fixed chain of these same setters. No setter validates
 * its input; each stores the reference it is given.
 */
package com.selmetec.youla.tariff.domain

import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.payment_services.domain.model.AdditionLiteFlowData
import com.selmetec.youla.payment_services.domain.model.TariffPlanFlowData
import com.selmetec.youla.payment_services.models.domain.TariffInitData
import com.selmetec.youla.payment_services.models.presentation.PaidPopupSupportData
import com.selmetec.youla.payment_services.presentation.model.PaymentSheetButton
import com.selmetec.youla.tariff.models.domain.TariffSourceType

class TariffFlowInitData {

    /**
     * These nullable fields stay null until their setter runs. The empty constructor sets none of
     * them, while the TariffInitData constructor fills hasBenefit, productId, productImageUrl,
     * tariffId and popupSupportData.
     */
    var hasBenefit: Boolean? = null
        private set
    var action: Action? = null
        private set
    var productId: String? = null
        private set
    var productImageUrl: String? = null
        private set
    var tariffId: String? = null
        private set
    var priceSetId: String? = null
        private set
    var bundleTariffId: String? = null
        private set
    var popupSupportData: PaidPopupSupportData? = null
        private set
    var additionLiteFlowData: AdditionLiteFlowData? = null
        private set
    var tariffPlanFlowData: TariffPlanFlowData? = null
        private set

    /**
     * Unlike the nullable group above, these start with concrete defaults. Change of parameters,
     * downgrade and active tariff are all true, the source type is OTHER and the flow target is
     * "configurator", so reading them never yields null even if no setter ran.
     */
    var enableChangeParams: Boolean = true
        private set
    var hasDownGrade: Boolean = true
        private set
    var isActiveTariff: Boolean = true
        private set
    var sourceScreen: String = ""
        private set
    var sourceType: TariffSourceType = TariffSourceType.OTHER
        private set
    var flowTarget: String = "configurator"
        private set
    var additionFlowAlias: String = ""
        private set
    var paymentSelectionDescription: String = ""
        private set
    var paymentBtn: PaymentSheetButton = PaymentSheetButton()
        private set
    var presetCategorySlug: String? = null
        private set
    var isTrialTariff: Boolean = false
        private set
    var presetGeoType: String? = null
        private set
    var presetPaidFeatureOption: String? = null
        private set
    /**
     * Written only by withAdditionAlias, together with additionFlowAlias.
     */
    var needPayBottomSheetImmediately: Boolean = false
        private set
    var hiddenSelectLimit: Boolean = false
        private set

    /**
     * Leaves every field at its declared default; callers then chain the with… methods they need.
     */
    constructor()

    /**
     * Maps a TariffInitData onto this object. It forces hiddenSelectLimit, enableChangeParams and
     * hasDownGrade to false over their defaults, copies the category, geo type, benefit, activity,
     * product and tariff values, and wraps title, subtitle and image URL in a
     * PaidPopupSupportData. For example, hasBenefit = true gives sourceScreen "tariff_over", and
     * false gives "create".
     */
    constructor(data: TariffInitData) {
        // The chain starts on this through an implicit receiver, so every setter mutates the
        // instance under construction and the chain's final result is discarded.
        withHiddenSelectLimit(hiddenSelectLimit = false)
            .withPresetCategory(data.categorySlug)
            .withPresetGeoType(data.geoType)
            .withEnableChangeParams(enableChangeParams = false)
            .withHasBenefit(data.hasBenefit)
            .withIsActiveTariff(data.isActiveTariff)
            .withHasDowngrade(hasDowngrade = false)
            .withSourceScreen(if (data.hasBenefit) "tariff_over" else "create")
            .withProductId(data.productId)
            .withProductImageUrl(data.productImageUrl)
            .withPopupSupportData(
                PaidPopupSupportData(
                    data.productTitle,
                    data.productSubtitle,
                    data.productImageUrl
                )
            )
            .withTariffId(data.tariffId).also {
                // also receives that same instance, so the trial flag is set on this. When isTrial
                // is false the flag keeps its default of false.
                if (data.isTrial)
                    it.isTrial()
            }
    }

    fun withEnableChangeParams(enableChangeParams: Boolean): TariffFlowInitData {
        this.enableChangeParams = enableChangeParams
        return this
    }

    fun withFlowTarget(target: String): TariffFlowInitData {
        this.flowTarget = target
        return this
    }

    fun withHasBenefit(hasBenefit: Boolean): TariffFlowInitData {
        this.hasBenefit = hasBenefit
        return this
    }

    fun withHasDowngrade(hasDowngrade: Boolean): TariffFlowInitData {
        this.hasDownGrade = hasDowngrade
        return this
    }

    fun withHiddenSelectLimit(hiddenSelectLimit: Boolean): TariffFlowInitData {
        this.hiddenSelectLimit = hiddenSelectLimit
        return this
    }

    fun withIsActiveTariff(isActive: Boolean): TariffFlowInitData {
        this.isActiveTariff = isActive
        return this
    }

    fun withIsTrial(isTrial: Boolean): TariffFlowInitData {
        this.isTrialTariff = isTrial
        return this
    }

    /**
     * Shorthand that can only set the trial flag; clearing it needs withIsTrial(false).
     */
    fun isTrial(): TariffFlowInitData {
        withIsTrial(true)
        return this
    }

    /**
     * Replaces the whole button and always uses the BUY style; only the text comes from the
     * caller.
     */
    fun withPaymentBtn(text: String): TariffFlowInitData {
        this.paymentBtn = PaymentSheetButton(text, ButtonComponent.ButtonStyle.BUY)
        return this
    }

    fun withPaymentSelectionDescription(paymentSelectionDescription: String): TariffFlowInitData {
        this.paymentSelectionDescription = paymentSelectionDescription
        return this
    }

    fun withPopupSupportData(data: PaidPopupSupportData): TariffFlowInitData {
        this.popupSupportData = data
        return this
    }

    fun withPresetCategory(slug: String): TariffFlowInitData {
        this.presetCategorySlug = slug
        return this
    }

    fun withPresetGeoType(geoType: String): TariffFlowInitData {
        this.presetGeoType = geoType
        return this
    }

    fun withPresetPaidFeatureOption(option: String): TariffFlowInitData {
        this.presetPaidFeatureOption = option
        return this
    }

    fun withPriceSetId(priceSetId: String): TariffFlowInitData {
        this.priceSetId = priceSetId
        return this
    }

    fun withProductId(productId: String): TariffFlowInitData {
        this.productId = productId
        return this
    }

    fun withProductImageUrl(productImageUrl: String): TariffFlowInitData {
        this.productImageUrl = productImageUrl
        return this
    }

    fun withSourceScreen(sourceScreen: String): TariffFlowInitData {
        this.sourceScreen = sourceScreen
        return this
    }

    fun withTariffId(tariffId: String): TariffFlowInitData {
        this.tariffId = tariffId
        return this
    }

    fun withTariffSourceType(sourceType: TariffSourceType): TariffFlowInitData {
        this.sourceType = sourceType
        return this
    }

    fun withAction(action: Action): TariffFlowInitData {
        this.action = action
        return this
    }

    /**
     * The alias and the immediate-payment flag are always written together, so a second call
     * overwrites both.
     */
    fun withAdditionAlias(alias: String, needPayImmediately: Boolean): TariffFlowInitData {
        this.additionFlowAlias = alias
        this.needPayBottomSheetImmediately = needPayImmediately
        return this
    }

    fun withBundleTariffId(bundleId: String): TariffFlowInitData {
        this.bundleTariffId = bundleId
        return this
    }

    /**
     * The only setter taking a nullable argument, so passing null clears data set earlier. The
     * other setters cannot reset their field to null.
     */
    fun withAdditionLiteFlowData(data: AdditionLiteFlowData?): TariffFlowInitData {
        this.additionLiteFlowData = data
        return this
    }

    fun withTariffPlanFlowData(data: TariffPlanFlowData): TariffFlowInitData {
        this.tariffPlanFlowData = data
        return this
    }
}
