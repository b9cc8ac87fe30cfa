/*
 * Reports whether the user currently allows notifications for this app, using
 * NotificationManagerCompat, so callers can check before relying on them.
 */
package com.selmetec.youla.saved_search.domain.interactor

import androidx.core.app.NotificationManagerCompat
import javax.inject.Inject

class NotificationsAvailabilityProvider @Inject constructor(
        private val notificationManagerCompat: NotificationManagerCompat
) {

    fun isNotificationsEnabled(): Boolean = notificationManagerCompat.areNotificationsEnabled()

}
