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
 * Builds the Boost meta that the list card carries alongside its display fields.
 */
class VasBoostMetaMapper @Inject constructor(
    val resourceProvider: ResourceProvider,
    val costFormatter: CostFormatter,
    val abConfigProvider: AbConfigProvider
) {

    fun map(
        boost: Boost,
        tariffInfo: TariffInfo?,
        isBonusPayment: Boolean,
        product: VasProduct,
        isAdditionAvailable: Boolean
    ) = boost.run {
        // A use-boost alias is always auto; a tariff alias is auto only when the tariff pays.
        // Unlike VasBoostMapper, this ignores isAdditionAvailable.
        val isAutoBoost = when {
            VasContract.ALIAS.isUseBoost(alias) -> true
            VasContract.ALIAS.isTariffBoost(alias) -> tariffParams?.useTariffForPayment == true
            else -> false
        }

        // With any tariffParams present, buildCostData zeroes cost, discount and bonus, so the
        // analytics cost below is 0 for such boosts.
        val costData = boost.buildCostData(isBonusPayment)
        val autoRenewServicesCost = AnalyticsCostData(
            discountPercent = costData.discount,
            cost = costData.cost,
            originalCost = costData.costOrigin,
            bonusCost = costData.costBonus
        )
        VasPromotionItemMeta.Boost(
            id = id,
            alias = alias,
            isAutoBoost = isAutoBoost,
            isTariffBoost = VasContract.ALIAS.isTariffBoost(alias),
            useBonus = canUseBonus || tariffParams != null,
            isFree = bonusCostFrom == 0L,
            autoBoostConfirmTitle = resourceProvider.getString(R.string.vas_alert_confirm_pay_title),
            autoBoostConfirmMessage = if (isAutoBoost) {
                // The auto-boost message quotes the title in guillemets; the other branch shows
                // the bonus count instead.
                resourceProvider.getString(R.string.vas_alert_confirm_pay_tariff_message, "«${title.orEmpty()}»")
            } else {
                resourceProvider.getString(R.string.vas_alert_confirm_pay_bonus_message, bonusCountFrom)
            },
            promotionTitle = title.orEmpty(),
            btnText = "",
            imageUrl = iconUrl.orEmpty(),
            countPromotions = tariffParams?.availablePromotionCount.orValue(0),
            productId = product.productId,
            productImageUrl = product.productFirstImgUrl,
            categorySlug = category?.slug,
            geoTypeId = geoType?.id,
            geoTypeSlug = tariffInfo?.id,
            isTariffExists = tariffParams != null,
            alertTitle = alertTitle.orEmpty(),
            alertMessage = alertMessage.orEmpty(),
            bonusErrorMessage = resourceProvider.getString(
                R.string.vas_insufficient_bonus_up,
                costFormatter.priceFormatter.format(getCost(discount, price, priceOrig), true, true)
            ),
            cost = costData.cost,
            costData = autoRenewServicesCost,
            buttonName = if (isAdditionAvailable) {
                // Server button text is used only when addition is available, and may be empty.
                buttonText.orEmpty()
            } else {
                resourceProvider.getString(R.string.vas_btn_text)
            },
            shortDescription = title.orEmpty(),
            autoBoostTariffConfirmTitle = resourceProvider.getString(R.string.vas_alert_confirm_pay_tariff_message, ""),
            isAutoBoostControlEnabled = abConfigProvider.provideAbTestConfigCached().tests.vasAutoBoostEnabled,
            autoBoostToggleValue = abConfigProvider.provideAbTestConfigCached().tests.vasAutoBoostToggleValue,
            resourceProvider.getString(R.string.vas_btn_text),
            autoBoostPayText = resourceProvider.getString(R.string.vas_alert_confirm_pay_tariff_message, ""),
            autoBoostServiceText = resourceProvider.getString(PaymentServicesR.string.vas_boost_auto_renewal_service_text),
            autoBoostDescriptionText = resourceProvider.getString(PaymentServicesR.string.vas_boost_auto_renewal_description_text),
            autoBoostHelpTitle = resourceProvider.getString(PaymentServicesR.string.vas_boost_auto_renewal_help_popup_title),
            autoBoostHelpDescription = if (isAutoBoost) {
                // Picks the tariff wording for auto boosts; both variants insert the title.
                resourceProvider.getString(PaymentServicesR.string.vas_boost_tariff_auto_renewal_help_popup_description, title.orEmpty())
            } else {
                resourceProvider.getString(PaymentServicesR.string.vas_boost_auto_renewal_help_popup_description, title.orEmpty())
            },
            tariffPayCount = getTariffPayCount(isAutoBoost, tariffParams),
            nextTariffPrice = tariffParams?.nextPrice.orValue(0).toLong(),
            analyticsOpenScreenData = boostToAnalyticsData(
                boost = boost,
                cost = autoRenewServicesCost.cost
            ),
            isPromotionAdditionAvailable = isAdditionAvailable
        )
    }
}
