/*
 * Registers two notification channels at startup, the P2P channel first and then the messages
 * channel, through the injected helper.
 */
package com.selmetec.youla.appinitializers

import com.selmetec.youla.contract.Initializer
import com.selmetec.youla.features.notification.NotificationManagerHelper
import javax.inject.Inject

class NotificationChannelsInitializer @Inject constructor(
    private val notificationManagerHelper: NotificationManagerHelper,
) : Initializer {
    override fun initialize() {
        notificationManagerHelper.addP2pChannel()
        notificationManagerHelper.addMessagesChannel()
    }
}
