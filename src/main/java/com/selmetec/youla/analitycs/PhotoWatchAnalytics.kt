/*
 * Logs product gallery events, all under "product"/"gallery" with the id added as "product_id".
 * Opening is a click, while closing and right swipes are both "swipe" actions told apart by their
 * element.
 */
package com.selmetec.youla.analitycs

import javax.inject.Inject

class PhotoWatchAnalytics @Inject constructor(analyticsHolder: AnalyticsHolder) : BaseAnalytics(analyticsHolder) {

    fun closePhotoGallery(productId: String) {
        queueYTrackerEvent(element(action(createYTrackerEvent("product", "gallery"), "swipe"), "close")
                .put("product_id", productId))
    }

    fun openPhotoGallery(productId: String) {
        queueYTrackerEvent(element(actionClick(createYTrackerEvent("product", "gallery")), "open")
                .put("product_id", productId))
    }

    fun swipePhotoRight(productId: String, lastElem: Boolean) {
        // The element is "last" on the final photo and empty otherwise.
        queueYTrackerEvent(element(action(createYTrackerEvent("product", "gallery"), "swipe"),
                if (lastElem) "last" else "")
                .put("product_id", productId))
    }
}
