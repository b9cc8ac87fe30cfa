/*
 * Shows or hides the p2p call notification in one of two ways. When the app is not
 * background-restricted it starts the p2p service with a dialog or incoming intent; otherwise it
 * posts the notification itself through NotificationManagerCompat, and only if the permission
 * check passes. hide undoes both paths by stopping the service and cancelling the notification id.
 * isNotificationShowed tracks what callers asked for, while notificationPosted records whether
 * this class posted the notification directly.
 */
package com.selmetec.youla.p2p.util

import android.annotation.SuppressLint
import android.app.Application
import androidx.core.app.NotificationManagerCompat
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.p2p.provider.P2pChecksProvider
import com.selmetec.youla.p2p.provider.P2pNotificationIdProvider
import com.selmetec.youla.p2p.provider.P2pNotificationProvider
import com.selmetec.youla.p2p.service.createP2pServiceIntent
import com.selmetec.youla.p2p.service.createP2pServiceIntentForDialog
import com.selmetec.youla.p2p.service.createP2pServiceIntentForIncoming
import com.selmetec.youla.presentation.utils.permission.PermissionsManager
import javax.inject.Inject

@SuppressLint("MissingPermission")
class P2pNotificationManager @Inject constructor(
        private val application: Application,
        private val p2pChecksProvider: P2pChecksProvider,
        private val p2pNotificationProvider: P2pNotificationProvider,
        private val p2pNotificationIdProvider: P2pNotificationIdProvider,
        private val permissionsManager: PermissionsManager
) {

    /**
     * Created on first use, so constructing this manager does not touch the notification system.
     */
    private val notificationManagerLazy: Lazy<NotificationManagerCompat> =
            lazyNone { NotificationManagerCompat.from(application) }

    private val notificationManager: NotificationManagerCompat
        get() = notificationManagerLazy.value

    /**
     * Set after a direct notify. Nothing here sets it back to false, so once a notification has
     * been posted, every later hide also cancels the id.
     */
    private var notificationPosted = false

    var isNotificationShowed = false

    fun hide() {
        application.stopService(createP2pServiceIntent(application))
        if (notificationPosted) {
            notificationManager.cancel(p2pNotificationIdProvider.value)
        }
        isNotificationShowed = false
    }

    fun showDialog(productName: String, userName: String) {
        // Set before the checks, so it reads true even when restriction and a failed permission
        // check mean nothing is shown.
        isNotificationShowed = true
        if (!p2pChecksProvider.isBackgroundRestricted()) {
            application.startService(
                    createP2pServiceIntentForDialog(application, productName, userName)
            )
        } else {
            if (permissionsManager.isPermissionsGranted(1616)) {
                // Both show paths use the same id from p2pNotificationIdProvider, so a later
                // dialog or incoming notification replaces the earlier one.
                notificationManager
                        .notify(
                                p2pNotificationIdProvider.value,
                                p2pNotificationProvider.createDialog(productName, userName)
                        )
                notificationPosted = true
            }
        }
    }

    fun showIncoming(productName: String, userName: String, json: String?) {
        isNotificationShowed = true
        if (!p2pChecksProvider.isBackgroundRestricted()) {
            application.startService(
                    createP2pServiceIntentForIncoming(application, productName, userName, json)
            )
        } else {
            if (permissionsManager.isPermissionsGranted(1616)) {
                notificationManager
                        .notify(
                                p2pNotificationIdProvider.value,
                                p2pNotificationProvider.createIncoming(productName, userName, json)
                        )
                notificationPosted = true
            }
        }
    }
}
