/*
 * Exposes analytics calls to JavaScript in a web view. Each @JavascriptInterface method parses the
 * raw string into typed parameters and passes the outcome to an abstract Internal method that
 * implementers supply. Parse exceptions never reach the JavaScript side; they become failure
 * results that keep the original data.
 */
package com.vk.superapp.analytics.js.bridge.api

import android.webkit.JavascriptInterface
import com.vk.superapp.analytics.js.bridge.api.events.GetMyTrackerId
import com.vk.superapp.analytics.js.bridge.api.events.TrackEvent
import com.vk.superapp.base.js.bridge.JsBridgeParameterResult

@Suppress("unused")
interface JsAnalyticsBridge {

    @JavascriptInterface
    fun VKWebAppTrackEvent(data: String?) {
        // The try also wraps the Internal call, so an exception thrown while handling a success
        // result triggers a second call with a failure result.
        try {
            val parameters = TrackEvent.Parameters.parse(data)
            VKWebAppTrackEventInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (ex: Exception) {
            VKWebAppTrackEventInternal(JsBridgeParameterResult.failure(ex, data))
        }
    }

    fun VKWebAppTrackEventInternal(parametersResult: JsBridgeParameterResult<TrackEvent.Parameters>)

    @JavascriptInterface
    fun VKWebAppGetMyTrackerId(data: String?) {
        try {
            val parameters = GetMyTrackerId.Parameters.parse(data)
            VKWebAppGetMyTrackerIdInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (ex: Exception) {
            VKWebAppGetMyTrackerIdInternal(JsBridgeParameterResult.failure(ex, data))
        }
    }

    fun VKWebAppGetMyTrackerIdInternal(parametersResult: JsBridgeParameterResult<GetMyTrackerId.Parameters>)
}
