/*
 * Wraps an Activity for the ActivityDelegate contract. In onCreate it records whether the activity
 * came back from saved state, then applies either an orientation lock or an autofill setting to
 * the window.
 */
package com.selmetec.youla.presentation.delegate

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import com.selmetec.youla.presentation.activity.TranslucentActivity

class ActivityDelegateImpl(override val activity: Activity) : ActivityDelegate {
    private var restored = false

    override fun isActivityFinishing() = activity.isFinishing

    override fun isActivityRestored() = restored

    @SuppressLint("SourceLockedOrientationActivity")
    fun onCreate(savedState: Bundle?) {
        // Must run from the activity's onCreate before isActivityRestored is read. A non-null
        // bundle marks a restore.
        restored = savedState != null

        // Translucent activities are locked to portrait on every API level except 26 (O). On 26
        // they fall through to the autofill branch instead.
        if (activity is TranslucentActivity && Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.window.decorView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        }
    }
}
