/*
 * Adjusts an Android Window's status and navigation bars through WindowInsetsControllerCompat and
 * window flags. The plain setters apply the light-icon appearance unconditionally, while the
 * setAppearanceLight variants read it first and report whether it changed. setFullscreen lets
 * content lay out under the status bar, makes the window paint the bar itself, then applies colour
 * and icon appearance.
 */
package com.vk.superapp.browser.internal.utils.statusbar

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.annotation.RequiresApi
import androidx.core.view.WindowInsetsControllerCompat

internal object WindowFlags {

    @RequiresApi(Build.VERSION_CODES.M)
    fun setAppearanceStatusBars(window: Window, isLight: Boolean) {
        val decorView: View = window.decorView
        // Writes the value even if it is already set; setAppearanceLightStatusBars is the variant
        // that reports a change.
        WindowInsetsControllerCompat(window, decorView)
            .isAppearanceLightStatusBars = isLight
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun setAppearanceNavigationBars(window: Window, isLight: Boolean) {
        val decorView: View = window.decorView
        WindowInsetsControllerCompat(window, decorView)
            .isAppearanceLightNavigationBars = isLight
    }

    /** Returns true only when the icon appearance of the status bar changed. */
    @RequiresApi(Build.VERSION_CODES.M)
    fun setAppearanceLightStatusBars(window: Window, isLight: Boolean): Boolean {
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        if (controller.isAppearanceLightStatusBars == isLight) return false
        controller.isAppearanceLightStatusBars = isLight
        return true
    }

    /** Returns true only when the icon appearance of the navigation bar changed. */
    @RequiresApi(Build.VERSION_CODES.M)
    fun setAppearanceLightNavigationBars(window: Window, isLight: Boolean): Boolean {
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        if (controller.isAppearanceLightNavigationBars == isLight) return false
        controller.isAppearanceLightNavigationBars = isLight
        return true
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun setFullscreen(
        window: Window,
        @ColorInt statusBarColor: Int,
        isLightStatusBar: Boolean
    ): Boolean {
        val decorView = window.decorView
        // OR-ing only adds the layout-fullscreen bit and keeps every other visibility bit, so the
        // comparison below is true only when that bit was missing.
        val flags = decorView.systemUiVisibility.or(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        var isChanged = false
        if (decorView.systemUiVisibility != flags) {
            decorView.systemUiVisibility = flags
            isChanged = true
        }
        // statusBarColor takes effect only when translucent status is off and
        // draws-system-bar-backgrounds is on, so both flags are settled before the colour is set.
        if (window.attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            isChanged = true
        }
        if (window.attributes.flags and WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS == 0) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            isChanged = true
        }
        // Colour and icon appearance are applied on every call but never set isChanged, which
        // reflects only the three flag checks above.
        window.statusBarColor = statusBarColor
        setAppearanceStatusBars(window, isLightStatusBar)
        return isChanged
    }

}
