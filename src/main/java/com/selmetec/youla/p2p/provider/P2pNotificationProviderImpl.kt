/*
 * Builds call notifications by handing the product and user names straight to a notification
 * manager helper, which does all of the building.
 */
package com.selmetec.youla.p2p.provider

import android.app.Notification

import com.selmetec.youla.features.notification.NotificationManagerHelper

class P2pNotificationProviderImpl(
    private val notificationManagerHelper: NotificationManagerHelper
) : P2pNotificationProvider {

    /**
     * Builds the dialog notification; unlike createIncoming, it takes no json payload.
     */
    override fun createDialog(
        productName: String,
        userName: String
    ): Notification =
        notificationManagerHelper
            .createCallDialogNotification(productName, userName)

    /**
     * The json string, or null, is passed through to the helper unchanged.
     */
    override fun createIncoming(
        productName: String,
        userName: String,
        json: String?
    ): Notification =
        notificationManagerHelper
            .createCallIncomingNotification(
                productName,
                userName,
                json,
            )
}
