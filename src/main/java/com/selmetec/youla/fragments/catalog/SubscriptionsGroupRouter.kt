/*
 * Maps route events of the subscriptions group screen to navigation. Product screen events run
 * their intent on the activity, and notification settings events pass their action to AppRouter.
 * User events go to AppRouter as a user action built from the owner's id and the source view.
 */
package com.selmetec.youla.fragments.catalog

import androidx.appcompat.app.AppCompatActivity
import com.selmetec.youla.actions.YActionBuilder
import com.selmetec.youla.models.RouteEvent
import com.selmetec.youla.models.YRouteEvent
import com.selmetec.youla.providers.AppRouter
import com.selmetec.youla.saved_search.SavedSearchesRouteEvent
import io.reactivex.functions.Consumer
import javax.inject.Inject

class SubscriptionsGroupRouter @Inject constructor(
        private val appRouter: AppRouter,
        private val activity: AppCompatActivity
): Consumer<RouteEvent> {

    override fun accept(event: RouteEvent) {
        // Events that match none of the branches are dropped without any effect.
        when (event) {
            is YRouteEvent.ProductScreen ->
                event.intent.execute(activity)
            is SavedSearchesRouteEvent.OpenAppNotificationsSettings ->
                appRouter.handleAction(event.action)
            is YRouteEvent.ShowUser ->
                appRouter.handleAction(YActionBuilder().userAction(event.owner.id, -1, event.sourceView).build())
        }
    }
}
