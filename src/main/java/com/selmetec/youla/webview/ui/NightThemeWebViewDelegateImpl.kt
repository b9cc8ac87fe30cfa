/*
 * Applies the stored night theme flag to a WebView's dark mode. The flag is read once per
 * initialize call, so later theme changes need another call.
 */
package com.selmetec.youla.webview.ui

import android.webkit.WebView
import com.selmetec.youla.presentation.provider.ThemeStorage
import javax.inject.Inject

class NightThemeWebViewDelegateImpl @Inject constructor(
    private val nightThemeStorage: ThemeStorage,
) : NightThemeWebViewDelegate {

    override fun initialize(webView: WebView) {
        webView.setDarkModeEnabled(nightThemeStorage.isNightTheme())
    }
}
