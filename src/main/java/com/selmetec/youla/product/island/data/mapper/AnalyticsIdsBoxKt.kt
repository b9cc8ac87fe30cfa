/*
 * Copies simQid and searchId from an AnalyticsIdsBox into a new ProductScreenAnalytics, in that
 * order.
 */
package com.selmetec.youla.product.island.data.mapper

import com.selmetec.youla.data.model.product.AnalyticsIdsBox
import com.selmetec.youla.product.island.domain.model.ProductScreenAnalytics

fun AnalyticsIdsBox.toProductScreenAnalytics(): ProductScreenAnalytics {
    return ProductScreenAnalytics(
        simQid,
        searchId
    )
}
