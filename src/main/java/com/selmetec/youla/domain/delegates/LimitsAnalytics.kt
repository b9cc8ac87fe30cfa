/*
 * Reports user actions on the paid product-limit screen to analytics. Every method builds one
 * event in the "create" / "pay_product_limit" category through the builder chain inherited from
 * BaseAnalytics, tags it with the product id, adds a values object holding publish_type and
 * sometimes options, and queues it. The methods share no state and can be called in any order.
 */
package com.selmetec.youla.domain.delegates

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject

class LimitsAnalytics
@Inject constructor(
    analyticsTracker: AnalyticsTracker
) : BaseAnalytics(analyticsTracker), YLimitsAnalytics {

    // The tapped option itself becomes the element, unlike sendClickUseLimit, which fixes the
    // element and moves the option into values.
    override fun sendClickLimitItem(publishType: String, item: String, productId: String) {
        queueYTrackerEvent(
            createYTrackerEvent("create", "pay_product_limit").actionClick().element(item)
                    .put(PARAM_PRODUCT_ID, productId).values(JSONObject()
                    .put("publish_type", publishType))
        )
    }

    // With item "tariff_new", the event gets element publish_button and options "tariff_new".
    override fun sendClickUseLimit(publishType: String, item: String, productId: String) {
        queueYTrackerEvent(
            createYTrackerEvent("create", "pay_product_limit").actionClick().element("publish_button")
                    .put(PARAM_PRODUCT_ID, productId).values(JSONObject()
                    .put("publish_type", publishType)
                    .put("options", item))
        )
    }

    override fun sendCloseLimitList(publishType: String, productId: String) {
        queueYTrackerEvent(
            createYTrackerEvent("create", "pay_product_limit").actionClick().element("close_button")
                    .put(PARAM_PRODUCT_ID, productId).values(JSONObject()
                    .put("publish_type", publishType))
        )
    }


    // The list is sent as a JSON array: ["free","tariff_new"] becomes options:
    // ["free","tariff_new"], and an empty list sends [].
    override fun sendShowLimitsList(publishType: String, productId: String, items: List<String>) {
        queueYTrackerEvent(
            createYTrackerEvent("create", "pay_product_limit").actionShow().element("")
                    .put(PARAM_PRODUCT_ID, productId).values(JSONObject()
                    .put("publish_type", publishType)
                    .put("options", JSONArray(items)))
        )
    }
}
