package com.selmetec.youla.feed.product.api

import com.selmetec.youla.fragment.FeedProduct
import com.selmetec.youla.fragment.ProductAnalytics
import com.selmetec.youla.presentation.adapters.product.model.ProductItemMeta

interface MetaFromFeedProductMapper {

    /**
     * productStatus comes from the caller, which uses 5 when analytics is absent.
     */
    fun map(pe: FeedProduct, pa: ProductAnalytics?, productStatus: Int): ProductItemMeta

}
