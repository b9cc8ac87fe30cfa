/*
 * Singleton entry point for pixel analytics. Each event is handed to an injected AnalyticsQueue,
 * and the injected settings are kept for building events.
 */
package com.selmetec.youla.base.pixel

import com.selmetec.youla.base.pixel.models.PixelAnalyticsSettings
import com.selmetec.youla.base.pixel.models.PixelEvent
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PixelAnalytics @Inject constructor() {

    @Inject
    internal lateinit var analyticsQueue: AnalyticsQueue

    @Inject
    lateinit var pixelAnalyticsSettings: PixelAnalyticsSettings

    /**
     * Field injection must have run first, or the lateinit access throws.
     */
    fun sendEvent(event: PixelEvent) {
        analyticsQueue.addToQueue(event)
    }
}
