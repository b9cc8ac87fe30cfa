/*
 * Queues tracker events for the service-request flow through BaseAnalytics. Each method builds an
 * event with createYTrackerEvent from a category and a name, sets the action and the element, adds
 * any extra fields, and passes the event to queueYTrackerEvent. The methods do not depend on each
 * other, so the screens decide when to call them.
 */
package com.selmetec.youla.features.service_request.domain

import android.net.Uri
import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.analitycs.api.model.Sources
import javax.inject.Inject
import org.json.JSONObject

class ServiceRequestAnalytics @Inject constructor(
    analyticsHolder: AnalyticsTracker,
) : BaseAnalytics(analyticsHolder) {

    fun serviceRequestInviteShowBanner() {
        queueYTrackerEvent(
            createYTrackerEvent("service_request", "invite").actionShow().element("banner")
        )
    }

    /**
     * Only the current source is reported; the second argument to Sources is passed as null.
     */
    fun serviceRequestInviteShowBottomSheet(currentSource: Source) {
        queueYTrackerEvent(
            createYTrackerEvent("service_request", "invite").actionShow().element("bottom_sheet").put(
                "sources", Sources(currentSource, null).asJsonObject,
            )
        )
    }

    /**
     * This event is logged under the system/deeplink category rather than service_request, with an
     * empty element. If url or referrer is null, JSONObject.put leaves that key out.
     */
    fun serviceRequestOpenDeeplink(url: String?, referrer: Uri?) {
        queueYTrackerEvent(
            createYTrackerEvent("system", "deeplink").actionOpen().elementEmpty().values(JSONObject().apply {
                    put("deeplink_url", url)
                    put("url", referrer)
                })
        )
    }

    fun serviceRequestOrderServiceClickButton() {
        queueYTrackerEvent(
            createYTrackerEvent("service_request", "order_service").actionClick().element("button")
        )
    }

    /**
     * productId is nullable here, while the response_product event requires it.
     */
    fun serviceRequestResponseFormClickButton(productId: String?) {
        queueYTrackerEvent(
            createYTrackerEvent("service_request", "response_form").actionClick().element("button").productId(productId)
        )
    }

    fun serviceRequestResponseLimitShowToast() {
        queueYTrackerEvent(
            createYTrackerEvent("service_request", "response_limit").actionShow().element("toast")
        )
    }

    fun serviceRequestResponseProductClickButton(productId: String) {
        queueYTrackerEvent(
            createYTrackerEvent("service_request", "response_product").actionClick().element("button").productId(productId)
        )
    }
}
