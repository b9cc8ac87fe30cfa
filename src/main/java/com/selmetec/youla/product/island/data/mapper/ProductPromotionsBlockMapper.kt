/*
 * Converts a promotions block fragment into the domain promotions item. Each promotion is mapped
 * with toPromotion, which relies on the enum helpers here for its status, its source and its
 * nested autopromotion type. Every server enum value without a matching domain constant falls back
 * to UNKNOWN instead of failing. The list is mapped in full, so nothing is filtered out and the
 * order of the fragment is kept.
 */
package com.selmetec.youla.product.island.data.mapper

import com.selmetec.youla.fragment.ProductPromotionsBlock
import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.type.ProductAutoPromotionType
import com.selmetec.youla.type.PromotionSource
import com.selmetec.youla.type.PromotionStatus

/**
 * PREMIUM, TURBO and SUPER map by name; anything else becomes UNKNOWN.
 */
fun ProductAutoPromotionType.toType(): ProductBlock.PromotionsItem.Type {
    return when (this) {
        ProductAutoPromotionType.PREMIUM -> ProductBlock.PromotionsItem.Type.PREMIUM
        ProductAutoPromotionType.TURBO -> ProductBlock.PromotionsItem.Type.TURBO
        ProductAutoPromotionType.SUPER -> ProductBlock.PromotionsItem.Type.SUPER
        else -> ProductBlock.PromotionsItem.Type.UNKNOWN
    }
}

fun ProductPromotionsBlock.Autopromotion.toAutoPromotion(): ProductBlock.PromotionsItem.Autopromotion {
    return ProductBlock.PromotionsItem.Autopromotion(
        isEnabled = isEnabled,
        type = type.toType()
    )
}

/**
 * The ten listed statuses map one to one; any other value becomes UNKNOWN.
 */
fun PromotionStatus.toStatus(): ProductBlock.PromotionsItem.StatusType {
    return when (this) {
        PromotionStatus.ACTIVE -> ProductBlock.PromotionsItem.StatusType.ACTIVE
        PromotionStatus.BLOCKED -> ProductBlock.PromotionsItem.StatusType.BLOCKED
        PromotionStatus.ENDED -> ProductBlock.PromotionsItem.StatusType.ENDED
        PromotionStatus.FAILED -> ProductBlock.PromotionsItem.StatusType.FAILED
        PromotionStatus.NEW -> ProductBlock.PromotionsItem.StatusType.NEW
        PromotionStatus.NONE -> ProductBlock.PromotionsItem.StatusType.NONE
        PromotionStatus.PAID -> ProductBlock.PromotionsItem.StatusType.PAID
        PromotionStatus.PAUSED -> ProductBlock.PromotionsItem.StatusType.PAUSED
        PromotionStatus.PAYMENT_ACCEPTED -> ProductBlock.PromotionsItem.StatusType.PAYMENT_ACCEPTED
        PromotionStatus.PAYMENT_WAITING -> ProductBlock.PromotionsItem.StatusType.PAYMENT_WAITING
        else -> ProductBlock.PromotionsItem.StatusType.UNKNOWN
    }
}

/**
 * The source enum is reduced to a single flag: only TARIFF gives true.
 */
fun PromotionSource.isFromTariff(): Boolean
        = this == PromotionSource.TARIFF

fun ProductPromotionsBlock.Promotion.toPromotion(): ProductBlock.PromotionsItem.Promotion {
    // Fields pass through unchanged except for status, source and autopromotion, which are
    // converted. autopromotion is mapped without a null check.
    return ProductBlock.PromotionsItem.Promotion(
        id = id,
        title = title,
        status = status.toStatus(),
        statusText = statusText,
        infoText = infoText,
        infoTitle = infoTitle,
        iconUrl = iconUrl,
        timeToFinish = timeToFinish,
        progress = progress,
        isFromTariff = source.isFromTariff(),
        canAutoProlong = canAutoProlong,
        autopromotion = autopromotion.toAutoPromotion()
    )
}

fun ProductPromotionsBlock.toPromotions(): ProductBlock.PromotionsItem {
    return ProductBlock.PromotionsItem(
        id = id,
        promotions = promotions.map { it.toPromotion() }
    )
}
