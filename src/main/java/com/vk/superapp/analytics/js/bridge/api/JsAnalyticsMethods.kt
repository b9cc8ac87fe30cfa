/*
 * Method descriptors whose names match the @JavascriptInterface functions in JsAnalyticsBridge,
 * one per analytics call.
 */
package com.vk.superapp.analytics.js.bridge.api

import com.vk.superapp.base.js.bridge.JsMethod

object JsAnalyticsMethods {

    fun methodVKWebAppTrackEvent(): JsMethod =
        JsMethod("VKWebAppTrackEvent")

    fun methodVKWebAppGetMyTrackerId(): JsMethod =
        JsMethod("VKWebAppGetMyTrackerId")
}
