/*
 * Queues click events for express "fire_promo" popups and for the express buttons on the product
 * options menu and profile settings. Every public method forwards fixed category, action and
 * element strings, plus the product id, to one private builder. That builder starts a
 * BaseAnalytics event, marks it as a click, and queues it.
 */
package com.selmetec.youla.analytics

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import javax.inject.Inject

class FirePromoAnalytics @Inject constructor(
    analyticsHolder: AnalyticsTracker
) : BaseAnalytics(analyticsHolder) {

    fun expressErrorCloseButton(productId: String) = trackPromoEvent(
        "fire_promo",
        "error_popup",
        "close_button",
        productId
    )

    /**
     * The element name is an empty string here, which separates the error popup being shown from
     * its button clicks.
     */
    fun expressErrorMessageShown(productId: String) = trackPromoEvent(
        "fire_promo",
        "error_popup",
        "",
        productId
    )

    fun expressErrorObtainBonusButton(productId: String) = trackPromoEvent(
        "fire_promo",
        "error_popup",
        "get_bonuses_button",
        productId
    )

    fun expressPopupActivateClick(productId: String) = trackPromoEvent(
        "fire_promo",
        "popup",
        "activate_button",
        productId
    )

    fun expressPopupCloseButton(productId: String) = trackPromoEvent(
        "fire_promo",
        "popup",
        "close_button",
        productId
    )

    /**
     * The category comes from the shared constants in SharingAnalytics.kt and is not the
     * "fire_promo" literal.
     */
    fun productOptionsMenuExpressClick(productId: String) = trackPromoEvent(
        CATEGORY_MY_PRODUCT,
        "options",
        "fire_promo_button",
        productId
    )

    fun profileProductExpressSwitchClick(productId: String) = trackPromoEvent(
        CATEGORY_MY_PROFILE,
        "profile_settings",
        "fire_promo_button",
        productId
    )

    /**
     * Builds the event from category and action, applies actionClick and the element name, then
     * adds product_id before queueing.
     */
    private fun trackPromoEvent(
        category: String,
        action: String,
        elementName: String,
        productId: String
    ) = queueYTrackerEvent(createYTrackerEvent(category, action).let { event ->
        event.actionClick().element(elementName)
            .put("product_id", productId)
    })
}
