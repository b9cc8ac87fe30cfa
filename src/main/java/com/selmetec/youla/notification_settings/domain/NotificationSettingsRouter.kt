/*
 * Consumes route events on the activity's subscription: Close finishes the activity, Open forwards
 * its Action to AppRouter.handleAction, and any other RouteEvent is ignored.
 */
package com.selmetec.youla.notification_settings.domain

import android.app.Activity

import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.router.AppRouter

import io.reactivex.functions.Consumer

class NotificationSettingsRouter(
    private val activity: Activity,
    private val appRouter: AppRouter,
): Consumer<RouteEvent> {
    override fun accept(routeEvent: RouteEvent) {

        // Each check returns early, so one event triggers at most one navigation step.
        if (routeEvent is NotificationSettingsRouteEvent.Close) {
            activity.finish();
            return;
        }

        if (routeEvent is NotificationSettingsRouteEvent.Open) {
            appRouter.handleAction(routeEvent.action);
            return;
        }

    }
}
