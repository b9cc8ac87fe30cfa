/*
 * Maps orientation codes 1 to landscape and 2 to portrait; any other value becomes unspecified.
 */
package com.vk.superapp.browser.utils

import android.content.pm.ActivityInfo

fun getAndroidOrientation(orientation: Int): Int {
    return when(orientation) {
        1 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        2 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        else -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
}
