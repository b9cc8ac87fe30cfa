/*
 * Flattens a feed product and its optional analytics into a ProductItemMeta purely by position, so
 * this argument order must match the constructor's. Every analytics-derived value falls back to
 * null, 0 or false when pa is null, and the third argument is always true.
 */
package com.selmetec.youla.feed.mapper

import com.selmetec.youla.fragment.FeedProduct
import com.selmetec.youla.fragment.ProductAnalytics
import com.selmetec.youla.presentation.model.ProductItemMeta
import com.selmetec.youla.utils.ktx.discountedPrice
import com.selmetec.youla.utils.ktx.realPrice

class MetaFromFeedProductMapper {

    fun map(
        pe: FeedProduct,
        pa: ProductAnalytics?,
        productStatus: Int
    ): ProductItemMeta {
        return ProductItemMeta(
            pe.id,
            pe.name,
            true,
            pe.category.toString(),
            pe.subcategory.toString(),
            pe.owner.productUser.id,
            pa?.engine,
            pe.type,
            pe.linkedId,
            productStatus,
            pa?.promotionType ?: 0,
            pe.price.realPrice(),
            pe.images.firstOrNull()?.image?.url.orEmpty(),
            pa?.isSold ?: false,
            pa?.isBlocked ?: false,
            pa?.isDeleted ?: false,
            pa?.isArchived ?: false,
            pa?.isExpiring ?: false,
            pe.price.discountedPrice(),
            pe.price.discount ?: 0,
            pe.price.realPriceText,
                null,
                false
        )
    }
}
