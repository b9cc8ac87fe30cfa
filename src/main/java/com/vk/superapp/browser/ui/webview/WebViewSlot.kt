/*
 * Pairs a pooled WebView with its state, which defaults to READY.
 */
package com.vk.superapp.browser.ui.webview

internal class WebViewSlot(var instance: android.webkit.WebView, var state: WebViewState = WebViewState.READY)
