/*
 * Single pixel analytics entry point with field-injected settings and queue; sendEvent only
 * enqueues the event URL, and AnalyticsQueue delivers it later.
 */
package com.selmetec.youla.base.pixel

import com.selmetec.youla.analitycs.api.pixel.PixelAnalytics
import com.selmetec.youla.analitycs.api.pixel.PixelAnalyticsSettings
import com.selmetec.youla.analitycs.api.pixel.PixelEvent
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PixelAnalyticsImpl @Inject constructor() : PixelAnalytics {
    @Inject
    override lateinit var pixelAnalyticsSettings: PixelAnalyticsSettings
    /**
     * Both lateinit fields must be injected before use, or accessing them throws.
     */
    @Inject internal lateinit var analyticsQueue: AnalyticsQueue

    override fun sendEvent(event: PixelEvent) {
        analyticsQueue.addToQueue(event)
    }
}
