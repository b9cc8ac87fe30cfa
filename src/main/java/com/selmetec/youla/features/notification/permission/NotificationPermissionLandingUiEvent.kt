/*
 * Defines the two user choices on the notification permission landing screen: request permission
 * now, or later.
 */
package com.selmetec.youla.features.notification.permission

import com.selmetec.youla.presentation.events.UIEvent

internal sealed class NotificationPermissionLandingUiEvent: UIEvent {
    class RequestPermission: NotificationPermissionLandingUiEvent()

    class RequestLater: NotificationPermissionLandingUiEvent()
}
