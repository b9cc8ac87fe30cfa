/*
 * Converts the network DTO for an active-seller promotion into the domain model. map is the entry
 * point. It maps each promotion type DTO, in order, into the shared PromotionType and copies the
 * three benefit amounts field by field. The class holds no state, so one injected instance can
 * serve any number of calls.
 */
package com.selmetec.youla.active_seller_vas.domain.models

import com.selmetec.youla.active_seller_vas.data.models.ActiveSellerVasPromotionDto
import com.selmetec.youla.active_seller_vas.data.models.ActiveSellerVasPromotionTypeDto
import com.selmetec.youla.models.dto.PromotionType
import javax.inject.Inject

class ActiveSellerVasPromotionMapper @Inject constructor() {
    /**
     * List.map keeps the DTO order, and an empty DTO promotions list gives an empty promotions
     * list here.
     */
    fun map(model: ActiveSellerVasPromotionDto): ActiveSellerVasPromotion =
        ActiveSellerVasPromotion(
            promotions = model.promotions.map(::toPromotionType),
            benefitData = mapBenefitData(model.benefitData)
        )

    /**
     * Amounts are copied without range checks, so a value such as amountUsed greater than
     * amountAvailable passes through unchanged.
     */
    private fun mapBenefitData(dto: ActiveSellerVasPromotionDto.BenefitDataDto) =
        ActiveSellerVasPromotion.BenefitData(
            amountUsed = dto.amountUsed,
            amountAvailable = dto.amountAvailable,
            amountOriginal = dto.amountOriginal
        )


    /**
     * Fields not copied from the DTO get fixed values: priceDiscount, bonusCostFrom,
     * bonusCountFrom, tariffParams, geoType and autoRenewal are null, plans is empty and hasTrial
     * is false. Code reading a PromotionType built here sees only these values.
     */
    private fun toPromotionType(dto: ActiveSellerVasPromotionTypeDto): PromotionType =
        PromotionType(
            id = dto.id,
            name = dto.name,
            subtitle = dto.subtitle,
            alias = dto.alias,
            popupUrl = dto.popupUrl,
            durationDescription = dto.durationDescription,
            durationText = dto.durationText,
            isDefault = dto.isDefault,
            priceMin = dto.priceMin,
            originalPriceMin = dto.originalPriceMin,
            priceDiscount = null,
            discount = dto.discount,
            buttonText = dto.buttonText,
            mainIcon = dto.mainIcon,
            popupIcon = dto.popupIcon,
            bonusPercent = dto.bonusPercent,
            bonusCostFrom = null,
            bonusCountFrom = null,
            plans = emptyList(),
            tariffParams = null,
            geoType = null,
            category = dto.category,
            hasTrial = false,
            autoRenewal = null
        )
}
