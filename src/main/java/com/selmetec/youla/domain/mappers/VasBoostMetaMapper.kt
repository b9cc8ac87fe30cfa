/*
 * Builds the VasPromotionItemMeta.Boost record that carries payment, alert, analytics and
 * auto-renewal data for one boost. It first decides whether tariff-style payment applies, and that
 * choice selects the confirm message and the help text. It then computes costs with buildCostData
 * and wraps them as AnalyticsCostData, which feeds finalPrice, analyticCosts and the open-screen
 * analytics price. Texts come from the resource provider, and the auto-renewal switches come from
 * the cached A/B config.
 */
package com.selmetec.youla.domain.mappers

import com.selmetec.youla.VasContract
import com.selmetec.youla.base.utils.ktx.orValue
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.data.model.product.VasProduct
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.features.vas.R
import com.selmetec.youla.models.dto.TariffInfo
import com.selmetec.youla.models.dto.promotions.Boost
import com.selmetec.youla.models.presentation.VasPromotionItemMeta
import com.selmetec.youla.payment_services.models.domain.AnalyticsCostData
import com.selmetec.youla.utils.CostFormatter
import javax.inject.Inject
import com.selmetec.youla.payment_services.R as PaymentServicesR

/**
 * Holds no mutable state, so map depends only on its arguments, these dependencies and the cached
 * config.
 */
class VasBoostMetaMapper @Inject constructor(
    val resourceProvider: ResourceProvider,
    val costFormatter: CostFormatter,
    val abConfigProvider: AbConfigProvider
) {

    /**
     * Exposes the boost's members through run and returns the built meta; tariffInfo only supplies
     * tariffId.
     */
    fun map(
        boost: Boost,
        tariffInfo: TariffInfo?,
        isBonusPayment: Boolean,
        product: VasProduct,
        isAdditionAvailable: Boolean
    ) = boost.run {
        // A use-boost alias always counts as auto, and a tariff boost counts only when its params
        // enable tariff payment (null params give false). Other aliases never count.
        val isAutoBoost = when {
            VasContract.ALIAS.isUseBoost(alias) -> true
            VasContract.ALIAS.isTariffBoost(alias) -> tariffParams?.useTariffForPayment == true
            else -> false
        }

        // With any tariffParams present the cost is zero, so finalPrice and the analytics price
        // report 0 for those boosts.
        val costData = boost.buildCostData(isBonusPayment)
        val autoRenewServicesCost = AnalyticsCostData(
            discount = costData.discount,
            cost = costData.cost,
            costOrigin = costData.costOrigin,
            costBonus = costData.costBonus
        )
        // canUseBonuses and showPayBottomSheet become true for any non-null tariffParams, even
        // when tariff payment is off. isZeroCost needs exactly 0, so a null bonusCostFrom gives
        // false. The insufficient-bonus cost uses price when discount is positive, otherwise
        // priceOrig. regionName is always empty, and the A/B config is read once for each
        // auto-renewal flag.
        VasPromotionItemMeta.Boost(
            id = id,
            alias = alias,
            useTariffForPayment = isAutoBoost,
            isTariffPayment = VasContract.ALIAS.isTariffBoost(alias),
            canUseBonuses = canUseBonus || tariffParams != null,
            isZeroCost = bonusCostFrom == 0L,
            alertConfirmPayTitle = resourceProvider.getString(R.string.vas_alert_confirm_pay_title),
            alertConfirmPayMessage = if (isAutoBoost) {
                // The title is wrapped in guillemets; a missing title yields an empty pair.
                resourceProvider.getString(R.string.vas_alert_confirm_pay_tariff_message, "«${title.orEmpty()}»")
            } else {
                // The bonus count, not the price, fills this message.
                resourceProvider.getString(R.string.vas_alert_confirm_pay_bonus_message, bonusCountFrom)
            },
            promotionName = title.orEmpty(),
            regionName = "",
            iconUrl = iconUrl.orEmpty(),
            availablePromotionInTariffCount = tariffParams?.availablePromotionCount.orValue(0),
            productId = product.productId,
            productImageUrl = product.productFirstImgUrl,
            categorySlug = category?.slug,
            geoType = geoType?.id,
            tariffId = tariffInfo?.id,
            showPayBottomSheet = tariffParams != null,
            alertInsufficientBonusTitle = alertTitle.orEmpty(),
            alertInsufficientBonusMessage = alertMessage.orEmpty(),
            alertInsufficientBonusCost = resourceProvider.getString(
                R.string.vas_insufficient_bonus_up,
                costFormatter.priceFormatter.format(getCost(discount, price, priceOrig), true, true)
            ),
            finalPrice = costData.cost,
            analyticCosts = autoRenewServicesCost,
            promotionButtonText = if (isAdditionAvailable) {
                // With additions available, the boost's own button text is used, or an empty
                // string if it is absent; otherwise the shared default text is used.
                buttonText.orEmpty()
            } else {
                resourceProvider.getString(R.string.vas_btn_text)
            },
            promotionTitle = title.orEmpty(),
            promotionDescription = resourceProvider.getString(R.string.vas_alert_confirm_pay_tariff_message, ""),
            isAutoRenewalEnabled = abConfigProvider.provideAbTestConfigCached().tests.vasAutoBoostEnabled,
            isAutoRenewalChecked = abConfigProvider.provideAbTestConfigCached().tests.vasAutoBoostToggleValue,
            promotionButtonTextRenewalDisabled = resourceProvider.getString(R.string.vas_btn_text),
            promotionDescriptionRenewalDisabled = resourceProvider.getString(R.string.vas_alert_confirm_pay_tariff_message, ""),
            titleAutoRenewal = resourceProvider.getString(PaymentServicesR.string.vas_boost_auto_renewal_service_text),
            descriptionAutoRenewal = resourceProvider.getString(PaymentServicesR.string.vas_boost_auto_renewal_description_text),
            titleHelpAutoRenewal = resourceProvider.getString(PaymentServicesR.string.vas_boost_auto_renewal_help_popup_title),
            descriptionHelpAutoRenewal = if (isAutoBoost) {
                // Auto boosts get the tariff variant of the help description; both variants take
                // the title.
                resourceProvider.getString(PaymentServicesR.string.vas_boost_tariff_auto_renewal_help_popup_description, title.orEmpty())
            } else {
                resourceProvider.getString(PaymentServicesR.string.vas_boost_auto_renewal_help_popup_description, title.orEmpty())
            },
            addSize = getTariffPayCount(isAutoBoost, tariffParams),
            tariffNextPrice = tariffParams?.nextPrice.orValue(0).toLong(),
            analyticsOpenScreenData = boost.boostToAnalyticsData(
                price = autoRenewServicesCost.cost
            ),
            isAdditionAvailable = isAdditionAvailable
        )
    }
}
