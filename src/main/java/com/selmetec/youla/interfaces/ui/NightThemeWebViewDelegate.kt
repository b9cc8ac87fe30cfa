/*
 * Declares a contract whose single method receives a WebView to initialize.
 */
package com.selmetec.youla.interfaces.ui

import android.webkit.WebView

interface NightThemeWebViewDelegate {
    fun initialize(webView: WebView)
}
