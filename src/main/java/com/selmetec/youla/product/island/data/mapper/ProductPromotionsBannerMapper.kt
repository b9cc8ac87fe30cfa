/*
 * Copies a promotions banner fragment into the domain banner block, lifting the nested
 * promotionBanner fields up beside the block id.
 */
package com.selmetec.youla.product.island.data.mapper

import com.selmetec.youla.fragment.ProductPromotionsBanner
import com.selmetec.youla.product.island.domain.model.ProductBlock

fun ProductPromotionsBanner.toPromotionsBanner(): ProductBlock.PromotionsBanner {
    return ProductBlock.PromotionsBanner(
        id = id,
        alias = promotionBanner.alias,
        description = promotionBanner.description,
        title = promotionBanner.title,
        iconUrl = promotionBanner.iconUrl
    )
}
