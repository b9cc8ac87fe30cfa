/*
 * Turns a Boost promotion, together with product, tariff and selection context, into a
 * VasPromotionItem card for the promotion screen. map picks one of three price modes in priority
 * order: tariff boost when additions are available, then tariff payment, then money or bonus
 * price. From that mode it derives the discount, old price and popup flag, and it fills in fixed
 * boost visuals. The details popup comes from buildPopupItem and the payment meta from
 * VasBoostMetaMapper, and both get the same boost and bonus flag.
 */
package com.selmetec.youla.domain.mappers

import com.selmetec.youla.VasContract
import com.selmetec.youla.data.model.product.VasProduct
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.features.vas.R
import com.selmetec.youla.models.dto.TariffInfo
import com.selmetec.youla.models.dto.promotions.Boost
import com.selmetec.youla.models.presentation.PreviewCardAnimation
import com.selmetec.youla.models.presentation.VasPopupItem
import com.selmetec.youla.models.presentation.VasPromotionItem
import com.selmetec.youla.presentation.model.toAutoRenewalBlock
import com.selmetec.youla.utils.CostFormatter
import javax.inject.Inject

class VasBoostMapper @Inject constructor(
    costFormatter: CostFormatter,
    private val resourcesProvider: ResourceProvider,
    private val metaMapper: VasBoostMetaMapper
) : VasBaseMapper(resourcesProvider, costFormatter) {

    /**
     * Resolved once at construction and reused for every tariff popup, so the provider must
     * already serve strings when the mapper is injected.
     */
    private val countUpTitle = resourcesProvider.getString(R.string.vas_let_count_up_title)

    /**
     * Two popup layouts. With tariff payment it shows the tariff name and the remaining count,
     * size minus used (size 10 and used 3 give "7"). Otherwise it shows a price breakdown: the
     * struck-through original price, a discount line and the total. The discount line shows the
     * raw bonusCountFrom for bonus payment, or else the formatted priceOrig minus price (500 and
     * 400 give minus 100).
     */
    private fun Boost.buildPopupItem(
        isBonusPayment: Boolean
    ): VasPopupItem {
        // A null tariffParams counts as no tariff payment and falls through to the price
        // breakdown.
        if(tariffParams?.useTariffForPayment == true) {
            return VasPopupItem(
                type = alias,
                title = tariffParams.tariffName,
                firstStringTitle = countUpTitle,
                firstStringValue = String.format("%s", tariffParams.size - tariffParams.used),
                firstStringValueStrike = false,
                secondStringTitle = null,
                secondStringValue = null,
                thirdStringTitle = null,
                thirdStringValue = null,
                fourthStringTitle = null,
                fourthStringValue = null
            )
        } else return VasPopupItem(
            type = alias,
            title = null,
            firstStringTitle = getPopupPriceTitleString(),
            firstStringValue = getPrice(priceOrig),
            firstStringValueStrike = true,
            secondStringTitle = if (isBonusPayment) getPopupDiscountBonusTitleString() else String.format(getPopupDiscountTitleString(), discount),
            secondStringValue = if (isBonusPayment) "-${bonusCountFrom}" else "-${getPrice(priceOrig - price)}",
            thirdStringTitle = getPopupTotalPriceTitleString(),
            thirdStringValue = getPrice(isBonusPayment, bonusCostFrom, price),
            fourthStringTitle = null,
            fourthStringValue = null
        )
    }

    fun map(
        boost: Boost,
        tariffInfo: TariffInfo?,
        product: VasProduct,
        isBonusPayment: Boolean,
        selectedAlias: String,
        isAdditionAvailable: Boolean
    ): VasPromotionItem = with(boost) {
        val isTariffPay = tariffParams?.useTariffForPayment == true
        // Tariff-boost handling applies only when additions are available; otherwise such an alias
        // falls through to the tariff-pay or price branches.
        val isTariffBoost = isAdditionAvailable && VasContract.ALIAS.isTariffBoost(alias)

        // Branch order matters: a tariff boost that also pays by tariff gets the tariff-boost
        // text, not the available-count text.
        val btnPriceText = when {
            isTariffBoost -> getTariffPayText(tariffParams)
            isTariffPay -> {
                // Missing tariff numbers become 0; available and size are passed to the string in
                // that order, for example 3 and 10.
                val size = tariffParams?.size ?: 0
                val available = tariffParams?.availablePromotionCount ?: 0
                resourcesProvider.getString(R.string.vas_available_count_text, available, size)
            }
            else -> getPrice(isBonusPayment, bonusCostFrom, price)
        }
        val percent = getPercent(isBonusPayment, bonusPercent, discount)
        // Tariff boosts show no crossed-out price, so the old price is the empty string.
        val oldPrice = if (isTariffBoost) "" else getOldPrice(isBonusPayment, bonusPercent, discount, priceOrig)
        val discountPercent = getDiscountPercent(percent)
        // The details popup is offered only in plain price mode, and then only when hasDetails
        // accepts the percent.
        val isPrice = if (!isTariffBoost && !isTariffPay) hasDetails(percent) else false
        // Empty when mainIcon or its and value is null; used both as the promotion icon and for
        // the auto-renewal block.
        val styleType = mainIcon?.and.orEmpty()

        val imageResource = R.drawable.im_vas_phone_up_card
        val cardAnimation = PreviewCardAnimation(
            resourceId = R.animator.vas_preview_boost_slide_up,
            applyForView = 1
        )
        // The unnamed true fills the constructor parameter right after oldPrice. isBoost is always
        // true and hasBorder always false, and the duration gets a bullet prefix.
        VasPromotionItem(
            id = id,
            type = alias,
            title = title.orEmpty(),
            duration = " • $durationText",
            description = durationDescription,
            discount = discountPercent,
            price = btnPriceText,
            oldPrice = oldPrice,
            true,
            productImagesUrls = product.productImagesUrls,
            iconPromotionUrl = styleType,
            hasDetailsPopup = isPrice,
            popupData = buildPopupItem(isBonusPayment),
            buttonText = getBtnString(),
            isBonusPayment = isBonusPayment,
            isBoost = true,
            isSelected = isSelected(alias, isDefault, selectedAlias),
            hasBorder = false,
            imageWrapperCardRes = imageResource,
            animations = cardAnimation,
            previewCardPosition = prepareFirstPositionPreview(),
            trialOffer = null,
            autoRenewal = autoBoost.toAutoRenewalBlock(styleType),
            meta = metaMapper.map(this, tariffInfo, isBonusPayment, product, isAdditionAvailable)
        )
    }

}
