/*
 * Sets a WebView's dark mode from the stored theme's resolved night state, read at the moment
 * initialize is called.
 */
package com.selmetec.youla.util

import android.webkit.WebView
import com.selmetec.youla.interfaces.ui.NightThemeWebViewDelegate
import com.selmetec.youla.interfaces.ui.ThemeStorage
import com.selmetec.youla.utils.ktx.setDarkModeEnabled
import javax.inject.Inject

class NightThemeWebViewDelegateImpl @Inject constructor(
        private val themeStorage: ThemeStorage
) : NightThemeWebViewDelegate {

    override fun initialize(webView: WebView) {
        webView.setDarkModeEnabled(themeStorage.isNightTheme)
    }

}
