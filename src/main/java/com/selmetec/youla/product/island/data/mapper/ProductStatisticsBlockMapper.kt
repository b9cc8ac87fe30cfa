/*
 * Copies the statistics fragment's id, views, viewsToday and favorites unchanged into the domain
 * Statistics block, doing no arithmetic or formatting.
 */
package com.selmetec.youla.product.island.data.mapper

import com.selmetec.youla.fragment.ProductStatisticsBlock
import com.selmetec.youla.product.island.domain.model.ProductBlock

internal fun ProductStatisticsBlock.toStatistics() =
        ProductBlock.Statistics(
                id = id,
                views = views,
                viewsToday = viewsToday,
                favorites = favorites
        )
