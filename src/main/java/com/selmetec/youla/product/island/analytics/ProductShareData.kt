/*
 * Groups the share text and URL with the analytics data that describes the share.
 */
package com.selmetec.youla.product.island.analytics

class ProductShareData(
    val shareText: String,
    val shareUrl: String,
    val shareProductAnalyticsData: ShareProductAnalyticsData
)
