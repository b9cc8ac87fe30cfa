/*
 * Turns dark rendering on or off through androidx.webkit. It prefers algorithmic darkening on API
 * 29 and up, falls back to FORCE_DARK, and changes nothing if neither feature is supported.
 */
@file:JvmName("WebViewKt")

package com.selmetec.youla.webview.ui

import android.os.Build
import android.webkit.WebView
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

fun WebView.setDarkModeEnabled(isEnabled: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
        WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)
    ) {
        WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, isEnabled)
    } else if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
        val forceDarkMode = if (isEnabled) WebSettingsCompat.FORCE_DARK_ON else WebSettingsCompat.FORCE_DARK_OFF
        WebSettingsCompat.setForceDark(settings, forceDarkMode)
    }
}
