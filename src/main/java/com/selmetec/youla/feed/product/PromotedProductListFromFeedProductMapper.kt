/*
 * Wraps a promoted product into the list row variant. The delegate mapper builds the inner
 * PromotedProductItem, and this class adds the distance text and a publication line that the
 * formatter builds from the city name and the publication timestamp.
 */
package com.selmetec.youla.feed.product

import com.selmetec.youla.feed.product.api.ProductFromFeedProductMapper
import com.selmetec.youla.fragment.FeedProduct
import com.selmetec.youla.fragment.ProductAnalytics
import com.selmetec.youla.presentation.adapters.product.model.PromotedProductItem
import com.selmetec.youla.presentation.adapters.product.model.PromotedProductListItem
import com.selmetec.youla.presentation.adapters.product.model.PromotedSuperProductListItem
import com.selmetec.youla.utils.Formatter

class PromotedProductListFromFeedProductMapper(
        private val typeFormatter: Formatter,
        private val productMapper: ProductFromFeedProductMapper<PromotedProductItem>
) : ProductFromFeedProductMapper<PromotedProductListItem> {

    override fun map(pe: FeedProduct, pa: ProductAnalytics?, offset: Int, isViewed: Boolean): PromotedProductListItem {
        // The declared type is PromotedProductListItem, but the Super variant is built for every
        // input, whatever the promotion type.
        return PromotedSuperProductListItem(
                promotedItem = productMapper.map(pe, pa, offset, isViewed),
                distance = pe.distanceText,
                publicationDate = typeFormatter.productBlockTime(
                        cityName = pe.location.city.cityName,
                        timestamp = pe.datePublished
                )
        )
    }

}
