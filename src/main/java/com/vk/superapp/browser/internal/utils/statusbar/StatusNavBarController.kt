/*
 * Declares the contract for setting status and navigation bar colours and status icon style, all
 * on the UI thread. Companion helpers parse colour strings and choose light or dark status icons
 * for a given colour. Implementations report config changes to the listener passed to setListener.
 */
package com.vk.superapp.browser.internal.utils.statusbar

import androidx.annotation.ColorInt
import androidx.annotation.UiThread
import android.graphics.Color
import com.vk.core.util.ColorUtils
import com.vk.superapp.bridges.superappUi
import com.vk.superapp.browser.internal.data.StatusNavBarConfig

interface StatusNavBarController {

    companion object {
        const val STATUS_BAR_STYLE_LIGHT_ICONS = "light"
        const val STATUS_BAR_STYLE_DARK_ICONS = "dark"
        @ColorInt const val STATUS_BAR_DEFAULT_COLOR = Color.TRANSPARENT

        // Expands shorthand hex colors by doubling every digit
        private fun normalizeHexColor(color: String) : String {
            // An empty string makes color[0] throw StringIndexOutOfBoundsException.
            val isHexColor = color[0] == '#'
            val isShortHexColor = isHexColor && (color.length == 4 || color.length == 5)
            val isShortHexColorNoHash = !isHexColor && (color.length == 3 || color.length == 4)

            // Example: "#a1f" becomes "#AA11FF" and "a1f8" becomes "#AA11FF88"; any other length
            // is only upper-cased.
            return if (isShortHexColor || isShortHexColorNoHash) {
                val newColor = StringBuilder()
                for (i in (if (isHexColor) 1 else 0) until color.length) {
                    newColor.append(color[i]).append(color[i])
                }
                "#$newColor".uppercase()
            } else {
                color.uppercase()
            }
        }

        /**
         * Transparent has no colour to measure, so the theme decides: dark icons on a light theme,
         * light icons on a dark one.
         */
        internal fun getStatusBarStyle(@ColorInt statusBarColor: Int): String = if (statusBarColor == Color.TRANSPARENT) {
            if (!superappUi.isDarkThemeActive()) STATUS_BAR_STYLE_DARK_ICONS else STATUS_BAR_STYLE_LIGHT_ICONS
        } else {
            // Colours with luma below 0.75 count as dark and get light icons.
            if (ColorUtils.luma(statusBarColor) < 0.75f) STATUS_BAR_STYLE_LIGHT_ICONS else STATUS_BAR_STYLE_DARK_ICONS
        }

        /**
         * Short forms are expanded first; Color.parseColor throws IllegalArgumentException on
         * anything it can't read.
         */
        internal fun toColor(color: String): Int = Color.parseColor(normalizeHexColor(color))
    }

    fun interface OnChangeListener {
        fun onConfigChanged(config: StatusNavBarConfig, isPermanent: Boolean)
    }

    @UiThread
    fun hasTemporaryConfig(): Boolean

    @UiThread
    fun reapplyConfig()

    @UiThread
    fun changeNavigationBarColor(@ColorInt color: Int)

    @UiThread
    fun changeStatusBarStyle(style: String)

    @UiThread
    fun changeConfig(config: StatusNavBarConfig, isPermanent: Boolean)

    fun setListener(listener: OnChangeListener)

    val supportsTransparentStatusBar: Boolean

    var transparentStatusBarMode: Boolean
}
