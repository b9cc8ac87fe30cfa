/*
 * Applies per-activity setup and cleanup from an activity's lifecycle callbacks. onCreate records
 * whether state was restored, then runs at most one of three branches chosen by activity type and
 * platform version. onSaveInstanceState empties the outgoing state bundle of a
 * ClearBundleActivity, keeping only the analytics entry. onDestroy releases the image picker. Call
 * onCreate before isActivityRestored, because the flag is only set there.
 */
package com.selmetec.youla.utils.delegates

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import com.selmetec.youla.activities.TranslucentActivity
import com.selmetec.youla.image.ImagePickerActivity
import com.selmetec.youla.interfaces.ClearBundleActivity
import com.selmetec.youla.image.DirectoryManager
import timber.log.Timber

class ActivityDelegateImpl(
    private val activity: Activity,
    private val dManager: DirectoryManager
) {
    /**
     * Stays false until onCreate runs; after that it is true only if a saved-state bundle was
     * passed in.
     */
    private var isRestored: Boolean = false

    fun onCreate(savedState: Bundle?) {
        isRestored = savedState != null
        // The branches are tried in order and only the first match runs. A TranslucentActivity on
        // O fails the first test, so the later branches are tried instead.
        if (
            activity is TranslucentActivity &&
            Build.VERSION.SDK_INT != Build.VERSION_CODES.O
        ) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        } else if (activity is ImagePickerActivity && savedState == null) {
            // Runs only on a fresh start (null savedState), so the folder's contents survive a
            // recreation.
            dManager.clearDirectory(activity, activity.getFolder())
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Excludes the whole decor view tree from autofill.
            activity.window.decorView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        }
    }

    fun onSaveInstanceState(outState: Bundle) {
        if (activity is ClearBundleActivity) {
            // Keeps the analytics bundle and drops every other key.
            if (outState.containsKey(ANALYTICS_BUNDLE_KEY)) {
                val analyticsBundle = outState.getBundle(ANALYTICS_BUNDLE_KEY)
                outState.clear()
                outState.putBundle(ANALYTICS_BUNDLE_KEY, analyticsBundle)
            } else {
                // Logs the keys that were present, formatted as "Bundle keys: [ | a |  | b | ]".
                val builder = StringBuilder("Bundle - $ANALYTICS_BUNDLE_KEY not found").append("\n")
                builder.append("Bundle keys: [")
                outState.keySet().forEach {
                    builder.append(" | ").append(it).append(" | ")
                }
                builder.append("]")
                Timber.e(Exception(builder.toString()))
                // The bundle is cleared even when the analytics key is missing.
                outState.clear()
            }
        }
    }

    fun isActivityRestored(): Boolean = isRestored

    fun onDestroy() {
        if (activity is ImagePickerActivity) {
            activity.imagePicker().onDestroy()
        }
    }

    companion object {
        private const val ANALYTICS_BUNDLE_KEY = "com.google.firebase.analytics.screen_service"
    }
}
