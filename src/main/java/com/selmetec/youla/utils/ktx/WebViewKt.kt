/*
 * Turns WebView content darkening on or off through whichever AndroidX webkit setting the device
 * supports.
 */
package com.selmetec.youla.utils.ktx

import android.os.Build.VERSION.SDK_INT
import android.webkit.WebView
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import androidx.webkit.WebViewFeature.isFeatureSupported

fun WebView.setDarkModeEnabled(isEnabled: Boolean) {
    // Algorithmic darkening is preferred on API 29 and up, otherwise force-dark is tried, and if
    // neither feature is supported the call does nothing.
    if (SDK_INT >= 29 &&
        isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)
    ) {
        WebSettingsCompat.setAlgorithmicDarkeningAllowed(
            settings,
            isEnabled
        )
    } else if (isFeatureSupported(WebViewFeature.FORCE_DARK)) {
        WebSettingsCompat.setForceDark(
            settings,
            if (isEnabled) {
                WebSettingsCompat.FORCE_DARK_ON
            } else {
                WebSettingsCompat.FORCE_DARK_OFF
            }
        )
    }
}
