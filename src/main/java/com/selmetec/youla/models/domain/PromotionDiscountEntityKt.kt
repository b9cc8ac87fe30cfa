/*
 * Converts a PromotionDiscountDto into a PromotionDiscountEntity by copying its four fields one to
 * one under the same names.
 */
@file:JvmName("PromotionDiscountEntityKt")

package com.selmetec.youla.models.domain

import com.selmetec.youla.models.dto.PromotionDiscountDto

fun PromotionDiscountDto.toPromotionDiscountEntity(): PromotionDiscountEntity {
    return PromotionDiscountEntity(
        alias = alias,
        iconUrl = iconUrl,
        title = title,
        description = description
    )
}
