/*
 * Adapts the shared notification helper to the p2p provider interface, passing each request
 * through unchanged and returning the Notification the helper builds.
 */
package com.selmetec.youla.features.p2p.provider

import android.app.Notification
import com.selmetec.youla.features.notification.NotificationManagerHelper
import com.selmetec.youla.p2p.provider.P2pNotificationProvider

class P2pNotificationProviderImpl(
    private val notificationManagerHelper: NotificationManagerHelper,
) : P2pNotificationProvider {
    /**
     * Builds the dialog notification from the product and user names only.
     */
    override fun createDialog(
        productName: String,
        userName: String,
    ): Notification = notificationManagerHelper.createCallDialogNotification(productName, userName)

    /**
     * Also passes json through, which may be null.
     */
    override fun createIncoming(
        productName: String,
        userName: String,
        json: String?
    ): Notification = notificationManagerHelper.createCallIncomingNotification(productName, userName, json)
}
