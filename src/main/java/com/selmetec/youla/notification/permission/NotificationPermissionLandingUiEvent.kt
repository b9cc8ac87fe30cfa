/*
 * User choices on the notification landing screen, sent from the activity to the view model.
 */
package com.selmetec.youla.notification.permission

import com.selmetec.youla.adapters.UIEvent

sealed class NotificationPermissionLandingUiEvent : UIEvent {
    class RequestPermission : NotificationPermissionLandingUiEvent()
    class RequestLater : NotificationPermissionLandingUiEvent()
}
