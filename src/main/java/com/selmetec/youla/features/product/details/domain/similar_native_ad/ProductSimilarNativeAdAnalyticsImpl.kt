/*
 * Implements the similar-ad analytics interface by passing each bind and show call, with its
 * banner type and slot id, unchanged to an injected native-ad analytics delegate. The tracker is
 * only handed to the BaseAnalytics parent.
 */
package com.selmetec.youla.features.product.details.domain.similar_native_ad

import com.selmetec.youla.adverts.api.domain.NativeAdAnalyticDelegate
import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.features.product.details.di.ProductSimilarNativeAdAnalyticsDelegate
import com.selmetec.youla.product.island.dependencies.ProductSimilarNativeAdAnalytics
import javax.inject.Inject

class ProductSimilarNativeAdAnalyticsImpl @Inject constructor(
    analyticsHolder: AnalyticsTracker,
    @ProductSimilarNativeAdAnalyticsDelegate private val delegate: NativeAdAnalyticDelegate,
) : BaseAnalytics(analyticsHolder), ProductSimilarNativeAdAnalytics {

    override fun bind(
        bannerType: String,
        slotId: Any
    ) {
        // The slotId is typed Any and is passed through as given.
        delegate.sendAdvertBind(bannerType, slotId)
    }

    override fun show(
        bannerType: String,
        slotId: Any
    ) {
        delegate.sendAdvertShowed(bannerType, slotId)
    }

}
