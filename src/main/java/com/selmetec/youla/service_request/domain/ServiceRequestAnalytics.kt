/*
 * Reports user actions on the service request screens as tracker events. Each method builds an
 * event from two of the name constants, adds an action (show, click or open) and an element, and
 * may attach a product id, a source or a deeplink URL. It then queues the event through
 * BaseAnalytics. The constants are the fixed names these events are sent with.
 */
package com.selmetec.youla.service_request.domain

import com.selmetec.youla.analitycs.AnalyticsHolder
import com.selmetec.youla.analitycs.BaseAnalytics
import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.analitycs.Sources
import javax.inject.Inject
import org.json.JSONObject

private const val SCREEN_SERVICE_REQUEST = "service_request"
private const val SCREEN_SYSTEM = "system"
private const val ELEMENT_INVITE = "invite"
private const val ELEMENT_BANNER = "banner"
private const val ELEMENT_BOTTOM_SHEET = "bottom_sheet"
private const val ELEMENT_DEEPLINK = "deeplink"
private const val ELEMENT_ORDER_SERVICE = "order_service"
private const val ELEMENT_BUTTON = "button"
private const val ELEMENT_RESPONSE_FORM = "response_form"
private const val ELEMENT_RESPONSE_LIMIT = "response_limit"
private const val ELEMENT_TOAST = "toast"
private const val ELEMENT_RESPONSE_PRODUCT = "response_product"
private const val KEY_SOURCES = "sources"
private const val KEY_DEEPLINK_URL = "deeplink_url"

class ServiceRequestAnalytics @Inject constructor(analyticsHolder: AnalyticsHolder) : BaseAnalytics(analyticsHolder) {

    fun serviceRequestInviteShowBanner() {
        queueYTrackerEvent(createYTrackerEvent(SCREEN_SERVICE_REQUEST, ELEMENT_INVITE)
            .actionShow()
            .element(ELEMENT_BANNER)
        )
    }

    fun serviceRequestInviteShowBottomSheet(currentSource: Source) {
        // Only the current source is given, and the second Sources argument stays null. The result
        // is turned into JSON from its string form and stored under the sources key.
        val sources = Sources(currentSource, null)
        queueYTrackerEvent(createYTrackerEvent(SCREEN_SERVICE_REQUEST, ELEMENT_INVITE)
            .actionShow()
            .element(ELEMENT_BOTTOM_SHEET)
            .put(KEY_SOURCES, JSONObject(sources.asString))
        )
    }

    fun serviceRequestOpenDeeplink(url: String?)
        = queueYTrackerEvent(createYTrackerEvent(SCREEN_SYSTEM, ELEMENT_DEEPLINK)
        .actionOpen()
        .elementEmpty()
        .values(JSONObject().apply {
            put(KEY_DEEPLINK_URL, url)
        })
    )

    fun serviceRequestOrderServiceClickButton() {
        queueYTrackerEvent(createYTrackerEvent(SCREEN_SERVICE_REQUEST, ELEMENT_ORDER_SERVICE)
            .actionClick()
            .element(ELEMENT_BUTTON)
        )
    }

    fun serviceRequestResponseFormClickButton(productId: String?) {
        queueYTrackerEvent(createYTrackerEvent(SCREEN_SERVICE_REQUEST, ELEMENT_RESPONSE_FORM)
            .actionClick()
            .element(ELEMENT_BUTTON)
            .productId(productId)
        )
    }

    fun serviceRequestResponseLimitShowToast() {
        queueYTrackerEvent(createYTrackerEvent(SCREEN_SERVICE_REQUEST, ELEMENT_RESPONSE_LIMIT)
            .actionShow()
            .element(ELEMENT_TOAST)
        )
    }

    /**
     * This has the same click shape as the response form event, but it uses the response product
     * name and requires a non-null product id.
     */
    fun serviceRequestResponseProductClickButton(productId: String) {
        queueYTrackerEvent(createYTrackerEvent(SCREEN_SERVICE_REQUEST, ELEMENT_RESPONSE_PRODUCT)
            .actionClick()
            .element(ELEMENT_BUTTON)
            .productId(productId)
        )
    }
}
