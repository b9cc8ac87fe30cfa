/*
 * Wraps a promoted product item into a PromotedSuperProductBlockItem for the block layout. It
 * first delegates the whole mapping to the injected PromotedProductItem mapper. It then adds a
 * city-and-date label and a price content description built from that item's price, so the inner
 * mapper's price text is what gets described.
 */
package com.selmetec.youla.feed.product

import com.selmetec.youla.feed.product.api.ProductFromFeedProductMapper
import com.selmetec.youla.fragment.FeedProduct
import com.selmetec.youla.fragment.ProductAnalytics
import com.selmetec.youla.presentation.adapters.product.model.PromotedProductBlockItem
import com.selmetec.youla.presentation.adapters.product.model.PromotedProductItem
import com.selmetec.youla.presentation.adapters.product.model.PromotedSuperProductBlockItem
import com.selmetec.youla.utils.Formatter

class PromotedProductBlockFromFeedProductMapper(
    private val typeFormatter: Formatter,
    private val productMapper: ProductFromFeedProductMapper<PromotedProductItem>
) : ProductFromFeedProductMapper<PromotedProductBlockItem> {

    override fun map(
        pe: FeedProduct,
        pa: ProductAnalytics?,
        offset: Int,
        isViewed: Boolean
    ): PromotedProductBlockItem {
        val item = productMapper.map(pe, pa, offset, isViewed)
        val date = typeFormatter.productBlockTime(pe.location.city.cityName, pe.datePublished)
        // Uses the already mapped price instead of reading the price from the fragment again.
        val priceContentDescription = typeFormatter.priceContentDescription(item.productItem.price)
        return PromotedSuperProductBlockItem(item, date, priceContentDescription)
    }

}
