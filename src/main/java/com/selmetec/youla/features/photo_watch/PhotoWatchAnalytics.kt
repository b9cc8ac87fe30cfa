/*
 * Reports product photo gallery events to the analytics tracker. Each method builds an event from
 * VALUE_PRODUCT and VALUE_PRODUCT_GALLERY, sets its action and element, attaches the product id
 * and queues it through BaseAnalytics.
 */
package com.selmetec.youla.features.photo_watch

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics

import javax.inject.Inject

class PhotoWatchAnalytics @Inject constructor(
    analyticsTracker: AnalyticsTracker
) : BaseAnalytics(analyticsTracker) {

    fun openPhotoGallery(productId: String) {
        createYTrackerEvent(VALUE_PRODUCT, VALUE_PRODUCT_GALLERY)
            .actionClick()
            .element(ELEMENT_OPEN)
            .put(FIELD_PRODUCT_ID, productId)
            .also(::queueYTrackerEvent)
    }

    fun closePhotoGallery(productId: String) {
        // Closing is logged as a swipe action, not a click.
        createYTrackerEvent(VALUE_PRODUCT, VALUE_PRODUCT_GALLERY)
            .action(ACTION_SWIPE)
            .element(ELEMENT_CLOSE)
            .put(FIELD_PRODUCT_ID, productId)
            .also(::queueYTrackerEvent)
    }

    fun swipePhotoRight(productId: String, lastElem: Boolean) {
        createYTrackerEvent(VALUE_PRODUCT, VALUE_PRODUCT_GALLERY)
            .action(ACTION_SWIPE)
            .element(if (lastElem) ELEMENT_LAST else ELEMENT_NEXT)
            .put(FIELD_PRODUCT_ID, productId)
            .also(::queueYTrackerEvent)
    }
}
