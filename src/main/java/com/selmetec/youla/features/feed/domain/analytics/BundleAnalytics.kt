/*
 * Reports feed bundle events to the analytics tracker in two ways. Showing or clicking any bundle
 * builds a string map with its event id, its list qid and, for deep-link bundles, the screen type.
 * It then hands the bundle's pixel URLs to the pixel engine and queues a typed BUNDLE_SHOW or
 * BUNDLE_CLICK event. The ad-bundle methods build a tracker event on the main screen and bundle
 * element, with a banner element and fixed slot, format and type values. They queue it only when
 * the id equals RB_ID, except the request event, which takes no id.
 */
package com.selmetec.youla.features.feed.domain.analytics

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.analitycs.api.contract.AnalyticsContract
import com.selmetec.youla.feed.bundle.presentation.BundleEntity
import java.util.HashMap
import javax.inject.Inject
import org.json.JSONObject

class BundleAnalytics @Inject constructor(analyticsTracker: AnalyticsTracker) : BaseAnalytics(analyticsTracker) {

    fun bundleClick(bundle: BundleEntity) {
        val productInfo = HashMap<String, String>()
        productInfo["bundle_id"] = bundle.eventId.toString()
        productInfo["bundle_list_qid"] = bundle.bundleQid
        addDeepLinkScreen(bundle, productInfo)

        if (bundle.isDeepLinkBundle) {
            val screenType = bundle.actionJson.optInt("screen", -1)
            if (screenType != -1) {
                productInfo["screen_type"] = screenType.toString()
            }
        }

        // Pixels go out before the tracker event is queued. Each URL in the list is handed to the
        // pixel engine in order, and an empty list sends none.
        sendPixels(bundle.clickPixelUrls)
        sendBundleClickEvent(productInfo)
    }

    fun bundleShow(bundle: BundleEntity) {
        val productInfo = HashMap<String, String>()
        productInfo["bundle_id"] = bundle.eventId.toString()
        productInfo["bundle_list_qid"] = bundle.bundleQid
        addDeepLinkScreen(bundle, productInfo)

        sendPixels(bundle.showPixelUrls)
        sendBundleShowEvent(productInfo)
    }

    fun sendAdBundleClick(bundleId: String) {
        // Any id other than RB_ID, such as a bundle id "42", returns without queuing anything.
        if (!isRbBundle(bundleId)) return

        val bundleParams = JSONObject()
            .put("slot_id", SLOT_ID)
            .put("banner_format", BUNDLE_FORMAT)
            .put("banner_type", MY_TARGET_TYPE)
        val eventName = createYTrackerEvent(BUNDLE_SCREEN, BUNDLE_ELEMENT)
        val event = eventName.actionClick().element(BANNER_ELEMENT)

        queueYTrackerEvent(event.values(bundleParams))
    }

    fun sendAdBundleDrawn(bundleId: String) {
        if (!isRbBundle(bundleId)) return

        val bundleParams = JSONObject()
            .put("slot_id", SLOT_ID)
            .put("banner_format", BUNDLE_FORMAT)
            .put("banner_type", MY_TARGET_TYPE)
        val eventName = createYTrackerEvent(BUNDLE_SCREEN, BUNDLE_ELEMENT)
        val event = eventName.action(BUNDLE_DRAWN).element(BANNER_ELEMENT)

        queueYTrackerEvent(event.values(bundleParams))
    }

    /**
     * Takes no id, so unlike the other ad events it is queued on every call.
     */
    fun sendAdBundleRequest() {
        val bundleParams = JSONObject()
            .put("slot_id", SLOT_ID)
            .put("banner_format", BUNDLE_FORMAT)
            .put("banner_type", MY_TARGET_TYPE)
        val eventName = createYTrackerEvent(BUNDLE_SCREEN, BUNDLE_ELEMENT)
        val event = eventName.action(BUNDLE_REQUEST).element(BANNER_ELEMENT)

        queueYTrackerEvent(event.values(bundleParams))
    }

    fun sendAdBundleResponse(bundleId: String) {
        if (!isRbBundle(bundleId)) return

        val bundleParams = JSONObject()
            .put("slot_id", SLOT_ID)
            .put("banner_format", BUNDLE_FORMAT)
            .put("banner_type", MY_TARGET_TYPE)
        val eventName = createYTrackerEvent(BUNDLE_SCREEN, BUNDLE_ELEMENT)
        val event = eventName.action(BUNDLE_REQUEST_MATCH).element(BANNER_ELEMENT)

        queueYTrackerEvent(event.values(bundleParams))
    }

    fun sendAdBundleShow(bundleId: String) {
        if (!isRbBundle(bundleId)) return

        val bundleParams = JSONObject()
            .put("slot_id", SLOT_ID)
            .put("banner_format", BUNDLE_FORMAT)
            .put("banner_type", MY_TARGET_TYPE)
        val eventName = createYTrackerEvent(BUNDLE_SCREEN, BUNDLE_ELEMENT)
        val event = eventName.actionShow().element(BANNER_ELEMENT)

        queueYTrackerEvent(event.values(bundleParams))
    }

    /**
     * Typed events take the string map directly, unlike the ad methods, which pass a JSONObject
     * through values().
     */
    private fun sendBundleClickEvent(productInfo: Map<String, String>) {
        queueYTrackerEvent(AnalyticsContract.EventType.BUNDLE_CLICK, productInfo)
    }

    private fun sendBundleShowEvent(productInfo: Map<String, String>) {
        queueYTrackerEvent(AnalyticsContract.EventType.BUNDLE_SHOW, productInfo)
    }

    /**
     * Exact, case-sensitive comparison with RB_ID, so "rb" matches and "RB" does not.
     */
    private fun isRbBundle(id: String): Boolean {
        return id == RB_ID
    }

    private fun sendPixels(urlList: List<String>) {
        urlList.forEach { getPixelEngine().sendPixel(it) }
    }

    /**
     * JSONObject.optInt returns -1 when the screen key is missing or not numeric, and -1 means no
     * screen_type is written. For actionJson {"screen": 5} the map gains screen_type "5".
     * Non-deep-link bundles are left unchanged.
     */
    private fun addDeepLinkScreen(bundle: BundleEntity, productInfo: MutableMap<String, String>) {
        if (bundle.isDeepLinkBundle) {
            val screenType = bundle.actionJson.optInt("screen", -1)
            if (screenType != -1) {
                productInfo["screen_type"] = screenType.toString()
            }
        }
    }
}
