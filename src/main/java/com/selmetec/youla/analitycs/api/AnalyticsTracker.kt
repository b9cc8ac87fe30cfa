/*
 * Declares the full analytics contract: the event queue-and-send calls inherited from YTracker,
 * plus myTracker sends, log appends, pixel touches and accessors for the pixel engine and
 * settings. BaseAnalytics implements it by forwarding each call to another AnalyticsTracker.
 */
package com.selmetec.youla.analitycs.api

import android.content.Intent
import com.selmetec.youla.analitycs.api.contract.AnalyticsContract
import com.selmetec.youla.analitycs.api.pixel.PixelAnalyticsSettings
import com.selmetec.youla.analitycs.api.pixel.PixelEngine
import com.selmetec.youla.analitycs.api.pixel.PixelEvent

interface AnalyticsTracker : YTracker {
    fun appendLog(text: String, analyticsSystem: AnalyticsContract.AnalyticsSystem)
    fun sendMyTracker(event: String)
    fun sendMyTracker(event: String, params: Map<String, String>)
    fun sendMyTrackerDeeplink(intent: Intent)
    fun sendMyTrackerLogin(userId: String, vkcUserId: String)
    fun sendNewPixelEvent(event: PixelEvent)
    fun touchClickPixels(sessionKey: String?, productId: String?)
    fun touchShowPixels(sessionKey: String?, productId: String?)
    fun getPixelEngine(): PixelEngine
    fun getPixelSettings(): PixelAnalyticsSettings

}
