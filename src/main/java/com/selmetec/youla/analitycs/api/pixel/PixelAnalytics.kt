/*
 * Contract for sending pixel events and exposing the settings they need.
 */
package com.selmetec.youla.analitycs.api.pixel

interface PixelAnalytics {

    fun sendEvent(event: PixelEvent)

    val pixelAnalyticsSettings: PixelAnalyticsSettings
}
