/*
 * Shared base for the VAS mappers. Every localized string is resolved once at construction, and
 * subclasses read them through getters. The helpers choose between bonus and discount percentages,
 * format prices without a currency symbol, resolve selection, build the tariff usage text, and
 * supply the dimension resources for the first and second preview card positions.
 */
package com.selmetec.youla.domain.mappers

import com.selmetec.youla.base.utils.ktx.orValue
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.features.vas.R
import com.selmetec.youla.models.dto.TariffPayParams
import com.selmetec.youla.models.presentation.PreviewCardPosition
import com.selmetec.youla.utils.CostFormatter

/**
 * All strings are read while the object is constructed, so the ResourceProvider must be usable
 * when a subclass is created.
 */
abstract class VasBaseMapper(resourcesProvider: ResourceProvider, private val costFormatter: CostFormatter) {
    private val popupPriceTitleText: String =
            resourcesProvider.getString(R.string.vas_popup_price_title)
    private val popupBonusTitleText: String =
            resourcesProvider.getString(R.string.vas_popup_bonus_title)
    private val popupDiscountTitleText: String =
            resourcesProvider.getString(R.string.vas_discount_n_percent)
    private val popupPromotionTitleText: String =
            resourcesProvider.getString(R.string.vas_promotion)
    private val popupTotalPriceTitleText: String =
            resourcesProvider.getString(R.string.vas_popup_total_price_title)
    private val btnText: String = resourcesProvider.getString(R.string.vas_btn_text)
    private val discountPercentText: String = resourcesProvider.getString(R.string.vas_discount_percent)
    private val availableCountText: String = resourcesProvider.getString(R.string.vas_available_count_text)

    protected fun hasDetails(discount: Int): Boolean = discount > 0

    /**
     * For a bonus payment the discount is ignored. For example, isBonusPayment true with
     * bonusPercent null and discount 15 gives 0.
     */
    protected fun getPercent(isBonusPayment: Boolean, bonusPercent: Int?, discount: Int): Int =
            if (isBonusPayment) {
                bonusPercent.orValue(0)
            } else {
                discount
            }

    /**
     * Zero or a negative percent gives an empty string. Otherwise the percent is inserted into the
     * discount template.
     */
    protected fun getDiscountPercent(percent: Int): String =
            if (percent > 0) {
                String.format(discountPercentText, percent)
            } else ""

    /**
     * The old price is shown only when both the effective percent and oldCost are positive. For
     * example, a bonus payment with bonusPercent 10 and oldCost 500 gives the formatted 500. A
     * non-bonus payment with discount 0 gives an empty string.
     */
    protected fun getOldPrice(isBonusPayment: Boolean, bonusPercent: Int?, discount: Int, oldCost: Long): String =
            if (getPercent(isBonusPayment, bonusPercent, discount) > 0 && oldCost > 0) {
                getPrice(oldCost)
            } else ""

    /**
     * The cost chosen by getCost is formatted by the Long? overload below.
     */
    protected fun getPrice(
            isBonusPayment: Boolean,
            bonusCost: Long?,
            discountCost: Long?,
            originalCost: Long? = null
    ): String =
            getPrice(getCost(isBonusPayment, bonusCost, discountCost, originalCost))

    /**
     * A non-empty selectedAlias overrides basicSelected. For example, selectedAlias "x" with alias
     * "y" gives false even when basicSelected is true. An empty selectedAlias falls back to
     * basicSelected.
     */
    protected fun isSelected(
            alias: String, basicSelected: Boolean,
            selectedAlias: String
    ): Boolean =
            if (selectedAlias.isNotEmpty()) {
                selectedAlias == alias
            } else basicSelected

    /**
     * A null price gives an empty string. Otherwise the price formatter is called with
     * formatFreeString false and no currency symbol.
     */
    protected fun getPrice(price: Long?): String =
        price?.let {
            costFormatter.priceFormatter.format(it, formatFreeString = false, withoutCurrencySymbol = true)
        } ?: ""

    protected fun getBtnString() = btnText

    protected fun getPopupPriceTitleString() = popupPriceTitleText

    protected fun getPopupDiscountBonusTitleString() = popupBonusTitleText

    protected fun getPopupDiscountTitleString() = popupDiscountTitleText

    protected fun getPopupPromotionTitleString() = popupPromotionTitleText

    protected fun getPopupTotalPriceTitleString() = popupTotalPriceTitleText

    /**
     * Cases in order: null params give an empty string. With size 5 and used 2 the template gets 3
     * and 5. With used equal to size it gets 0 and 5. Any other case, such as size 0 or used above
     * size, formats nextPrice, and a null nextPrice gives an empty string.
     */
    protected fun getTariffPayText(params: TariffPayParams?): String {
        return when {
            params == null -> ""
            params.size > 0 && params.used < params.size ->
                String.format(availableCountText, params.size - params.used, params.size)
            params.size > 0 && params.used == params.size ->
                String.format(availableCountText, 0, params.size)
            else -> params.nextPrice?.toLong().run { getPrice(this) }
        }
    }

    /**
     * Dimension resource ids that place a preview card in the second position. They have the same
     * six fields as the first position, taken from the second-position resource set.
     */
    protected fun prepareSecondPositionPreview() = PreviewCardPosition(
            cardWrapperMarginTop = R.dimen.vas_second_preview_card_wrapper_margin_top,
            cardWrapperMarginEnd = R.dimen.vas_second_preview_card_wrapper_margin_end,
            cardPreviewMarginTop = R.dimen.vas_second_preview_card_image_margin_top,
            cardPreviewMarginEnd = R.dimen.vas_second_preview_card_image_margin_end,
            cardBorderBoldMarginTop = R.dimen.vas_second_preview_card_bold_border_margin_top,
            cardBorderBoldMarginEnd = R.dimen.vas_second_preview_card_bold_border_margin_end
    )

    /**
     * Dimension resource ids that place a preview card in the first position.
     */
    protected fun prepareFirstPositionPreview() = PreviewCardPosition(
            cardWrapperMarginTop = R.dimen.vas_first_preview_card_wrapper_margin_top,
            cardWrapperMarginEnd = R.dimen.vas_first_preview_card_wrapper_margin_end,
            cardPreviewMarginTop = R.dimen.vas_first_preview_card_image_margin_top,
            cardPreviewMarginEnd = R.dimen.vas_first_preview_card_image_margin_end,
            cardBorderBoldMarginTop = R.dimen.vas_first_preview_card_bold_border_margin_top,
            cardBorderBoldMarginEnd = R.dimen.vas_first_preview_card_bold_border_margin_end
    )
}
