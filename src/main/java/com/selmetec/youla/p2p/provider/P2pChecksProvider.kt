/*
 * Answers device-state questions from live system services: MIUI detection and permission, API
 * level, background restriction, lock screen state and notification availability. Every check is
 * read when it is called and nothing is cached, so results can change between calls. The methods
 * do not depend on each other, except that isNotificationsEnabled combines the app-wide switch
 * with a per-channel check.
 */
package com.selmetec.youla.p2p.provider

import android.app.ActivityManager
import android.app.Application
import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.ChecksSdkIntAtLeast
import androidx.core.app.NotificationManagerCompat
import com.selmetec.youla.base.device.data.XiaomiUtilities
import javax.inject.Inject

class P2pChecksProvider @Inject constructor(
    private val application: Application,
    private val keyguardManager: KeyguardManager,
    private val notificationManager: NotificationManager,
    private val notificationManagerCompat: NotificationManagerCompat,
    private val xiaomiUtilities: XiaomiUtilities
) {

    val hasMiUiPermission: Boolean
        get() = xiaomiUtilities.hasPermission()

    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.Q)
    fun isAndroid10(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    fun isBackgroundRestricted(): Boolean {
        // On API 30 and above the answer is always true without asking the system. On 28 and 29,
        // for example SDK 29, it comes from ActivityManager.isBackgroundRestricted. Below 28 it is
        // false.
        val isSystemRestricted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            true
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val activityManager = application
                    .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                activityManager.isBackgroundRestricted
            } else {
                false
            }
        }
        return isSystemRestricted
    }

    fun isKeyguardLocked(): Boolean = keyguardManager.isKeyguardLocked

    fun isMiUi(): Boolean = xiaomiUtilities.isMiUi()

    /**
     * Both the app-wide toggle and the specific channel must be on for this to return true.
     */
    fun isNotificationsEnabled(): Boolean {
        return notificationManagerCompat.areNotificationsEnabled() &&
                isNotificationChannelEnabled()
    }

    private fun isNotificationChannelEnabled(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Only IMPORTANCE_NONE counts as disabled. Any other importance level counts as
            // enabled.
            val channel = notificationManager.getNotificationChannel("youla_p2p_channel")
            channel.importance != NotificationManager.IMPORTANCE_NONE
        } else {
            // Before Android O there are no channels, so the app-wide check alone decides.
            true
        }
    }
}
