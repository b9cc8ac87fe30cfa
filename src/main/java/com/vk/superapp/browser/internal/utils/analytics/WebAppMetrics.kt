/*
 * Records load timestamps from System.currentTimeMillis and sends them once as app open metrics.
 * sendMetrics runs after onEndLoading and after onWebAppInitialize, and only sends once begin, end
 * and initialize are all set, so those two calls may come in either order. After a send, every
 * timestamp goes back to zero, while appId is kept.
 */
package com.vk.superapp.browser.internal.utils.analytics

import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.app.AppMetrics

internal class WebAppMetrics {
    private var beginLoadingTime: Long = 0L
    private var endLoadingTime: Long = 0L
    private var dnsLookupTime: Long = 0L
    private var domRenderTime: Long = 0L
    private var initializeTime: Long = 0L
    private var appId: Long = 0L

    private fun sendMetrics() {
        // DNS lookup and DOM render times are optional and are sent as 0 if they never fired.
        if (beginLoadingTime > 0 && endLoadingTime > 0 && initializeTime > 0) {
            SuperappApiCore.sendAnalyticsAppOpenMetrics(
                AppMetrics(
                    appId,
                    beginLoadingTime,
                    endLoadingTime,
                    dnsLookupTime,
                    domRenderTime,
                    initializeTime
                )
            )
            beginLoadingTime = 0L
            endLoadingTime = 0L
            dnsLookupTime = 0L
            domRenderTime = 0L
            initializeTime = 0L
        }

    }

    /**
     * This is not guarded, so a second begin before the send restarts the measurement.
     */
    fun onBeginLoading() {
        beginLoadingTime = System.currentTimeMillis()
    }

    fun onDNSLookupDone() {
        if (dnsLookupTime == 0L) {
            dnsLookupTime = System.currentTimeMillis()
        }
    }

    fun onDOMRenderDone() {
        if (domRenderTime == 0L) {
            domRenderTime = System.currentTimeMillis()
        }
    }

    fun onEndLoading() {
        // An end with no earlier begin is ignored, and only the first end after a begin counts.
        if (beginLoadingTime > 0 && endLoadingTime == 0L) {
            endLoadingTime = System.currentTimeMillis()
        }
        sendMetrics()
    }

    fun onWebAppInitialize(appId: Long) {
        if (initializeTime == 0L) {
            initializeTime = System.currentTimeMillis()
        }
        this.appId = appId
        sendMetrics()
    }
}
