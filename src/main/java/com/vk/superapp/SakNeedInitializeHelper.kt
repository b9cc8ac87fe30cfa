/*
 * Counts live VkDelegatingActivity and DefaultAuthActivity instances in default shared
 * preferences, so that on the next start onApplicationCreate can tell whether the previous process
 * ended while one was still open. onActivityCreated raises the count and onActivityDestroyed
 * lowers it. onApplicationCreate must run first: it registers the callbacks, reads the old count
 * and resets it to zero.
 */
package com.vk.superapp

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.preference.PreferenceManager
import com.vk.auth.DefaultAuthActivity
import com.vk.superapp.core.ui.VkDelegatingActivity

@Deprecated("Use SuperAppKitFirstUsageHelper")
object SakNeedInitializeHelper : Application.ActivityLifecycleCallbacks {

    private var preferences: SharedPreferences? = null
    private fun getPreferences(context: Context): SharedPreferences =
        preferences ?: PreferenceManager.getDefaultSharedPreferences(context).also {
            preferences = it
        }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity !is VkDelegatingActivity && activity !is DefaultAuthActivity) return
        saveActivitiesCount(activity, getActivitiesCount(activity) + 1)
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity !is VkDelegatingActivity && activity !is DefaultAuthActivity) return
        // Decrements only on finishing or configuration-change destroys (the recreation increments
        // again, netting zero); other destroys leave the count raised.
        if (!activity.isFinishing && !activity.isChangingConfigurations) return
        saveActivitiesCount(activity, getActivitiesCount(activity) - 1)
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}

    fun onApplicationCreate(app: Application): Boolean {
        app.registerActivityLifecycleCallbacks(this)
        val count = getActivitiesCount(app)
        saveActivitiesCount(app, 0)
        // A stored count of 1 left by a killed process yields true; after the reset, later calls
        // read 0.
        return count > 0
    }

    private fun saveActivitiesCount(context: Context, count: Int) {
        getPreferences(context).edit().putInt("___SAK_ACTIVITIES_COUNT___", count).apply()
    }

    private fun getActivitiesCount(context: Context): Int =
        getPreferences(context).getInt("___SAK_ACTIVITIES_COUNT___", 0)
}
