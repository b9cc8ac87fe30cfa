package com.selmetec.youla.features.feed.domain.mapper

import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.presentation.adapters.product.model.ProductItemMeta
import com.selmetec.youla.utils.ktx.getProductStatus
import io.reactivex.functions.Function
import javax.inject.Inject

/**
 * Builds the product meta for a feed item straight from the entity, with no extra lookups.
 */
class ProductEntityMetaMapper @Inject constructor() : Function<ProductEntity, ProductItemMeta> {
    override fun apply(pe: ProductEntity): ProductItemMeta = with(pe) {
        ProductItemMeta(
            id = id,
            name = name,
            isCanBuy = isCanBuy,
            category = category,
            subcategory = subcategory,
            ownerId = owner?.id,
            engineName = engine,
            type = type,
            linkedId = linkedId,
            promotionType = promotionType.toInt(),
            status = getProductStatus(),
            price = price,
            firstImgUrl = firstImgUrl,
            isSold = isSold,
            isBlocked = isBlocked,
            isDeleted = isDeleted,
            isArchived = isArchived,
            isExpiring = isExpiring,
            discountedPrice = discountedPrice,
            discount = discount,
            priceText = priceText
        )
    }
}
