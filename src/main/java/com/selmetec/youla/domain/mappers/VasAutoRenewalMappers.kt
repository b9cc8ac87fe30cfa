/*
 * Extension functions that convert auto-promotion data into the domain auto-renewal entity. Status
 * and type are each translated enum by enum, with an UNKNOWN fallback.
 */
package com.selmetec.youla.domain.mappers

import com.selmetec.youla.fragment.ProductAutoPromotions
import com.selmetec.youla.models.domain.VasAutoRenewalEntity
import com.selmetec.youla.models.domain.VasAutoRenewalStatus
import com.selmetec.youla.models.domain.VasType
import com.selmetec.youla.type.ProductAutoPromotionStatus
import com.selmetec.youla.type.ProductAutoPromotionType

/**
 * Status and type are converted independently by the two functions below.
 */
fun ProductAutoPromotions.AutoPromotion.toVasAutoRenewalEntity(): VasAutoRenewalEntity =
    VasAutoRenewalEntity(
        status.toVasAutoRenewalStatus(),
        type.toVasType()
    )

/**
 * Any status other than the four listed falls to UNKNOWN, including values added to the source
 * enum later.
 */
fun ProductAutoPromotionStatus.toVasAutoRenewalStatus(): VasAutoRenewalStatus =
    when(this) {
        ProductAutoPromotionStatus.DISABLED -> VasAutoRenewalStatus.DISABLED
        ProductAutoPromotionStatus.ENABLED -> VasAutoRenewalStatus.ENABLED
        ProductAutoPromotionStatus.NOT_ENOUGH_LIMITS -> VasAutoRenewalStatus.NOT_ENOUGH_LIMITS
        ProductAutoPromotionStatus.FAILED -> VasAutoRenewalStatus.FAILED
        else -> VasAutoRenewalStatus.UNKNOWN
    }

/**
 * Any type other than PREMIUM, TURBO or SUPER maps to VasType.UNKNOWN.
 */
fun ProductAutoPromotionType.toVasType(): VasType =
    when(this) {
        ProductAutoPromotionType.PREMIUM -> VasType.PREMIUM
        ProductAutoPromotionType.TURBO -> VasType.TURBO
        ProductAutoPromotionType.SUPER -> VasType.SUPER
        else -> VasType.UNKNOWN
    }
