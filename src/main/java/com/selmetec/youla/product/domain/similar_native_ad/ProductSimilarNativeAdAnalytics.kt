/*
 * Sends analytics for native ads placed among similar products by forwarding bind and show calls,
 * with banner type and slot id, to the NativeAdAnalyticDelegate picked by the
 * ProductSimilarNativeAdAnalyticsDelegate qualifier; one instance lives per activity scope.
 */
package com.selmetec.youla.product.domain.similar_native_ad

import com.selmetec.youla.analitycs.AnalyticsHolder
import com.selmetec.youla.analitycs.BaseAnalytics
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.nativead.NativeAdAnalyticDelegate
import com.selmetec.youla.product.di.qualifier.ProductSimilarNativeAdAnalyticsDelegate
import javax.inject.Inject

@ActivityScope
class ProductSimilarNativeAdAnalytics @Inject constructor(
    analyticsHolder: AnalyticsHolder,
    @ProductSimilarNativeAdAnalyticsDelegate private val nativeAdAnalyticDelegate: NativeAdAnalyticDelegate
) : BaseAnalytics(analyticsHolder) {

    fun bind(bannerType: String, slotId: Any) {
        nativeAdAnalyticDelegate.sendAdvertBind(bannerType, slotId)
    }

    fun show(bannerType: String, slotId: Any) {
        nativeAdAnalyticDelegate.sendAdvertShowed(bannerType, slotId)
    }
}
