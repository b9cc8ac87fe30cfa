/*
 * Queues tracker events for a partner ad web page screen, covering opening, closing, load errors
 * and navigation. Each method builds an event for screen "webview" with an empty second argument,
 * then sets its action and element. It adds the ad company, plus a reason or URL where given, as
 * JSON values, and passes the event to queueYTrackerEvent.
 */
package com.selmetec.youla.webview.analytics

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import javax.inject.Inject
import org.json.JSONObject

private const val SCREEN_WEBVIEW = "webview"
private const val ELEMENT_AD_WEBVIEW = "category_ad_webview"
private const val ELEMENT_ERROR_WEBVIEW = "category_error_webview"

class PartnerWebViewAnalytics @Inject constructor(
      analyticsTracker: AnalyticsTracker
) : BaseAnalytics(analyticsTracker) {

    fun open(adCompany: String) {
        val category = actionOpen(createYTrackerEvent(SCREEN_WEBVIEW, ""))
                .element(ELEMENT_AD_WEBVIEW)

        val params = JSONObject()
                .put("ad_company", adCompany)

        queueYTrackerEvent(category.values(params))
    }

    fun close(adCompany: String) {
        val category = actionClose(createYTrackerEvent(SCREEN_WEBVIEW, ""))
                .element(ELEMENT_AD_WEBVIEW)

        val params = JSONObject()
                .put("ad_company", adCompany)

        queueYTrackerEvent(category.values(params))
    }

    /**
     * Errors use the show action and a separate element, so they are tracked apart from the ad
     * element used by the other three events.
     */
    fun error(adCompany: String, reason: String) {
        val category = actionShow(createYTrackerEvent(SCREEN_WEBVIEW, ""))
                .element(ELEMENT_ERROR_WEBVIEW)

        val params = JSONObject()
                .put("ad_company", adCompany)
                .put("reason", reason)

        queueYTrackerEvent(category.values(params))
    }

    fun navigate(adCompany: String, url: String) {
        // The action name "navigate" is passed as a plain string here, while the other events go
        // through named action helpers.
        val category = action(createYTrackerEvent(SCREEN_WEBVIEW, ""), "navigate")
                .element(ELEMENT_AD_WEBVIEW)

        val params = JSONObject()
                .put("ad_company", adCompany)
                .put("url", url)

        queueYTrackerEvent(category.values(params))
    }
}
