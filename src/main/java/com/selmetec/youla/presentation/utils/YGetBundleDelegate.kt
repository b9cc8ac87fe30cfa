/*
 * Returns the saved state if present, otherwise the activity's intent extras, otherwise a new
 * empty Bundle.
 */
package com.selmetec.youla.presentation.utils

import android.app.Activity
import android.os.Bundle

class YGetBundleDelegate(private val activity: Activity) {

    fun getBundle(savedState: Bundle?): Bundle {
        return savedState ?: (activity.intent.extras ?: Bundle())
    }

}
