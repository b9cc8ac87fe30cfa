/*
 * Turns one PromotionType into a VasPromotionItem, the display model for one promotion offer on a
 * product. The public map call first decides which pricing case applies: trial, tariff promotion,
 * tariff payment, or a plain money or bonus price. From that case it derives the price line, the
 * old-price line, the discount, the details popup and the preview animation and position.
 * Formatting helpers come from VasBaseMapper. The analytics and confirmation data come from
 * VasPromotionMetaMapper, which receives the trial flags and price text already worked out here
 * and reuses them.
 */
package com.selmetec.youla.domain.mappers

import com.selmetec.youla.VasContract.ALIAS
import com.selmetec.youla.data.model.product.VasProduct
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.features.vas.R
import com.selmetec.youla.models.dto.PromotionType
import com.selmetec.youla.models.dto.TariffInfo
import com.selmetec.youla.models.dto.promotions.TrialData
import com.selmetec.youla.models.presentation.PreviewCardAnimation
import com.selmetec.youla.models.presentation.PreviewCardPosition
import com.selmetec.youla.models.presentation.VasOfferItem
import com.selmetec.youla.models.presentation.VasPopupItem
import com.selmetec.youla.models.presentation.VasPromotionItem
import com.selmetec.youla.presentation.model.toAutoRenewalBlock
import com.selmetec.youla.utils.CostFormatter
import javax.inject.Inject

class VasPromotionMapper @Inject constructor(
        costFormatter: CostFormatter,
        private val resourcesProvider: ResourceProvider,
        private val metaMapper: VasPromotionMetaMapper
) : VasBaseMapper(resourcesProvider, costFormatter) {

    /**
     * Resolved once at construction. Only the tariff-payment popup uses it, as the title of its
     * remaining-count row.
     */
    private val countUpTitle: String = resourcesProvider.getString(R.string.vas_let_count_up_title)

    /**
     * selectedAlias is only handed to isSelected, and trialOfferItem is copied through unchanged.
     * isAdditionAvailable gates the tariff-promotion case below and is also forwarded to the meta
     * mapper.
     */
    fun map(
            promotionType: PromotionType,
            tariffInfo: TariffInfo? = null,
            product: VasProduct,
            isBonusPayment: Boolean,
            selectedAlias: String,
            trialOfferItem: VasOfferItem? = null,
            isAdditionAvailable: Boolean
    ): VasPromotionItem {
        val alias = promotionType.alias
        // True only when tariffParams exists and asks to pay with the tariff. A null tariffParams
        // counts as false.
        val isTariffPay = promotionType.tariffParams?.useTariffForPayment == true
        // The meta mapper derives isTariffPromotion from the alias alone, but this flag also needs
        // isAdditionAvailable. When additions are unavailable, a tariff alias falls through to the
        // tariff-pay or plain price branches.
        val isTariffPromotion = isAdditionAvailable && ALIAS.isTariffPromotion(alias)
        val hasTrial = promotionType.hasTrial
        // Takes the trial data of the first plan that carries any. If hasTrial is set but no plan
        // has trial data, the result is null.
        val trialData = if (hasTrial) {
            promotionType.plans.find { it.trialData != null }?.trialData
        } else {
            null
        }
        // Paying with bonuses turns off the trial view even when trial data exists. A true isTrial
        // therefore guarantees that trialData is non-null, which the !! below relies on.
        val isTrial = hasTrial && trialData != null && !isBonusPayment

        // Branches are checked in order: a trial wins over a tariff promotion, which wins over
        // tariff payment. For example, a tariff-pay promotion with availablePromotionCount 3 and
        // size 10 gets the available-count string formatted with 3 and 10.
        val priceText = when {
            isTrial -> {
                getPrice(trialData!!.cost.toLong())
            }

            isTariffPromotion -> {
                getTariffPayText(promotionType.tariffParams)
            }

            isTariffPay -> {
                val count = promotionType.tariffParams?.size ?: 0
                val availableCount = promotionType.tariffParams?.availablePromotionCount ?: 0
                resourcesProvider.getString(R.string.vas_available_count_text, availableCount, count)
            }

            else -> {
                getPrice(isBonusPayment, promotionType.bonusCostFrom, promotionType.priceMin)
            }
        }

        // A trial supplies its own discount percent when it has one. Otherwise getPercent picks
        // the percent from the bonus percent or the money discount.
        val discount = if (isTrial && trialData?.discountPercent != null) {
            trialData.discountPercent
        } else {
            getPercent(isBonusPayment, promotionType.bonusPercent, promotionType.discount)
        }
        // In the trial case this line holds the trial's cost description plus a trailing space
        // rather than an old price, which is why isOldPriceCrossed is false for trials. Tariff
        // promotions get no old-price text, and a missing originalPriceMin is passed as 0.
        val payInfoDiscount =
                when {
                    isTrial -> {
                        if (trialData != null) "${trialData.costDescription} " else ""
                    }

                    !isTariffPromotion -> {
                        getOldPrice(isBonusPayment, promotionType.bonusPercent, promotionType.discount, promotionType.originalPriceMin ?: 0)
                    }

                    else -> {
                        ""
                    }
                }

        // Trials show no duration. For every other case the duration text gets a leading bullet
        // separator.
        val durationText = if (isTrial) null else " • ${promotionType.durationText}"

        val popupItem = createPopupItem(isBonusPayment, promotionType, isTrial, trialData)

        // The details popup is offered only outside both tariff cases and only when hasDetails
        // accepts the discount. Super and premium aliases get a border, and the same main icon
        // feeds both the card icon and the auto-renewal block.
        return VasPromotionItem(
                id = promotionType.id,
                type = promotionType.alias,
                title = promotionType.name,
                duration = durationText,
                description = promotionType.durationDescription,
                discount = getDiscountPercent(discount),
                price = priceText,
                oldPrice = payInfoDiscount,
                isOldPriceCrossed = !isTrial,
                productImagesUrls = product.productImagesUrls,
                iconPromotionUrl = promotionType.mainIcon?.and.orEmpty(),
                hasDetailsPopup = !isTariffPromotion && !isTariffPay && hasDetails(discount),
                popupData = popupItem,
                buttonText = getBtnString(),
                isBonusPayment = isBonusPayment,
                isBoost = false,
                isSelected = isSelected(promotionType.alias, promotionType.isDefault, selectedAlias),
                hasBorder = ALIAS.isPremium(promotionType.alias) || ALIAS.isSuper(promotionType.alias),
                imageWrapperCardRes = R.drawable.im_vas_phone_up_card,
                animations = createPreviewAnimation(promotionType.alias),
                previewCardPosition = createPreviewPosition(promotionType.alias),
                trialOffer = trialOfferItem,
                autoRenewal = promotionType.autoRenewal.toAutoRenewalBlock(promotionType.mainIcon?.and.orEmpty()),
                meta = metaMapper.map(promotionType, tariffInfo, isBonusPayment, product, hasTrial, isTrial, trialData, priceText, isAdditionAvailable)
        )
    }

    /**
     * Alias checks run in the order super, premium, turbo. Any other alias, or a null one, gets
     * the default animation.
     */
    private fun createPreviewAnimation(alias: String?): PreviewCardAnimation =
            when {
                ALIAS.isSuper(alias.orEmpty()) -> PreviewCardAnimation(
                        R.animator.vas_preview_super_slide_left,
                        3)

                ALIAS.isPremium(alias.orEmpty()) -> PreviewCardAnimation(
                        R.animator.vas_preview_premium_fade,
                        2)

                ALIAS.isTurbo(alias.orEmpty()) -> PreviewCardAnimation(
                        R.animator.vas_preview_turbo_translation,
                        1)

                else -> PreviewCardAnimation()
            }

    /**
     * Only turbo gets the second preview position. Super, premium and every other alias, null
     * included, use the first.
     */
    private fun createPreviewPosition(alias: String?): PreviewCardPosition =
            when {
                ALIAS.isSuper(alias.orEmpty()) -> prepareFirstPositionPreview()

                ALIAS.isPremium(alias.orEmpty()) -> prepareFirstPositionPreview()

                ALIAS.isTurbo(alias.orEmpty()) -> prepareSecondPositionPreview()

                else -> prepareFirstPositionPreview()
            }

    /**
     * Builds one of three popups: a trial price breakdown, a tariff remaining-count popup, or the
     * regular price, discount and total breakdown.
     */
    private fun createPopupItem(
            isBonusPayment: Boolean,
            promotionType: PromotionType,
            isTrial: Boolean,
            trialData: TrialData?,
    ): VasPopupItem {
        // Trial breakdown example: with originalPriceMin 500 and trial cost 100, the rows read
        // price 500, discount -400 and total 100, each run through getPrice.
        return if (isTrial && trialData != null) {
            VasPopupItem(
                    type = promotionType.alias,
                    title = null,
                    firstStringTitle = resourcesProvider.getString(R.string.vas_popup_price_title),
                    firstStringValue = getPrice(promotionType.originalPriceMin),
                    secondStringTitle = getPopupPromotionTitleString(),
                    secondStringValue = "-" + getPrice(promotionType.originalPriceMin!! - trialData.cost),
                    thirdStringTitle = getPopupTotalPriceTitleString(),
                    thirdStringValue = getPrice(trialData.cost.toLong()),
                    fourthStringTitle = null,
                    fourthStringValue = null
            )
        } else {
            val tariffParams = promotionType.tariffParams
            // This branch is chosen whenever the tariff pays for the promotion, even when the
            // alias is not a tariff promotion.
            if (tariffParams != null && tariffParams.useTariffForPayment) {
                // Shows only the tariff name and the remaining count, size minus used. For
                // example, size 10 and used 3 give "7".
                VasPopupItem(
                        type = promotionType.alias,
                        title = tariffParams.tariffName,
                        firstStringTitle = countUpTitle,
                        firstStringValue = String.format("%s", tariffParams.size - tariffParams.used),
                        secondStringTitle = null,
                        secondStringValue = null,
                        thirdStringTitle = null,
                        thirdStringValue = null,
                        fourthStringTitle = null,
                        fourthStringValue = null
                )
            } else {
                // The original price is struck through, since the discount and total rows follow.
                VasPopupItem(
                        type = promotionType.alias,
                        title = null,
                        firstStringTitle = getPopupPriceTitleString(),
                        firstStringValue = getPrice(promotionType.originalPriceMin),
                        firstStringValueStrike = true,
                        secondStringTitle =
                        if (isBonusPayment) getPopupDiscountBonusTitleString()
                        else String.format(getPopupDiscountTitleString(), promotionType.discount),
                        secondStringValue =
                        if (isBonusPayment) "-${promotionType.bonusCountFrom}"
                        else promotionType.originalPriceMin?.let { "-" + getPrice(it - promotionType.priceMin) },
                        thirdStringTitle = getPopupTotalPriceTitleString(),
                        thirdStringValue = getPrice(isBonusPayment,
                                promotionType.bonusCostFrom,
                                promotionType.priceMin),
                        fourthStringTitle = null,
                        fourthStringValue = null
                )
            }
        }
    }
}
