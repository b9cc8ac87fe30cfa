/*
 * Builds a ProductItemMeta from a feed product fragment, its optional analytics and a status
 * computed by the caller. Identity, category, owner, price and first-image fields come from the
 * product. Engine, promotion type and the sold, blocked, deleted, archived and expiring flags come
 * from analytics, and fall back to null, 0 or false when analytics is absent.
 */
package com.selmetec.youla.feed.product

import com.selmetec.youla.feed.product.api.MetaFromFeedProductMapper
import com.selmetec.youla.fragment.FeedProduct
import com.selmetec.youla.fragment.ProductAnalytics
import com.selmetec.youla.presentation.adapters.product.model.ProductItemMeta
import com.selmetec.youla.utils.ktx.discountedPrice
import javax.inject.Inject

class MetaFromFeedProductMapperImpl @Inject constructor(): MetaFromFeedProductMapper {

    override fun map(
            pe: FeedProduct,
            pa: ProductAnalytics?,
            productStatus: Int
    ): ProductItemMeta {
        // An empty image list gives an empty URL instead of throwing from first().
        val imageUrl = if (pe.images.isNotEmpty()) pe.images.first().image.url else ""
        val owner = pe.owner.productUser
        // productCanBuy is always true here, and the last two positional arguments are passed as
        // null and false.
        return ProductItemMeta(
                productId = pe.id,
                productName = pe.name,
                productCanBuy = true,
                categoryId = pe.category.toString(),
                subCategoryId = pe.subcategory.toString(),
                ownerId = owner.id,
                engine = pa?.engine,
                type = pe.type,
                linkedId = pe.linkedId,
                status = productStatus,
                promotionType = pa?.promotionType ?: 0,
                price = pe.price.realPriceLong,
                firstImageUrl = imageUrl,
                isSold = pa?.isSold ?: false,
                isBlocked = pa?.isBlocked ?: false,
                isDeleted = pa?.isDeleted ?: false,
                isArchived = pa?.isArchived ?: false,
                isExpiring = pa?.isExpiring ?: false,
                discountedPrice = pe.price.discountedPrice(),
                discount = pe.price.discount ?: 0,
                priceText = pe.price.realPriceText,
                null,
                false)
    }
}
