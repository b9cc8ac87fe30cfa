/*
 * Wraps an AnalyticsTracker by delegation and adds four banner and download events. Each one is
 * queued on the delegate's tracker under its own EVENT_TYPE, together with the caller's JSON
 * params.
 */
package com.selmetec.youla.analitycs

import com.selmetec.youla.analitycs.event.EVENT_TYPE
import org.json.JSONObject
import javax.inject.Inject

class AdvertAnalytics @Inject constructor(
    private val t: AnalyticsTracker
) : AnalyticsTracker by t {

    fun pressMenuHideBannerMT(params: JSONObject) {
        // tracker comes through the delegate, so these events are queued on the tracker that t
        // returns.
        tracker.queueEvent(EVENT_TYPE.PRESS_MENU_HIDE_BANNER_MT, params)
    }

    fun pressButtonCancelBannerMT(params: JSONObject) {
        tracker.queueEvent(EVENT_TYPE.PRESS_BUTTON_CANCEL_BANNER_MT, params)
    }

    fun pressButtonHideBannerMT(params: JSONObject) {
        tracker.queueEvent(EVENT_TYPE.PRESS_BUTTON_HIDE_BANNER_MT, params)
    }

    fun pressDownloadBanner(params: JSONObject) {
        tracker.queueEvent(EVENT_TYPE.PRESS_DOWNLOAD_BANNER, params)
    }
}
