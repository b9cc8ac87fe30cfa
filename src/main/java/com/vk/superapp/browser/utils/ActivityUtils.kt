package com.vk.superapp.browser.utils

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager

object ActivityUtils {

    /**
     * Determines if an [Activity] is translucent.
     *
     * This function determines translucence based on the following criteria:
     * 1. If the activity has the FLAG_TRANSLUCENT_STATUS or FLAG_TRANSLUCENT_NAVIGATION
     *    flags set in its window parameters.
     * 2. Otherwise, it checks if the window's background is a ColorDrawable
     *    and its alpha value is less than 255 (OPAQUE).
     *
     * @param activity The activity instance to check.
     * @return `true` if the activity has translucent styling, `false` otherwise.
     */
    fun isTranslucent(activity: Activity): Boolean {
        val flagTranslucentStatus = activity.window.attributes.flags and
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        val flagTranslucentNavigation = activity.window.attributes.flags and
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION

        // Either flag on its own is enough to count the window as translucent.
        return if (flagTranslucentStatus != 0 || flagTranslucentNavigation != 0) {
            true
        } else {
            val background = activity.window.decorView.background
            // Only a ColorDrawable background is checked. A null or other drawable gives false.
            // Alpha runs from 0 to 255, and 255 is opaque.
            background is ColorDrawable && background.alpha < 0xFF
        }
    }
}
