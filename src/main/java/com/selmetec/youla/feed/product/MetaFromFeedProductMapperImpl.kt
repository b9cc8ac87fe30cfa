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
        // A product with no images gets an empty imageUrl instead of failing on first().
        val imageUrl = if (pe.images.isNotEmpty()) pe.images.first().image.url else ""
        val owner = pe.owner.productUser
        // When pa is null, the promotion type and discount percent default to 0 and every status
        // flag to false. engine is left null.
        return ProductItemMeta(
                productId = pe.id,
                payload = pe.name,
                hasCount = true,
                categoryId = pe.category.toString(),
                subcategoryId = pe.subcategory.toString(),
                userId = owner.id,
                engine = pa?.engine,
                productType = pe.type,
                linkedId = pe.linkedId,
                productStatus = productStatus,
                _promotionType = pa?.promotionType ?: 0,
                _price = pe.price.realPriceLong,
                imageUrl = imageUrl,
                isSold = pa?.isSold ?: false,
                isBlocked = pa?.isBlocked ?: false,
                isDeleted = pa?.isDeleted ?: false,
                isArchived = pa?.isArchived ?: false,
                isExpiring = pa?.isExpiring ?: false,
                adjustedPrice = pe.price.discountedPrice(),
                _adjustedPercent = pe.price.discount ?: 0,
                adjustedPriceText = pe.price.realPriceText,
                null,
                false)
    }
}
