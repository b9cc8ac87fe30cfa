/*
 * Keeps a phone-call-type foreground notification up for the two actions set by
 * createP2pServiceIntentForDialog and createP2pServiceIntentForIncoming. Each start goes through
 * onStartCommand to handleIntent, which reads the extras, asks P2pNotificationProvider for a
 * dialog or incoming notification, and makes the service foreground under the one id from
 * P2pNotificationIdProvider. Because both actions share that id, a later start replaces the
 * earlier notification instead of adding a second one. On API 28+, when the app is
 * background-restricted, the same notification is also posted through NotificationManagerCompat,
 * and onDestroy cancels it under the same condition.
 */
package com.selmetec.youla.p2p.service

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationManagerCompat
import com.selmetec.youla.base.utils.ktx.requireStringExtra
import com.selmetec.youla.p2p.provider.P2pNotificationIdProvider
import com.selmetec.youla.p2p.provider.P2pNotificationProvider
import com.selmetec.youla.presentation.utils.permission.PermissionsManager
import dagger.android.AndroidInjection
import javax.inject.Inject

class P2pService : Service() {

    @Inject
    lateinit var p2pNotificationProvider: P2pNotificationProvider
    @Inject
    lateinit var p2pNotificationIdProvider: P2pNotificationIdProvider
    @Inject
    lateinit var permissionsManager: PermissionsManager

    /**
     * This is a getter, so a NotificationManagerCompat is fetched for this context on every access
     * instead of being held in a field.
     */
    private val notificationManager get() = NotificationManagerCompat.from(this)

    override fun onCreate() {
        super.onCreate()
        // This fills the lateinit fields. It has to run before handleIntent, which the system only
        // reaches after onCreate.
        AndroidInjection.inject(this)
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        handleIntent(intent)
        // START_STICKY lets the system recreate the service after it is killed. Such a restart can
        // deliver a null intent, which handleIntent ignores.
        return START_STICKY
    }

    @SuppressLint("MissingPermission")
    private fun handleIntent(intent: Intent?) {
        if (intent == null) return
        // A missing or unknown action does nothing, so the service stays started without ever
        // calling startForeground.
        when (intent.action) {
            "com.selmetec.youla.p2p.service.action_dialog" -> {
                val productName = intent.requireStringExtra("key_product_name")
                val userName = intent.requireStringExtra("key_user_name")
                val dialogNotification = p2pNotificationProvider.createDialog(productName, userName)
                // From API 29 the three-argument overload declares the phone-call foreground type.
                // Older releases only accept the id and the notification.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startForeground(
                        p2pNotificationIdProvider.value,
                        dialogNotification,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL
                    )
                } else {
                    startForeground(
                        p2pNotificationIdProvider.value,
                        dialogNotification
                    )
                }
                // When the app is background-restricted, the notification is posted directly as well
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    if (activityManager.isBackgroundRestricted) {
                        if (permissionsManager.isPermissionsGranted(1616))  {
                            notificationManager.notify(p2pNotificationIdProvider.value, dialogNotification)
                        }
                    }
                }
            }
            "com.selmetec.youla.p2p.service.action_incoming" -> {
                // Unlike the name extras, the JSON payload is optional and is passed on even when
                // null, matching the nullable json parameter of the intent builder.
                val json = intent.getStringExtra("key_json")
                val productName = intent.requireStringExtra("key_product_name")
                val userName = intent.requireStringExtra("key_user_name")
                val incomingNotification = p2pNotificationProvider.createIncoming(productName, userName, json)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startForeground(
                        p2pNotificationIdProvider.value,
                        incomingNotification,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL
                    )
                } else {
                    startForeground(
                        p2pNotificationIdProvider.value,
                        incomingNotification
                    )
                }
                // When the app is background-restricted, the notification is posted directly as well
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    if (activityManager.isBackgroundRestricted) {
                        if (permissionsManager.isPermissionsGranted(1616))  {
                            notificationManager.notify(p2pNotificationIdProvider.value, incomingNotification)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            if (activityManager.isBackgroundRestricted) {
                // Only the background-restricted case cancels explicitly, mirroring the extra
                // notify call in handleIntent.
                notificationManager.cancel(p2pNotificationIdProvider.value)
            }
        }
        super.onDestroy()
    }

    /**
     * Returning null means clients can only start this service, never bind to it.
     */
    override fun onBind(intent: Intent): IBinder? = null
}
