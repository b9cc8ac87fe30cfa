/*
 * Logs the archived-products flow in my profile: showing the archive list and republish clicks
 * from three places. Every event is "my_profile"/"products_archive", and withSourceScreen adds the
 * source constant to its values.
 */
package com.selmetec.youla.analitycs

import org.json.JSONObject
import javax.inject.Inject

class RepublishProductAnalytics @Inject constructor(
    analyticsHolder: AnalyticsHolder
) : BaseAnalytics(analyticsHolder) {

    fun showArchiveList() {
        queueYTrackerEvent(
            createYTrackerEvent("my_profile", "products_archive")
                .actionShow()
                .values(withSourceScreen(JSONObject(), SOURCE_MY_PROFILE))
        )
    }

    fun clickRepublishFromArchiveList(productId: String) {
        queueRepublishEvent(productId, SOURCE_PRODUCT_ARCHIVE_LIST)
    }

    fun clickRepublishFromProduct(productId: String) {
        queueRepublishEvent(productId, SOURCE_MY_PRODUCT)
    }

    fun clickRepublishFromProductMenu(productId: String) {
        queueRepublishEvent(productId, SOURCE_MY_PRODUCT_MENU)
    }

    /**
     * Click events differ only by the source constant; the element is always "publish_button" and
     * the product id is attached.
     */
    private fun queueRepublishEvent(productId: String, sourceScreen: String) {
        queueYTrackerEvent(
            createYTrackerEvent("my_profile", "products_archive")
                .actionClick()
                .element("publish_button")
                .productId(productId)
                .values(withSourceScreen(JSONObject(), sourceScreen))
        )
    }

}
