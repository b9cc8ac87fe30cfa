/*
 * Exposes the given notification grouper's id, read once when the provider is built.
 */
package com.selmetec.youla.p2p.provider

import com.selmetec.youla.notification.NotificationGrouper

class P2pNotificationIdProviderImpl(
    notificationGrouper: NotificationGrouper,
) : P2pNotificationIdProvider {
    override val value: Int = notificationGrouper.notificationId
}
