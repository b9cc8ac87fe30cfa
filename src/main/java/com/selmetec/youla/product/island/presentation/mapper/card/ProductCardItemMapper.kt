/*
 * Turns a product list entry into a card adapter item. Price strings come from ProductPriceMapper,
 * favorite state comes from ProductCardFavoriteMapper, and the bottom badge is converted by a
 * local extension.
 */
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
     * The top badge fills discountBadge only when it is a Discount, otherwise it is null. Every
     * card is created with isViewed false and a transparency model built from false, whatever the
     * entry holds.
     */
    fun map(item: ProductBlock.ProductList.ProductBlockItem) = ProductCardAdapterItem(
        price = priceMapper.priceToString(item.price),
        oldPrice = priceMapper.originalPriceToStringOrEmpty(item.price),
        productId = item.id,
        name = item.name,
        imageUrl = item.imageUrl,
        isSafeDeal = item.isSafeDeal,
        discountBadge = (item.badgeTop as? ProductBadge.Discount)?.title,
        bottomBadge = item.badgeBottom?.toBadge(),
        favInfo = favoriteMapper.map(item),
        isViewed = false,
        transparencyModel = ProductItemTransparencyModel(false)
    )

    /**
     * A Delivery badge becomes a Badge with hasDelivery set. A Text badge uses its text as the
     * title. Any other badge kind returns null, so the card gets no bottom badge.
     */
    private fun ProductBadge.toBadge(): Badge? = when (this) {
        is ProductBadge.Delivery -> Badge(
            title = title,
            hasDelivery = true,
        )
        is ProductBadge.Text -> Badge(
            title = text,
        )
        else -> null
    }
}
