/*
 * Converts either a plain or a promoted FeedQuery product item into the presentation-layer
 * FeedProduct model.
 */
package com.selmetec.youla.feed.product.api

import com.selmetec.youla.FeedQuery
import com.selmetec.youla.presentation.adapters.product.model.FeedProduct

interface FeedProductCompositeMapper {

    fun map(t: FeedQuery.OnProductItem): FeedProduct
    fun map(t: FeedQuery.OnPromotedProductItem): FeedProduct

}
