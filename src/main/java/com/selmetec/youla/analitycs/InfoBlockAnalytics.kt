/*
 * Reports profile info block events. Show and click fire each pixel URL of the block through the
 * injected PixelEngine and then queue a YTracker event keyed by the block id, while close only
 * queues the event. The two webview methods send a fixed infoblock_type of "profile_infoblock"
 * instead of an id.
 */
package com.selmetec.youla.analitycs

import com.selmetec.youla.analitycs.api.pixel.PixelEngine
import com.selmetec.youla.analitycs.event.EVENT_TYPE
import com.selmetec.youla.features.own_profile.domain.InfoBlockEntity
import org.json.JSONObject
import javax.inject.Inject

class InfoBlockAnalytics @Inject constructor(
    analyticsHolder: AnalyticsHolder,
    private val pixelEngine: PixelEngine,
) : BaseAnalytics(analyticsHolder) {

    fun sendCloseWebViewToProfile() {
        val params = JSONObject()
        params.put("infoblock_type", "profile_infoblock")
        // Uses the overload that takes an EVENT_TYPE plus a params object, rather than a nested
        // event.
        this.queueYTrackerEvent(EVENT_TYPE.CLOSE_WEBVIEW_TO_PROFILE, params)
    }

    fun sendInfoBlockClick(infoBlock: InfoBlockEntity) {
        // Pixels go out in list order, one call each; an empty list sends none, but the event is
        // still queued.
        for (pixelUrl in infoBlock.pixelsClick) {
            pixelEngine.sendPixel(pixelUrl)
        }
        this.queueYTrackerEvent(EVENT_TYPE.CLICK_INFO_BLOCK_ON_PROFILE,
            buildInfoBlockParams(infoBlock.id))
    }

    fun sendInfoBlockShown(infoBlock: InfoBlockEntity) {
        for (pixelUrl in infoBlock.pixelsShow) {
            pixelEngine.sendPixel(pixelUrl)
        }
        this.queueYTrackerEvent(EVENT_TYPE.SHOW_INFO_BLOCK_ON_PROFILE,
            buildInfoBlockParams(infoBlock.id))
    }

    fun sendPressPromoClick() {
        val params = JSONObject()
        params.put("infoblock_type", "profile_infoblock")
        this.queueYTrackerEvent(EVENT_TYPE.CLICK_BUTTON_ON_WEBVIEW_TO_PROFILE,
            params)
    }

    /**
     * Wraps only the block id; the click, show and close events all share it.
     */
    private fun buildInfoBlockParams(id: String): JSONObject {
        val params = JSONObject()
        params.put("infoblock_id", id)
        return params
    }

    /**
     * No pixels are sent on close, unlike show and click.
     */
    fun sendInfoBlockClosed(infoBlock: InfoBlockEntity) {
        this.queueYTrackerEvent(EVENT_TYPE.CLOSE_INFO_BLOCK_ON_PROFILE,
            buildInfoBlockParams(infoBlock.id))
    }
}
