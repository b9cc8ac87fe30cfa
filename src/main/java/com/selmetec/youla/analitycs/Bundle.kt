/*
 * Reports bundle shows and clicks, product clicks from a bundle and bundle pixels through an
 * AnalyticsTracker that it delegates to. Show and click events go both to Firebase with a readable
 * label and to the tracker queue with a string parameter map, while pixels go one by one to the
 * tracker's pixel engine.
 */
package com.selmetec.youla.analitycs

import com.selmetec.youla.analitycs.event.EVENT_TYPE
import com.selmetec.youla.models.entity.BundleEntity

import javax.inject.Inject

class Bundle @Inject constructor(private val t: AnalyticsTracker) : AnalyticsTracker by t {

    fun bundleShow(label: String, params: Map<String, String>) {
        sendFirebaseAnalytics("BundleMain", "ShowBundle", label)
        getTracker().queueEvent(EVENT_TYPE.BUNDLE_SHOW, params)
    }

    private fun bundleClick(label: String, params: Map<String, String>) {
        sendFirebaseAnalytics("BundleMain", "PressBundle", label)
        getTracker().queueEvent(EVENT_TYPE.BUNDLE_CLICK, params)
    }

    fun bundleClick(bundle: BundleEntity) {
        val params = HashMap<String, String>()
        params["bundle_id"] = "${bundle.eventId}"
        params["bundle_list_qid"] = bundle.bundleQid

        addScreenParam(bundle, params)

        bundleClick("${bundle.eventId} - ${bundle.name}", params)
    }

    private fun addScreenParam(bundle: BundleEntity, params: MutableMap<String, String>) {
        if (bundle.isDeepLinkBundle) {
            // Screen type is added only for deep-link bundles whose action JSON has a readable
            // integer screen; a missing value falls back to -1 and is skipped.
            val screen = bundle.actionJson.optInt("screen", -1)
            if (screen != -1) {
                params["screen_type"] = "$screen"
            }
        }
    }

    fun productClickBundle(bundleId: Int, productId: String) {
        val params: MutableMap<String, String> = HashMap()
        params["bundle_id"] = bundleId.toString()
        params["product_id"] = productId
        getTracker().queueEvent(EVENT_TYPE.PRODUCT_CLICK_BUNDLE, params)
    }

    fun showPixels(pixels: List<String>){
        pixels.forEach { pixel ->
            getTracker().getPixelEngine().sendPixel(pixel)
        }
    }
}
