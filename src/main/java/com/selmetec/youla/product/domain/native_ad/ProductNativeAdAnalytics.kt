/*
 * Reports native ad events on the product screen. bind goes only to the injected delegate, click
 * only queues a tracker event through the base class, and show does both. Each queued event is
 * named "my_product" or "product" by ownership and carries element "banner", the product id, the
 * banner type and a fixed position.
 */
package com.selmetec.youla.product.domain.native_ad

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.nativead.NativeAdAnalyticDelegate
import com.selmetec.youla.product.di.qualifier.ProductNativeAdAnalyticsDelegate

import javax.inject.Inject

@ActivityScope
class ProductNativeAdAnalytics @Inject constructor(
    analyticsHolder: AnalyticsTracker,
    @ProductNativeAdAnalyticsDelegate private val analyticDelegate: NativeAdAnalyticDelegate
) : BaseAnalytics(analyticsHolder) {
    /**
     * Constant sent as "position" in every click and show event.
     */
    private val position: Int = 2

    fun bind(bannerType: String, slotId: Any) {
        analyticDelegate.sendAdvertBind(bannerType, slotId)
    }

    fun click(
        isMyProduct: Boolean,
        bannerType: String,
        productId: String,
    ) {
        val ev = if (isMyProduct) "my_product" else "product"

        queueYTrackerEvent(ev, ev) {
            actionClick(this)
            this.element("banner")
            // The qualified this reaches the analytics class's productId helper, because inside
            // the builder lambda this is the event builder.
            this@ProductNativeAdAnalytics.productId(this, productId)
            values {
                put("banner_type", bannerType)
                put("position", position)
            }
        }
    }

    fun show(
        isMyProduct: Boolean,
        analyticBannerType: String,
        bannerType: String,
        productId: String,
        slotId: Any,
    ) {
        // The delegate gets analyticBannerType, while the tracker event below gets bannerType, so
        // the two values may differ.
        analyticDelegate.sendAdvertShowed(analyticBannerType, slotId)

        val ev = if (isMyProduct) "my_product" else "product"

        queueYTrackerEvent(ev, ev) {
            actionShow(this)
            this.element("banner")
            this@ProductNativeAdAnalytics.productId(this, productId)
            values {
                put("banner_type", bannerType)
                put("position", position)
            }
        }
    }
}
