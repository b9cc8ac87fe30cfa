/*
 * Records republish clicks and archive list shows, all as my_profile / products_archive events
 * through BaseAnalytics. Each event carries a source screen in its values JSON, built with
 * withSourceScreen.
 */
package com.selmetec.youla.features.product.details.domain.analytics

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import org.json.JSONObject
import javax.inject.Inject

class RepublishProductAnalytics @Inject constructor(
        analyticsHolder: AnalyticsTracker
) : BaseAnalytics(analyticsHolder) {

    /**
     * Both public click methods go through here and differ only by the source screen. For example,
     * clickRepublishFromProductMenu("5") queues a publish_button click with productId 5 and source
     * my_product_menu.
     */
    private fun trackRepublish(productId: String, sourceScreen: String) {
        queueYTrackerEvent(
                createYTrackerEvent("my_profile", "products_archive")
                        .actionClick()
                        .element("publish_button")
                        .productId(productId)
                        .values(JSONObject().withSourceScreen(sourceScreen))
        )
    }

    fun clickRepublishFromProduct(productId: String) {
        trackRepublish(productId, "my_product")
    }

    fun clickRepublishFromProductMenu(productId: String) {
        trackRepublish(productId, "my_product_menu")
    }

    /**
     * Has no product id, and the source is always my_profile.
     */
    fun showArchiveList() {
        queueYTrackerEvent(
                createYTrackerEvent("my_profile", "products_archive")
                        .actionShow()
                        .values(JSONObject().withSourceScreen("my_profile"))
        )
    }

}
