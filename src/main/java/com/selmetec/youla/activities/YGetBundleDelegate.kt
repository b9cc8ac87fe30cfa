/*
 * Picks an activity's state bundle: saved state first, then intent extras, else a new empty
 * Bundle.
 */
package com.selmetec.youla.activities

import android.app.Activity
import android.os.Bundle

class YGetBundleDelegate(
    private val activity: Activity
) {

    fun getBundle(savedState: Bundle?): Bundle = savedState
        ?: activity.intent.extras
        ?: Bundle()
}
