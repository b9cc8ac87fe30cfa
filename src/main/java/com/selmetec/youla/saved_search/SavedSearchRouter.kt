/*
 * Forwards the action of the notification-settings route event to the app-wide router. Any other
 * route event is dropped, because the when has no other branch.
 */
package com.selmetec.youla.saved_search

import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.router.AppRouter
import io.reactivex.functions.Consumer
import javax.inject.Inject

class SavedSearchRouter @Inject constructor(
        private val appRouter: AppRouter
) : Consumer<RouteEvent> {

    override fun accept(routeEvent: RouteEvent) {
        when (routeEvent) {
            is SavedSearchesRouteEvent.OpenAppNotificationsSettings -> {
                appRouter.handleAction(routeEvent.action)
            }
        }
    }
}
