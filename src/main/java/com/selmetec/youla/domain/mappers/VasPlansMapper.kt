/*
 * Turns a list of promotion plans into selectable region rows and the text for the pay button. map
 * optionally narrows the plans to the selected region, then builds one VasPlanItem per plan with a
 * position-based background, a formatted price and an old price. The first selected row then
 * supplies the button's price, or the CostData fallback does when no row is selected. For the
 * bonuses-only payment feature, the button text has a struck-through, faded old price appended.
 */
package com.selmetec.youla.domain.mappers

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan

import androidx.annotation.DrawableRes
import androidx.core.graphics.ColorUtils

import com.selmetec.youla.base.design_resources.R.color as BaseResColor
import com.selmetec.youla.base.utils.ktx.orValue
import com.selmetec.youla.design.util.TextStyle
import com.selmetec.youla.design.util.TextStyleSpan
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.models.domain.CostData
import com.selmetec.youla.models.domain.PlanData
import com.selmetec.youla.models.domain.PlansResultData
import com.selmetec.youla.models.dto.promotions.PromotionPlan
import com.selmetec.youla.payment_services.R
import com.selmetec.youla.payment_services.models.domain.AnalyticsCostData
import com.selmetec.youla.payment_services.models.presentation.VasPlanItem
import com.selmetec.youla.payment_services.models.presentation.VasPlanItemMeta
import com.selmetec.youla.utils.CostFormatter

import javax.inject.Inject

class VasPlansMapper @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val costFormatter: CostFormatter) {

    fun map(costData: CostData, promotionPlan: List<PromotionPlan>, planData: PlanData, paymentFeature: String): PlansResultData {
        // A collapsed list keeps only the plan for the selected region, or the first plan when
        // none matches; the isNotEmpty check keeps list[0] in the filter from throwing.
        val plans = if (promotionPlan.isNotEmpty() && !planData.isRegionExpand) {
            filterPlansByPlaceId(promotionPlan, planData.selectedRegionItem)
        } else {
            promotionPlan
        }
        // The toggle depends on the unfiltered list and is enabled only when it holds exactly one
        // plan.
        val isEnabledTariffToggle = promotionPlan.isNotEmpty() && promotionPlan.size == 1
        val items = plans.mapIndexed { index: Int, plan: PromotionPlan ->
            val regionBackground = getRegionBackground(index, plans.size - 1)
            val model = plan.buildCostData(planData.isBonusPayment)
            val analyticsCostData = with(model) {
                AnalyticsCostData(
                    discount, cost, costOrigin, costBonus
                )
            }
            val vasPlanItemMeta = with(plan) {
                VasPlanItemMeta(
                    rbCode, placeId, planId, model.cost, analyticsCostData
                )
            }
            VasPlanItem(
                id = plan.placeId,
                title = plan.placeName,
                subtitle = plan.infoText.orEmpty(),
                price = formatPrice(model.cost),
                oldPrice = getOldPriceText(planData.isBonusPayment, plan.bonusPercent, plan.discount, plan.originalCost),
                backgroundRes = regionBackground,
                isSelected = plan.placeId == planData.selectedRegionItem
                    || planData.selectedRegionItem.isEmpty() && index == 0,
                isExpanded = planData.isRegionExpand,
                meta = vasPlanItemMeta
            )
        }
        // The first selected row wins; null sends buildPayButtonText to its CostData fallbacks.
        val selected = items.find { it.isSelected }
        return PlansResultData(buildPayButtonText(paymentFeature, costData, selected), isEnabledTariffToggle, items)
    }

    private fun getOldPriceText(isBonusPayment: Boolean, bonusPercent: Int?, discount: Int, oldPrice: Long?): String =
        when {
            // An old price appears only with a positive discount and a non-null originalCost; a
            // bonus payment with a null bonusPercent counts as 0 and yields "".
            getDiscountValue(isBonusPayment, bonusPercent, discount) > 0 && oldPrice != null -> formatPrice(oldPrice)
            else -> ""
        }

    private fun buildPayButtonText(
        paymentFeature: String,
        costData: CostData,
        selectedItem: VasPlanItem?
    ): CharSequence {
        // oldPrice on an item is never null, only possibly "", so costData.costOrigin is used only
        // when no row is selected.
        val price = selectedItem?.price ?: formatPrice(costData.cost)
        val oldPriceFormatted = selectedItem?.oldPrice ?: formatPrice(costData.costOrigin)
        return if (paymentFeature == "boost_bonuses_only") {
            val fullText = "${resourceProvider.getString(R.string.vas_boost_free_bonuses_pay_btn_text, price)} "
            // The prefix includes the trailing space, so the spans cover only the appended old
            // price.
            val prefixLength = fullText.length
            val res = SpannableString(fullText + oldPriceFormatted)
            val renderIndex =  res.length
            val strikethroughSpan = StrikethroughSpan()
            val textStyleSpan = TextStyleSpan(TextStyle.BODY_1, resourceProvider.resources)
            // The contrast text colour gets its alpha component set to 66 on the 0–255 scale, so
            // the old price looks faded.
            val textColorWithAlpha = ColorUtils.setAlphaComponent(resourceProvider.getColor(BaseResColor.text_contrast), 66)
            val colorSpan = ForegroundColorSpan(textColorWithAlpha)
            res.setSpan(strikethroughSpan, prefixLength, renderIndex, 0)
            res.setSpan(textStyleSpan, prefixLength, renderIndex, 0)
            res.setSpan(colorSpan, prefixLength, renderIndex, 0)
            res
        } else {
            resourceProvider.getString(R.string.vas_pay_btn_text, price)
        }
    }

    private fun getDiscountValue(isBonusPayment: Boolean, bonusPercent: Int?, discount: Int): Int =
        if (isBonusPayment) bonusPercent.orValue(0) else discount

    private fun formatPrice(price: Long?): String {
        // A null price gives an empty string rather than a formatted zero.
        return price?.let { costFormatter.priceFormatter.format(it, false, true) }
            .orEmpty()
    }

    @DrawableRes
    private fun getRegionBackground(index: Int, lastIndex: Int) = when {
        lastIndex == 0 -> R.drawable.vas_bg_region_one_selector
        index == 0 -> R.drawable.vas_bg_region_first_selector
        index == lastIndex -> R.drawable.vas_bg_region_last_selector
        else -> R.drawable.vas_bg_region_middle_selector
    }

    private companion object {
        /**
         * Always returns one plan, the match or else the first, so it needs a non-empty list.
         */
        private fun filterPlansByPlaceId(
            list: List<PromotionPlan>,
            id: String
        ): List<PromotionPlan> = list.find { it.placeId == id }.run { listOf(this ?: list[0]) }
    }
}
