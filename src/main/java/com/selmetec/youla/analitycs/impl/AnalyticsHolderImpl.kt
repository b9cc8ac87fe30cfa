/*
 * Implements AnalyticsTracker as one injected singleton that forwards each call to a single
 * backend. File logging goes to FileLogger, MyTracker calls go to MyTrackerAnalytics, new pixel
 * events go to PixelAnalytics, and click and show pixels go to PixelEngine. All YTracker members
 * are delegated to the injected yTracker through Kotlin interface delegation. The class keeps no
 * state beyond these collaborators.
 */
package com.selmetec.youla.analitycs.impl

import android.content.Intent
import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.YTracker
import com.selmetec.youla.analitycs.api.contract.AnalyticsContract
import com.selmetec.youla.analitycs.api.pixel.PixelAnalytics
import com.selmetec.youla.analitycs.api.pixel.PixelAnalyticsSettings
import com.selmetec.youla.analitycs.api.pixel.PixelEngine
import com.selmetec.youla.analitycs.api.pixel.PixelEvent
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AnalyticsHolderImpl @Inject constructor(
    private val fileLogger: FileLogger,
    private val yTracker: YTracker,
    private val myTrackerAnalytics: MyTrackerAnalytics,
    private val pixelAnalytics: PixelAnalytics,
    private val pixelEngine: PixelEngine
): AnalyticsTracker, YTracker by yTracker {

    override fun getPixelSettings(): PixelAnalyticsSettings = pixelAnalytics.pixelAnalyticsSettings

    override fun getPixelEngine(): PixelEngine = pixelEngine

    override fun appendLog(text: String, analyticsSystem: AnalyticsContract.AnalyticsSystem) {
        fileLogger.log(text, analyticsSystem)
    }

    override fun sendMyTracker(event: String) {
        myTrackerAnalytics.sendEvent(event = event)
    }

    override fun sendMyTrackerDeeplink(intent: Intent) {
        myTrackerAnalytics.handleDeeplink(intent = intent)
    }
    override fun sendMyTrackerLogin(userId: String, vkcUserId: String) {
        myTrackerAnalytics.trackLoginEvent(userId, vkcUserId)
    }

    /**
     * Copies params into a new mutable map, because MyTrackerAnalytics.sendEvent adds a UID entry,
     * and this leaves the caller's map unchanged.
     */
    override fun sendMyTracker(event: String, params: Map<String, String>) {
        myTrackerAnalytics.sendEvent(event, params.toMutableMap())
    }

    override fun sendNewPixelEvent(event: PixelEvent) {
        pixelAnalytics.sendEvent(event)
    }

    // 100 marks a click pixel event
    override fun touchClickPixels(sessionKey: String?, productId: String?) {
        // Both arguments are nullable but asserted with !!, so a null sessionKey or productId
        // throws NullPointerException before anything is sent.
        pixelEngine.sendEvent(sessionKey!!, 100, productId!!)
    }

    // 200 marks a show pixel event
    override fun touchShowPixels(sessionKey: String?, productId: String?) {
        // The same null assertions apply as in touchClickPixels.
        pixelEngine.sendEvent(sessionKey!!, 200, productId!!)
    }
}
