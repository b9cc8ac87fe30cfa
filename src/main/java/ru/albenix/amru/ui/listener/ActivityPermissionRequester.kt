/*
 * Ties the shared permission flow to an Activity: requests and intent launches go through the
 * activity, and requestCode identifies the result delivered back to it.
 */
package ru.albenix.amru.ui.listener

import android.app.Activity
import android.content.Intent

import androidx.core.app.ActivityCompat

class ActivityPermissionRequester(
        private val activity: Activity,
        private val requestCode: Int,
) : ContextPermissionRequester(activity) {

    override fun requestPermission() {
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }

    override fun startIntent(intent: Intent) {
        activity.startActivity(intent)
    }
}
