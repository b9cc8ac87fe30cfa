/*
 * Sends the subscriptions feature's navigation events to app-level handlers. Product-screen events
 * run their own intent on the given context, while notification-settings and show-user events
 * reach the injected AppRouter as actions.
 */
package com.selmetec.youla.features.subscriptions.presentation

import android.content.Context

import com.selmetec.youla.appactions.YActionBuilder
import com.selmetec.youla.main.navigation.YRouteEvent
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.router.AppRouter
import com.selmetec.youla.saved_search.SavedSearchesRouteEvent
import com.selmetec.youla.subscriptions.impl.dependencies.ExternalSubscriptionsGroupRouter
import com.selmetec.youla.subscriptions.impl.internal.presentation.SubscriptionRouteEvent

import javax.inject.Inject

class ExternalSubscriptionsGroupRouterImpl @Inject constructor(
    private val appRouter: AppRouter,
) : ExternalSubscriptionsGroupRouter {
    override fun accept(event: RouteEvent, context: Context) {
        // The when is a statement, so any other RouteEvent type passes through silently with no
        // navigation. For ShowUser, the action is built from the owner id, a fixed -1, and the
        // source view and screen.
        when (event) {
            is YRouteEvent.ProductScreen -> event.intent.execute(context)

            is SavedSearchesRouteEvent.OpenAppNotificationsSettings ->
                appRouter.handleAction(event.action)

            is SubscriptionRouteEvent.ShowUser -> appRouter.handleAction(
                YActionBuilder()
                    .userAction(
                        event.owner.id,
                        -1,
                        event.sourceView,
                        event.sourceScreen,
                    )
                    .build()
            )
        }
    }
}
