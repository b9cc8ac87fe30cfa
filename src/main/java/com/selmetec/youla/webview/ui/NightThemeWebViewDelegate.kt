/*
 * Contract for applying dark mode settings to a given WebView.
 */
package com.selmetec.youla.webview.ui

import android.webkit.WebView

interface NightThemeWebViewDelegate {

    fun initialize(webView: WebView)
}
