package com.selmetec.youla.analitycs

import com.selmetec.youla.domain.delegates.PARAM_PRODUCT_ID
import com.selmetec.youla.domain.delegates.YLimitsAnalytics
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject

/**
 * Limits screen of the publish flow, over the AnalyticsHolder: every event is "create" /
 * "pay_product_limit" with the product id on the event and the publish type in values.
 */
class LimitsAnalytics @Inject constructor(
    analyticsHolder: AnalyticsHolder
) : BaseAnalytics(analyticsHolder), YLimitsAnalytics {

    override fun sendClickLimitItem(publishType: String, item: String, productId: String) {
        queueYTrackerEvent(
            createYTrackerEvent("create", "pay_product_limit").actionClick().element(item)
                .put(PARAM_PRODUCT_ID, productId).values(JSONObject()
                    .put("publish_type", publishType))
        )
    }

    // The element is always "publish_button"; the chosen item goes under "options".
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

    // Shown with an empty element; the offered items go under "options".
    override fun sendShowLimitsList(publishType: String, productId: String, items: List<String>) {
        queueYTrackerEvent(
            createYTrackerEvent("create", "pay_product_limit").actionShow().elementEmpty()
                .put(PARAM_PRODUCT_ID, productId).values(JSONObject()
                    .put("publish_type", publishType)
                    .put("options", JSONArray(items)))
        )
    }
}
