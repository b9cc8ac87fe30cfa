/*
 * Holds the saved-search route events; its single event carries an Action for the app router.
 */
package com.selmetec.youla.saved_search

import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.presentation.events.RouteEvent

sealed class SavedSearchesRouteEvent {
    class OpenAppNotificationsSettings(
            val action: Action
    ) : RouteEvent
}
