/*
 * Navigation events: Open carries an Action for the app router, and Close finishes the screen.
 */
package com.selmetec.youla.notification_settings.domain

import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.presentation.events.RouteEvent

sealed class NotificationSettingsRouteEvent : RouteEvent {
    class Open(val action: Action) : NotificationSettingsRouteEvent()
    class Close : NotificationSettingsRouteEvent()
}
