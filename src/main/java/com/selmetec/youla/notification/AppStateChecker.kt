/*
 * Tracks activity lifecycle events to decide when a launch action runs and to keep the
 * ActivityWatcher counters and watched ids in step. The host calls rememberStateIfNeed when saving
 * state and the check methods from create, start, stop and destroy. Start increments and stop
 * decrements the open product count, so those two calls must stay paired.
 */
package com.selmetec.youla.notification

import android.app.Activity
import android.os.Bundle

import androidx.core.app.NotificationManagerCompat

import com.selmetec.youla.main.casa.CasaActivity
import com.selmetec.youla.activities.order.OrderActivity
import com.selmetec.youla.activities.product.ProductPagerActivity
import com.selmetec.youla.fcm.PushTokenManager
import com.selmetec.youla.base.utils.ActivityWatcher

class AppStateChecker constructor(
    notificationManager: NotificationManagerCompat,
    private val pushTokenManager: PushTokenManager,
    private val activityWatcher: ActivityWatcher
) {

    private var isFirstStart = true
    private val KEY_TIME_TOKEN = "key_time_token"
    private val DISABLED = "disabled"
    private val ENABLED = "enabled"

    init {
        notificationManager.areNotificationsEnabled()
    }

    fun rememberStateIfNeed(activity: Activity, outState: Bundle) {
        outState.putLong(KEY_TIME_TOKEN, System.currentTimeMillis())
    }

    /**
     * True when there is no saved state or more than an hour has passed since the saved time. A
     * missing key reads as 0, which also gives true, while a time saved 30 minutes ago gives
     * false.
     */
    private fun isNeedlaunch(savedInstanceState: Bundle?): Boolean {
        return if (savedInstanceState == null) {
            true
        } else {
            val previousTime = savedInstanceState.getLong(KEY_TIME_TOKEN, 0)
            val currTime = System.currentTimeMillis()
            (currTime - previousTime <= 1000L * 60 * 60).not()
        }
    }

    fun checkActivityCreate(activity: Activity, state: Bundle?, onLaunchAction: Runnable) {
        state?.run {
            activity.intent?.removeExtra("yaction")
        }

        // Runs the action at most once per instance, and only for CasaActivity.
        if (activity is CasaActivity && isNeedlaunch(state) && isFirstStart) {
            isFirstStart = false
            onLaunchAction.run()
        }
    }

    /**
     * The push token check runs on every activity start.
     */
    fun checkActivityStart(activity: Activity) {
        when (activity) {
            is CasaActivity -> activityWatcher.setWatchProductId("")
            is ProductPagerActivity -> activityWatcher.incrementOpenProductCount()
        }
        pushTokenManager
            .check()
    }

    fun checkActivityStop(activity: Activity) {
        when (activity) {
            is ProductPagerActivity -> activityWatcher.decrementOpenProductCount()
        }
    }

    fun checkActivityDestroy(activity: Activity) {
        when (activity) {
            is ProductPagerActivity -> activityWatcher.setWatchProductId("")
            is OrderActivity -> activityWatcher.setWatchOrderId("")
        }
    }

}
