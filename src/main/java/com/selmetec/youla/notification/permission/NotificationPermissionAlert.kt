/*
 * Result of the interactor's alert check: whether the permission alert should show.
 */
package com.selmetec.youla.notification.permission

class NotificationPermissionAlert(
    val showAlert: Boolean
)
