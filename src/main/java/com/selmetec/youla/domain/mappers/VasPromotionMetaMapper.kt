/*
 * Builds the VasPromotionItemMeta.Promotion that goes with a promotion item: confirmation alert
 * texts, auto-renewal sheet texts, analytics cost data, and tariff plan and place ids.
 * VasPromotionMapper calls map with its own trial decision, trial data and price text, so this
 * mapper reuses those instead of recomputing them. This mapper decides whether a payment uses the
 * tariff, from the alias and tariffParams. That flag then selects the plan and place ids, the
 * region-qualified title and the tariff confirmation message. Two A/B flags read through
 * AbConfigProvider set the default auto-renewal toggle and whether a trial forces payment.
 */
package com.selmetec.youla.domain.mappers

import com.selmetec.youla.VasContract.ALIAS
import com.selmetec.youla.base.utils.ktx.orValue
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.data.model.product.VasProduct
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.features.vas.R
import com.selmetec.youla.models.dto.PromotionType
import com.selmetec.youla.models.dto.TariffInfo
import com.selmetec.youla.models.dto.promotions.TrialData
import com.selmetec.youla.models.presentation.VasPromotionItemMeta
import com.selmetec.youla.payment_services.models.domain.AnalyticsCostData
import com.selmetec.youla.utils.CostFormatter
import javax.inject.Inject
import com.selmetec.youla.payment_services.R as PaymentServicesR

class VasPromotionMetaMapper @Inject constructor(
        val resourceProvider: ResourceProvider,
        val costFormatter: CostFormatter,
        val abConfigProvider: AbConfigProvider,
) {
    /**
     * Both alert templates are resolved once at construction. They are filled in per promotion
     * with format in the alertConfirmPayMessage branch below.
     */
    private val tariffConfirmMessage = resourceProvider.getString(R.string.vas_alert_confirm_pay_tariff_message)
    private val bonusConfirmMessage = resourceProvider.getString(R.string.vas_alert_confirm_pay_bonus_message)

    /**
     * isTrialEnabled is the caller's hasTrial and stays true even for bonus payment, while isTrial
     * is false whenever bonuses are used. priceText is stored unchanged as promotionPrice.
     */
    fun map(
            promotionType: PromotionType,
            tariffInfo: TariffInfo?,
            isBonusPayment: Boolean,
            product: VasProduct,
            isTrialEnabled: Boolean,
            isTrial: Boolean,
            trialData: TrialData?,
            priceText: String,
            isAdditionAvailable: Boolean
    ): VasPromotionItemMeta.Promotion {
        val alias = promotionType.alias
        // Here the tariff-promotion check uses the alias only. Tariff payment needs both that
        // alias and useTariffForPayment.
        val isTariffPromotion = ALIAS.isTariffPromotion(alias)
        val isTariffPay = isTariffPromotion && promotionType.tariffParams?.useTariffForPayment == true
        val costData = promotionType.buildCostData(isBonusPayment, isTrial)
        // Used only as the fallback when iconUrl is missing.
        val deeplink = ""

        // Plan and place ids come from the first plan only, and only for tariff payment with at
        // least one plan. Otherwise both stay empty strings.
        val planId = if (isTariffPay && promotionType.plans.isNotEmpty()) {
            promotionType.plans[0].planId
        } else {
            ""
        }

        val placeId = if (isTariffPay && promotionType.plans.isNotEmpty()) {
            promotionType.plans[0].placeId
        } else {
            ""
        }

        // Outside tariff payment the place name is empty, which steers the title choice below away
        // from the region format.
        val placeName = if (isTariffPay) {
            promotionType.plans.firstOrNull()?.placeName.orEmpty()
        } else {
            ""
        }

        // A trial title wins. Otherwise a non-blank place name, which only tariff payment can
        // produce, gives the name-plus-place format, and every other case uses the plain promotion
        // name.
        val title = when {
            isTrial && trialData != null -> trialData.title
            placeName.isNotBlank() -> {
                resourceProvider.getString(
                        PaymentServicesR.string.vas_auto_renewal_bottom_sheet_title_format,
                        promotionType.name,
                        placeName,
                )
            }

            else -> promotionType.name
        }

        val analyticsCostData = AnalyticsCostData(
                discount = costData.discount,
                cost = costData.cost,
                costOrigin = costData.costOrigin,
                costBonus = costData.costBonus,
        )
        val isTariff = getTariffPayCount(isTariffPay, promotionType.tariffParams)
        // Trials use their own description. All others get the format string filled with the
        // tariff's available count, or 0 when tariffParams is absent. The same text feeds both the
        // renewal-enabled and the renewal-disabled fields.
        val description = when {
            isTrial && trialData != null -> trialData.description

            else -> resourceProvider.getString(
                    PaymentServicesR.string.vas_auto_renewal_bottom_sheet_description_format,
                    promotionType.tariffParams?.availablePromotionCount.orValue(0),
            )
        }
        // Trial buttons show the formatted trial cost. Tariff aliases use the promotion's own
        // buttonText, or an empty string when it is absent, even when not paying by tariff. Every
        // other case uses the generic button label.
        val btnText = when {
            isTrial && trialData != null -> resourceProvider.getString(
                    PaymentServicesR.string.vas_pay_btn_text,
                    costFormatter.priceFormatter.format(
                            trialData.cost.toLong(),
                            true,
                            true,
                    ),
            )

            ALIAS.isTariffPromotion(alias) -> promotionType.buttonText.orEmpty()

            else -> resourceProvider.getString(R.string.vas_btn_text)
        }
        val trialPriceText = when {
            isTrial && trialData != null -> {
                val priceText = getCost(isBonusPayment, promotionType.bonusCostFrom, promotionType.priceMin)
                resourceProvider.getString(
                        PaymentServicesR.string.vas_pay_btn_text,
                        costFormatter.priceFormatter.format(
                                priceText,
                                false,
                                true,
                        ),
                )
            }

            else -> ""
        }
        // Auto-renewal starts checked for every trial. In all other cases the cached A/B value
        // decides.
        val isProlongToggle = isTrial || abConfigProvider.provideAbTestConfigCached().tests.vasPromotionProlongToggleValue
        // Forced pay applies only to a money-paid promotion that has a trial, and only while the
        // uncached A/B flag for additional trial purchases is off.
        val isTrialAdditional = !isBonusPayment && isTrialEnabled && !abConfigProvider.provideAbTestConfig().tests.trialPromotionsAdditionalPurchaseEnabled
        // isZeroCost holds only for a zero bonus cost. showPayBottomSheet is false when tariffParams is
        // null and true only for size 0. A missing nextPrice becomes 0.
        return VasPromotionItemMeta.Promotion(
                id = promotionType.id,
                alias = alias,
                useTariffForPayment = isTariffPay,
                isTariffPayment = isTariffPromotion,
                isZeroCost = promotionType.bonusCostFrom == 0L,
                analyticCosts = analyticsCostData,
                alertConfirmPayTitle = resourceProvider.getString(R.string.vas_alert_confirm_pay_title),
                alertConfirmPayMessage = when {
                    // Tariff payment names the promotion in the message. Every other case, money
                    // payment included, formats the bonus template with bonusCountFrom.
                    isTariffPay -> {
                        tariffConfirmMessage.format(promotionType.name)
                    }

                    else -> bonusConfirmMessage.format(promotionType.bonusCountFrom)
                },
                promotionName = promotionType.name,
                regionName = placeName,
                iconUrl = promotionType.iconUrl ?: deeplink,
                availablePromotionInTariffCount = promotionType.tariffParams?.availablePromotionCount.orValue(0),
                categorySlug = promotionType.category?.slug,
                geoType = promotionType.geoType?.id,
                productId = product.productId,
                productImageUrl = product.productFirstImgUrl,
                tariffId = tariffInfo?.id,
                showPayBottomSheet = promotionType.tariffParams?.size == 0,
                tariffPlaceId = placeId,
                tariffPlanId = planId,
                isTrialEnabled = isTrialEnabled,
                isTrial = isTrial,
                isTrialForcedPay = isTrialAdditional,
                promotionTitle = title,
                promotionDescription = description,
                promotionDescriptionRenewalDisabled = description,
                promotionButtonText = btnText,
                promotionButtonTextRenewalDisabled = btnText,
                isAutoRenewalChecked = isProlongToggle,
                promotionPrice = priceText,
                titleAutoRenewal = resourceProvider.getString(PaymentServicesR.string.vas_auto_renewal_service_text),
                descriptionAutoRenewal = resourceProvider.getString(PaymentServicesR.string.vas_auto_renewal_description_text),
                titleHelpAutoRenewal = resourceProvider.getString(PaymentServicesR.string.vas_auto_renewal_help_popup_title),
                descriptionHelpAutoRenewal = resourceProvider.getString(PaymentServicesR.string.vas_auto_renewal_help_popup_description, promotionType.name),
                addSize = isTariff,
                tariffNextPrice = promotionType.tariffParams?.nextPrice.orValue(0).toLong(),
                analyticsOpenScreenData = promotionType.promotionToAnalyticsData(costData.cost),
                isAdditionAvailable = isAdditionAvailable,
        )
    }
}
