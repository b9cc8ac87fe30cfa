/*
 * Holds whether a notification permission alert should show.
 */
package com.selmetec.youla.features.notification.permission

class NotificationPermissionAlert(
    val showAlert: Boolean
)
