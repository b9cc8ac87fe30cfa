/*
 * Copies a product entity's fields into ProductItemMeta, the metadata attached to each product
 * tile. It is an injectable Rx Function, and ProductTileFromEntityMapperImpl calls it once per
 * tile.
 */
package com.selmetec.youla.features.feed.domain.mapper

import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.presentation.adapters.product.model.ProductItemMeta
import com.selmetec.youla.utils.ktx.getProductStatus
import io.reactivex.functions.Function
import javax.inject.Inject

class ProductEntityMetaMapper @Inject constructor() : Function<ProductEntity, ProductItemMeta> {
    /**
     * Most fields are copied directly. Three are derived: ownerId is null when the entity has no
     * owner, promotionType is converted to Int, and status is computed by getProductStatus from
     * the entity's state.
     */
    override fun apply(pe: ProductEntity): ProductItemMeta = with(pe) {
        ProductItemMeta(
            productId = id,
            productName = name,
            productCanBuy = isCanBuy,
            categoryId = category,
            subCategoryId = subcategory,
            ownerId = owner?.id,
            engine = engine,
            type = type,
            linkedId = linkedId,
            promotionType = promotionType.toInt(),
            status = getProductStatus(),
            price = price,
            firstImageUrl = firstImgUrl,
            isSold = isSold,
            isBlocked = isBlocked,
            isDeleted = isDeleted,
            isArchived = isArchived,
            isExpiring = isExpiring,
            discountedPrice = discountedPrice,
            discount = discount,
            priceText = priceText,
            partnerLink = partnerLink,
            partnerAd = isPartnerAd
        )
    }
}
