/*
 * Contract for turning a fragment FeedProduct with optional analytics into a presentation item T;
 * the promoted mappers implement it.
 */
package com.selmetec.youla.feed.product.api

import com.selmetec.youla.fragment.ProductAnalytics
import com.selmetec.youla.presentation.adapters.product.model.FeedProduct

interface ProductFromFeedProductMapper<T: FeedProduct> {

    fun map(pe: com.selmetec.youla.fragment.FeedProduct, pa: ProductAnalytics?, offset: Int, isViewed: Boolean): T

}
