package com.selmetec.youla.features.notification

import android.app.Activity
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import com.selmetec.youla.base.utils.ActivityWatcher
import com.selmetec.youla.features.order.presentation.OrderActivity
import com.selmetec.youla.features.product.details.presentation.ProductPagerActivity
import com.selmetec.youla.main.casa.CasaActivity

/**
 * Runs a one-time launch action and keeps ActivityWatcher's open product and order state in step
 * with activity lifecycle events.
 */
class AppStateChecker(
    notificationManager: NotificationManagerCompat,
    private val activityWatcher: ActivityWatcher
) {

    /**
     * Never set back to true, so the launch action runs at most once per instance.
     */
    private var isFirstStart = true

    init {
        notificationManager.areNotificationsEnabled()
    }

    fun rememberStateIfNeed(outState: Bundle) {
        // Timestamp lets a recreated activity tell how long it was away.
        outState.putLong(KEY_TIME_TOKEN, System.currentTimeMillis())
    }

    private fun isNeedLaunch(savedInstanceState: Bundle?): Boolean {
        return if (savedInstanceState == null) {
            true
        } else {
            // A missing stamp reads as 0, so the elapsed time is huge and launch is allowed.
            val previousTime = savedInstanceState.getLong(KEY_TIME_TOKEN, 0)
            System.currentTimeMillis() - previousTime > LAUNCH_INTERVAL_MS
        }
    }

    fun checkActivityCreate(activity: Activity, state: Bundle?, onLaunchAction: Runnable) {
        // On restore, drop the "yaction" extra so the recreated activity does not see it again.
        if (state != null) {
            activity.intent?.removeExtra("yaction")
        }

        // All three must hold: the main screen, a fresh start or more than an hour away, and no
        // earlier launch.
        if (activity is CasaActivity && isNeedLaunch(state) && isFirstStart) {
            isFirstStart = false
            onLaunchAction.run()
        }
    }

    fun checkActivityStart(activity: Activity) {
        when (activity) {
            is CasaActivity -> activityWatcher.setWatchProductId("")
            is ProductPagerActivity -> activityWatcher.incrementOpenProductCount()
        }
    }

    fun checkActivityStop(activity: Activity) {
        // Pairs with the increment in checkActivityStart to keep the open product count balanced.
        if (activity is ProductPagerActivity) {
            activityWatcher.decrementOpenProductCount()
        }
    }

    fun checkActivityDestroy(activity: Activity) {
        when (activity) {
            is ProductPagerActivity -> activityWatcher.setWatchProductId("")
            is OrderActivity -> activityWatcher.setWatchOrderId("")
        }
    }

    private companion object {
        const val KEY_TIME_TOKEN = "key_time_token"
        const val LAUNCH_INTERVAL_MS = 1000L * 60 * 60
    }
}
