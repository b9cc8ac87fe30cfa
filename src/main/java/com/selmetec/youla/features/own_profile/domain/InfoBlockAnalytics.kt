/*
 * Reports profile info-block interactions. Each public method queues one analytics event through
 * the inherited queueYTrackerEvent. The show and click methods first fire every tracking pixel URL
 * listed on the block through PixelEngine. Block events carry the block id under infoblock_id, and
 * the two webview events carry only a fixed infoblock_type value.
 */
package com.selmetec.youla.features.own_profile.domain

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.analitycs.api.contract.AnalyticsContract
import com.selmetec.youla.analitycs.api.pixel.PixelEngine
import org.json.JSONObject
import javax.inject.Inject

class InfoBlockAnalytics @Inject constructor(
    analyticsTracker: AnalyticsTracker,
    private val pixelEngine: PixelEngine
) : BaseAnalytics(analyticsTracker) {

    /**
     * Pixels are sent one by one in list order before the event is queued; an empty pixelsShow
     * sends nothing but the event is still queued.
     */
    fun sendInfoBlockShown(infoBlock: InfoBlockEntity) {
        infoBlock.pixelsShow.forEach {
            pixelEngine.sendPixel(it)
        }
        queueYTrackerEvent(
            type = AnalyticsContract.EventType.SHOW_INFO_BLOCK_ON_PROFILE,
            jsonObject = buildIdPayload(infoBlock.id)
        )
    }

    /**
     * Closing fires no pixels; only the event is queued.
     */
    fun sendInfoBlockClosed(infoBlock: InfoBlockEntity) {
        queueYTrackerEvent(
            type = AnalyticsContract.EventType.CLOSE_INFO_BLOCK_ON_PROFILE,
            jsonObject = buildIdPayload(infoBlock.id)
        )
    }

    fun sendInfoBlockClick(infoBlock: InfoBlockEntity) {
        infoBlock.pixelsClick.forEach {
            pixelEngine.sendPixel(it)
        }
        queueYTrackerEvent(
            type = AnalyticsContract.EventType.CLICK_INFO_BLOCK_ON_PROFILE,
            jsonObject = buildIdPayload(infoBlock.id)
        )
    }

    /**
     * Not tied to a block, so the payload holds a fixed type instead of an id.
     */
    fun sendPressPromoClick() {
        queueYTrackerEvent(
            type = AnalyticsContract.EventType.CLICK_BUTTON_ON_WEBVIEW_TO_PROFILE,
            jsonObject = JSONObject().apply {
                put("infoblock_type", "profile_infoblock")
            }
        )
    }

    fun sendCloseWebViewToProfile() {
        queueYTrackerEvent(
            type = AnalyticsContract.EventType.CLOSE_WEBVIEW_TO_PROFILE,
            jsonObject = JSONObject().apply {
                put("infoblock_type", "profile_infoblock")
            }
        )
    }

    private fun buildIdPayload(blockId: String) = JSONObject().apply {
        put("infoblock_id", blockId)
    }
}
