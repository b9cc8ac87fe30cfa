/*
 * Carries the text, URL and analytics data needed to share a product.
 */
package com.selmetec.youla.product

import com.selmetec.youla.social.share.Sharer

class ProductShareData(
        val shareText: String,
        val shareUrl: String,
        val shareProductAnalyticsData: Sharer.ShareProductAnalyticsData
)
