package com.selmetec.youla.product.island.presentation.mapper.card

import com.selmetec.youla.domain.model.badge.Badge
import com.selmetec.youla.presentation.adapters.product.model.ProductItemTransparencyModel
import com.selmetec.youla.product.island.domain.model.ProductBadge
import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.product.island.presentation.mapper.ProductPriceMapper
import com.selmetec.youla.product.presentation.adapter.ProductCardAdapterItem

import javax.inject.Inject

class ProductCardItemMapper @Inject constructor(
    private val priceMapper: ProductPriceMapper,
    private val favoriteMapper: ProductCardFavoriteMapper
) {

    /**
     * Highlighting and transparency are always off for island cards.
     */
    fun map(item: ProductBlock.ProductList.ProductBlockItem) = ProductCardAdapterItem(
        productPrice = priceMapper.priceToString(item.price),
        productOldPrice = priceMapper.originalPriceToStringOrEmpty(item.price),
        productId = item.id,
        productName = item.name,
        productImageUrl = item.imageUrl,
        safeDeal = item.isSafeDeal,
        discountBadgeTitle = (item.badgeTop as? ProductBadge.Discount)?.title,
        badge = item.badgeBottom?.toBadge(),
        favoriteInfo = favoriteMapper.map(item),
        isHighlighted = false,
        transparencyModel = ProductItemTransparencyModel(false)
    )

    /**
     * Only Delivery and Text badges are shown; any other kind maps to null, so the card gets no
     * bottom badge.
     */
    private fun ProductBadge.toBadge(): Badge? = when (this) {
        is ProductBadge.Delivery -> Badge(
            text = title,
            asDelivery = true,
        )
        is ProductBadge.Text -> Badge(
            text = text,
        )
        else -> null
    }
}
