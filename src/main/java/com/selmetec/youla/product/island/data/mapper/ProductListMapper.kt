/*
 * Converts a product-list fragment into the domain list block. The view type is translated, and
 * each product becomes a card item carrying the list-level meta for analytics. Products are keyed
 * by id, so when two share an id the later one replaces the earlier in the map.
 */
package com.selmetec.youla.product.island.data.mapper

import com.selmetec.youla.fragment.ProductList
import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.type.ProductListViewType

private fun ProductListViewType.toListViewType() : ProductBlock.ProductList.ListViewType {
    return when (this) {
        ProductListViewType.HORIZONTAL -> ProductBlock.ProductList.ListViewType.HORIZONTAL
        ProductListViewType.VERTICAL -> ProductBlock.ProductList.ListViewType.VERTICAL
        // The else branch also sends any value not listed here to UNKNOWN.
        ProductListViewType.UNKNOWN__ -> ProductBlock.ProductList.ListViewType.UNKNOWN
        else -> ProductBlock.ProductList.ListViewType.UNKNOWN
    }
}

/**
 * Uses the first image URL, or empty text when there are no images, and sets promotionType to 0
 * when search analytics are absent. similarType and simQid come from the shared list meta, so
 * every item in one list carries the same values.
 */
private fun ProductList.Product.toProductBlockItem(meta: ProductList.ProductListMeta) : ProductBlock.ProductList.ProductBlockItem {
    return ProductBlock.ProductList.ProductBlockItem(
        id = id,
        name = name,
        imageUrl = images.firstOrNull()?.url.orEmpty(),
        isFavorite = isFavorite,
        isSafeDeal = isSafeDeal,
        canShowFavorites = canShowFavorites,
        badgeTop = badgeTop?.productBlockBadge?.toProductBadge(),
        badgeBottom = badgeBottom?.productBlockBadge?.toProductBadge(),
        price = price.cardPrice.toProductPrice(),
        type = type,
        analyticsParams = ProductBlock.ProductList.ProductBlockItem.AnalyticsParams(
            similarType = meta.similarType,
            simQid = meta.simQid,
            promotionType = searchAnalytics?.promotionType ?: 0
        )
    )
}

fun ProductList.toProductList() : ProductBlock.ProductList {
    return ProductBlock.ProductList(
        id = id,
        listViewType = productListView.toListViewType(),
        title = title,
        products = products.associate { it.id to it.toProductBlockItem(productListMeta) }
    )
}
