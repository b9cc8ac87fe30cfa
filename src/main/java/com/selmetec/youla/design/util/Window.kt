/*
 * Provides Window extensions that set or clear system UI visibility flags on the decor view, plus
 * the navigation bar contrast setting. Each change keeps all unrelated flags.
 */
package com.selmetec.youla.design.util

import android.os.Build
import android.view.View
import android.view.Window

fun Window.lightStatusBar(isLight: Boolean) {
	// The light status bar flag exists only from API 23, so older versions leave the bar
	// unchanged.
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
		decorView.apply {
			systemUiVisibility = if (isLight) {
				systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
			} else systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
		}
	}
}

/**
 * These three functions only add layout flags and never clear them. LAYOUT_STABLE keeps the insets
 * the same while the bars show or hide.
 */
fun Window.translucentAllBars() {
    decorView.apply {
        systemUiVisibility = systemUiVisibility or (
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
    }
}

fun Window.translucentStatusBar() {
    decorView.apply {
        systemUiVisibility = systemUiVisibility or (
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
    }
}

fun Window.translucentNavigationBar() {
    decorView.apply {
        systemUiVisibility = systemUiVisibility or (
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
    }
}

fun Window.lightNavigationBar(isLight: Boolean) {
	// The light navigation bar flag exists only from API 26. Older versions leave the bar unchanged.
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
		decorView.apply {
			systemUiVisibility = if (isLight) {
				systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
			} else systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
		}
	}
}

/**
 * The system's contrast scrim behind a transparent navigation bar exists from API 29; before that
 * the call does nothing.
 */
fun Window.setNavigationBarContrastEnforcedIfSupported(enforced: Boolean) {
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
		isNavigationBarContrastEnforced = enforced
	}
}
