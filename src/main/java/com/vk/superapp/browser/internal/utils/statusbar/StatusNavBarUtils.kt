/*
 * Window helpers for status-bar and navigation-bar appearance. changeNavigationBarColor reports
 * whether it changed anything so that callers can decide to rebuild the window through
 * updateWindow. A small luminance test picks light or dark navigation icons from a color.
 */
package com.vk.superapp.browser.internal.utils.statusbar

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt
import com.vk.core.extensions.addSystemUiVisibilityFlag
import com.vk.core.extensions.clearSystemUiVisibilityFlag
import com.vk.core.util.Screen
import com.vk.superapp.SuperappBrowserCore

internal object StatusNavBarUtils {

    fun setStatusBarIsLight(view: View?, isLight: Boolean) {
        val isTablet = Screen.isDeviceTablet(SuperappBrowserCore.applicationContext)
        // Nothing happens on tablets, before API 23, or when no view is given.
        if (view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isTablet) {
            // OR sets only the light-status-bar bit, and AND with its inverse clears only that
            // bit, leaving other flags intact.
            view.systemUiVisibility = if (isLight) {
                view.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                view.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }

    fun changeNavigationBarColor(
        activity: Activity,
        @ColorInt color: Int,
        isLight: Boolean = ColorLuminance.isLightColor(color)
    ): Boolean {
        var changed = false
        activity.window?.apply {
            // A translucent navigation bar would ignore the color, so the flag is cleared.
            if ((attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0) {
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                changed = true
            }
            // Without this flag the window does not draw the bar background, so the color would
            // not show.
            if ((attributes.flags and WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) == 0) {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                changed = true
            }
            // Before API 27 only the flags above change, and the color itself is not set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                // This ORs in the Boolean returned by the flag extensions.
                changed = changed or if (isLight) {
                    decorView.addSystemUiVisibilityFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
                } else {
                    decorView.clearSystemUiVisibilityFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
                }
                if (navigationBarColor != color) {
                    navigationBarColor = color
                    changed = true
                }
            }
        }
        return changed
    }

    fun changeStatusBarColor(activity: Activity?, @ColorInt color: Int) {
        activity?.window?.statusBarColor = color
    }

    fun getStatusBarColor(activity: Activity?): Int? = activity?.window?.statusBarColor

    /**
     * The decor view is removed and re-added with the current attributes so that the window picks
     * up the flag changes. This is skipped unless the view is attached.
     */
    fun updateWindow(activity: Activity) {
        activity.window?.let {
            val decorView = it.decorView
            if (decorView.isAttachedToWindow) {
                activity.windowManager.removeViewImmediate(decorView)
                activity.windowManager.addView(decorView, it.attributes)
            }
        }
    }

    private object ColorLuminance {
        private const val LUMINANCE_THRESHOLD = 0.75f

        /**
         * Weighted channel sum compared with 0.75. For example, white gives 1.0 and counts as
         * light, while pure green gives 0.7152 and counts as dark.
         */
        fun isLightColor(@ColorInt color: Int): Boolean {
            val red = Color.red(color) / 255f
            val green = Color.green(color) / 255f
            val blue = Color.blue(color) / 255f
            val luminance = red * 0.2126f + green * 0.7152f + blue * 0.0722f
            return luminance > LUMINANCE_THRESHOLD
        }
    }
}
