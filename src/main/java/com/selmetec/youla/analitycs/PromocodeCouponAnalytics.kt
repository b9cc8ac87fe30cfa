/*
 * Logs shows and button clicks of the search coupon carousel, both built from one template with
 * the search id in values.
 */
package com.selmetec.youla.analitycs

import org.json.JSONObject
import javax.inject.Inject

class PromocodeCouponAnalytics @Inject constructor(analyticsHolder: AnalyticsHolder) : BaseAnalytics(analyticsHolder) {

    private fun couponEvent(searchId: String, screen: Int = -1) =
            createYTrackerEvent("search", "carousel_coupon")
            .element("")
            .values(JSONObject().put("search_id", searchId).apply {
                // -1, the default, marks no screen, and the key is left out, as for every show
                // event.
                if (screen != -1) {
                    put("screen", screen)
                }
            })

    fun couponCarouselButtonClick(searchId: String, screen: Int) {
        queueYTrackerEvent(couponEvent(searchId, screen).actionClick())
    }

    fun couponCarouselShow(searchId: String) {
        queueYTrackerEvent(couponEvent(searchId).actionShow())
    }
}
