/*
 * Maps a statistics block to its adapter item. The favorites count becomes plain text for
 * followers, and total and today's views are combined through a format string resource.
 */
package com.selmetec.youla.product.island.presentation.mapper

import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.product.R
import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.product.presentation.adapter.ProductStatisticsAdapterItem
import javax.inject.Inject

class ProductStatisticsItemMapper @Inject constructor(
    private val resourceProvider: ResourceProvider
) {
    /**
     * views and viewsToday are passed in that order, so the format string's placeholders must
     * follow it.
     */
    internal fun map(block: ProductBlock.Statistics): ProductStatisticsAdapterItem =
        ProductStatisticsAdapterItem(
            followersCount = block.favorites.toString(),
            viewersCount = resourceProvider.getString(
                R.string.product_statistics_views_format,
                block.views, block.viewsToday
            )
        )
}
