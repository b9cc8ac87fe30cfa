/*
 * Reports bundle feed events. bundleClick and bundleShow fire each pixel URL of a bundle, then
 * hand tracker.k a params map with the bundle id, the list qid and an optional screen type.
 * productClickBundle sends a map with the bundle id and product id. The sendAdBundle methods build
 * nested YTracker events on the "bundle" block of "main" with a fixed banner description, and all
 * but the request event are dropped unless the bundle id is "rb".
 */
package com.selmetec.youla.analitycs

import com.selmetec.youla.analitycs.event.EVENT_TYPE
import com.selmetec.youla.feed.bundle.presentation.BundleEntity
import org.json.JSONObject
import javax.inject.Inject

class BundleAnalytics @Inject constructor(analyticsHolder: AnalyticsHolder) : BaseAnalytics(analyticsHolder) {

    /**
     * Only deep-link bundles get a screen type. optInt falls back to -1 when "screen" is absent or
     * not a number, so -1 serves as the "no value" marker: {"screen": 3} adds screen_type "3",
     * while {} adds nothing.
     */
    private fun addScreenType(bundle: BundleEntity, params: MutableMap<String, String>) {
        if (bundle.isDeepLinkBundle) {
            val screenType = bundle.actionJson.optInt("screen", -1)
            if (screenType != -1) params["screen_type"] = screenType.toString()
        }
    }

    /**
     * Pixels go out one call each, in list order; an empty list sends nothing.
     */
    private fun sendPixels(pixelUrls: List<String>) {
        pixelUrls.forEach { tracker.pixelEngine.sendPixel(it) }
    }

    /**
     * The params map is built first, then the click pixels fire, and only then is the event handed
     * to the tracker.
     */
    fun bundleClick(bundle: BundleEntity) {
        val params = mutableMapOf<String, String>()
        params["bundle_id"] = bundle.eventId.toString()
        params["bundle_list_qid"] = bundle.bundleQid
        addScreenType(bundle, params)
        if (bundle.isDeepLinkBundle) {
            with(params) {
                val screenType = bundle.actionJson.optInt("screen", -1)
                if (screenType != -1) put("screen_type", screenType.toString())
            }
        }
        sendPixels(bundle.clickPixelUrls)
        trackBundleClick(params)
    }

    /**
     * Same params as bundleClick, but it uses the show pixel list and the show event type.
     */
    fun bundleShow(bundle: BundleEntity) {
        val params = mutableMapOf<String, String>()
        params["bundle_id"] = bundle.eventId.toString()
        params["bundle_list_qid"] = bundle.bundleQid
        addScreenType(bundle, params)
        sendPixels(bundle.showPixelUrls)
        trackBundleShow(params)
    }

    /**
     * Unlike the bundle events, this one takes plain ids and has no pixels or screen type.
     */
    fun productClickBundle(bundleId: Int, productId: String) {
        val params = mutableMapOf<String, String>()
        params["bundle_id"] = bundleId.toString()
        params["product_id"] = productId
        tracker.k(EVENT_TYPE.PRODUCT_CLICK_BUNDLE, params)
    }

    /**
     * The match is exact and case-sensitive, so "RB" or " rb" fail the check.
     */
    private fun isRbBundle(bundleId: String): Boolean = bundleId == "rb"

    /**
     * Sent without the "rb" check, unlike the response, drawn, click and show methods below.
     */
    fun sendAdBundleRequest() {
        val data = JSONObject()
            .put("slot_id", "MYTARGET_SLOT_ID")
            .put("banner_format", "Bundle")
            .put("banner_type", "MyTarget")
        queueYTrackerEvent(values(element(action(createYTrackerEvent("main", "bundle"), "request"), "banner"), data))
    }

    fun sendAdBundleResponse(bundleId: String) {
        // Any id other than "rb" returns before an event is built.
        if (!isRbBundle(bundleId)) return
        val data = JSONObject()
            .put("slot_id", "MYTARGET_SLOT_ID")
            .put("banner_format", "Bundle")
            .put("banner_type", "MyTarget")
        queueYTrackerEvent(values(element(action(createYTrackerEvent("main", "bundle"), "matched_request"), "banner"), data))
    }

    fun sendAdBundleDrawn(bundleId: String) {
        if (!isRbBundle(bundleId)) return
        val data = JSONObject()
            .put("slot_id", "MYTARGET_SLOT_ID")
            .put("banner_format", "Bundle")
            .put("banner_type", "MyTarget")
        queueYTrackerEvent(values(element(action(createYTrackerEvent("main", "bundle"), "drawn"), "banner"), data))
    }

    fun sendAdBundleClick(bundleId: String) {
        if (!isRbBundle(bundleId)) return
        val data = JSONObject()
            .put("slot_id", "MYTARGET_SLOT_ID")
            .put("banner_format", "Bundle")
            .put("banner_type", "MyTarget")
        // Click and show use actionClick or actionShow instead of action with a name string; the
        // rest matches the other ad events.
        queueYTrackerEvent(values(element(actionClick(createYTrackerEvent("main", "bundle")), "banner"), data))
    }

    fun sendAdBundleShow(bundleId: String) {
        if (!isRbBundle(bundleId)) return
        val data = JSONObject()
            .put("slot_id", "MYTARGET_SLOT_ID")
            .put("banner_format", "Bundle")
            .put("banner_type", "MyTarget")
        queueYTrackerEvent(values(element(actionShow(createYTrackerEvent("main", "bundle")), "banner"), data))
    }

    private fun trackBundleClick(params: Map<String, String>) {
        tracker.k(EVENT_TYPE.BUNDLE_CLICK, params)
    }

    private fun trackBundleShow(params: Map<String, String>) {
        tracker.k(EVENT_TYPE.BUNDLE_SHOW, params)
    }
}
