/*
 * Supplies the p2p feature with a notification id taken from the shared notification grouper.
 */
package com.selmetec.youla.features.p2p.provider

import com.selmetec.youla.features.notification.NotificationGrouper
import com.selmetec.youla.p2p.provider.P2pNotificationIdProvider

class P2pNotificationIdProviderImpl(
    notificationGrouper: NotificationGrouper,
) : P2pNotificationIdProvider {
    /**
     * Read once, at construction.
     */
    override val value: Int = notificationGrouper.getNotificationId()
}
