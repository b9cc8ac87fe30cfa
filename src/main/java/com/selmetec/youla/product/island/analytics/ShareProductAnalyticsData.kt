/*
 * Analytics details for a product share: the product id, the isMyProduct flag, an optional element
 * and the share source.
 */
package com.selmetec.youla.product.island.analytics

import com.selmetec.youla.analytics.SharingAnalytics

data class ShareProductAnalyticsData(
    val productId: String,
    val isMyProduct: Boolean,
    val element: String?,
    val shareSource: SharingAnalytics.ShareSource
)
