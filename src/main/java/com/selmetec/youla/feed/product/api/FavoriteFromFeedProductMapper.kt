/*
 * Contract for building the FavoriteInfo of a feed product card from the product fragment and its
 * optional analytics.
 */
package com.selmetec.youla.feed.product.api

import com.selmetec.youla.fragment.FeedProduct
import com.selmetec.youla.fragment.ProductAnalytics
import com.selmetec.youla.presentation.adapters.product.model.FavoriteInfo

interface FavoriteFromFeedProductMapper {

    fun map(pe: FeedProduct, pa: ProductAnalytics?): FavoriteInfo

}
