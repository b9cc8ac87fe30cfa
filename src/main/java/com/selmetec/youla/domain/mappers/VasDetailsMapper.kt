/*
 * Turns a promotion item into the data for its details screen. The item's optional popup data
 * becomes an ordered list of styled rows, and the remaining display fields are copied across. When
 * the item's meta marks a trial, the duration text and the offer item come from the trial fields
 * instead of the regular ones.
 */
package com.selmetec.youla.domain.mappers

import com.selmetec.youla.models.presentation.VasDetailsInitData
import com.selmetec.youla.models.presentation.VasDetailsRowItem
import com.selmetec.youla.models.presentation.VasPromotionItem

import javax.inject.Inject

class VasDetailsMapper @Inject constructor() {

    fun map(item: VasPromotionItem): VasDetailsInitData {

        val promoTips = mutableListOf<VasDetailsRowItem>()
        // When popupData is null, no rows are built and detailsRows ends up as an empty list.
        item.popupData?.apply {
            if (!title.isNullOrEmpty()) {
                promoTips.add(VasDetailsRowItem(
                        title = title,
                        value = null,
                        isBold = true,
                        isStrikeValue = false))
            }
            // The first line is added whenever popup data exists, even if its title is empty or
            // null.
            promoTips.add(VasDetailsRowItem(
                    title = firstStringTitle,
                    value = firstStringValue,
                    isBold = false,
                    isStrikeValue = firstStringValueStrike))
            if (!secondStringTitle.isNullOrEmpty()) {
                promoTips.add(VasDetailsRowItem(
                        title = secondStringTitle,
                        value = secondStringValue,
                        isBold = false,
                        isStrikeValue = secondStringValueStrike))
            }
            // The third row is bold only when no fourth row follows. With both set, the third is
            // plain and the fourth bold; with only the third, the third is bold. The third and
            // fourth rows are never struck through.
            if (!thirdStringTitle.isNullOrEmpty()) {
                promoTips.add(VasDetailsRowItem(
                        title = thirdStringTitle,
                        value = thirdStringValue,
                        isBold = fourthStringTitle.isNullOrEmpty(),
                        isStrikeValue = false))
            }
            if (!fourthStringTitle.isNullOrEmpty()) {
                promoTips.add(VasDetailsRowItem(
                        title = fourthStringTitle,
                        value = fourthStringValue,
                        isBold = true,
                        isStrikeValue = false))
            }
        }

        // For a trial, duration holds promotionDescriptionRenewalDisabled and offerItem holds
        // trialOffer. Otherwise duration holds the item's own duration and offerItem is null.
        return VasDetailsInitData(
                title = item.title,
                description = item.description,
                duration = if (item.meta.isTrial) item.meta.promotionDescriptionRenewalDisabled else item.duration,
                detailsRows = promoTips,
                type = item.type,
                hasBorder = item.hasBorder,
                productImagesUrls = item.productImagesUrls,
                iconPromotionUrl = item.iconPromotionUrl,
                imageWrapperCardRes = item.imageWrapperCardRes,
                animations = item.animations,
                previewCardPosition = item.previewCardPosition,
                isButtonBuyStyle = item.meta.isTrialForcedPay,
                buttonBuyText = item.meta.promotionButtonText,
                offerItem = if (item.meta.isTrial) item.trialOffer else null
        )
    }

}
