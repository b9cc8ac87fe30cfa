package com.selmetec.youla.product.island.dependencies

/**
 * Declares bind and show events keyed by banner type and an untyped slot id.
 */
interface ProductSimilarNativeAdAnalytics {
    fun bind(bannerType: String, slotId: Any)
    fun show(bannerType: String, slotId: Any)
}
