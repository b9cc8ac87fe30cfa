/*
 * Shows search results for a saved subscription, which is either set directly or fetched by
 * subscriptionId in onCreate. Until it is known, init is held back. The fetch callback then runs
 * init and calls subscribeToSubscriptionNotifications again, which this time watches
 * subscriptionService for changes to this exact instance and leaves the screen after a removal.
 * The menu, the query and the request params all read the loaded subscription.
 */
package ru.albenix.amru.ui.fragments.serp

import android.os.Bundle
import com.google.android.material.snackbar.Snackbar
import ru.am.kutils.sugar.Action
import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.am.navigation.menu.MenuAction
import ru.am.navigation.menu.MenuActions
import ru.albenix.amru.R
import ru.albenix.amru.model.Query
import ru.albenix.amru.model.Subscription
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.net.clear.ServerApi
import ru.albenix.amru.service.SubscriptionService
import ru.albenix.amru.service.reactOnRemoveAction
import ru.albenix.amru.ui.adapter.serp.AlphaDealerHeaderItem
import ru.albenix.amru.ui.adapter.serp.FixedView
import ru.albenix.amru.utils.ExtendedRequestCallback
import ru.albenix.amru.utils.menu.deleteAlertMenuAction
import ru.albenix.amru.utils.menu.editSubscriptionMenuAction
import ru.albenix.amru.utils.menu.subscriptionMenu

class SubscriptionResultFragment : BaseSearchResultsFragment() {

    private val subscriptionService: SubscriptionService =
            Registry.registry().subscriptionService

    /**
     * When this is null, subscriptionId (default 0) is what onCreate uses to fetch it.
     */
    var subscription: Subscription? by instanceState()
    var subscriptionId: Int  by instanceState(0)

    override fun buildNavigation(lf: LayoutFactory): NavigationBuilder<*> {
        return super.buildNavigation(lf)
                .menuRes(subscriptionResultMenuRes(), subscriptionMenuAction())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscribeToSubscriptionNotifications()
    }

    /**
     * Without a subscription, super.init is skipped here and runs later from the fetch callback in
     * subscribeToSubscriptionNotifications.
     */
    override fun init() {
        if (subscription != null) {
            super.init()
        }
    }

    private fun subscribeToSubscriptionNotifications() {
        if (subscription == null) {
            // Load the subscription by id first, then build the results
            serverApi.getSubscriptionById(subscriptionId, ExtendedRequestCallback.callback(Action { loadedSubscription: Subscription ->
                subscription = loadedSubscription
                // Order matters: init builds the results first, and the recursive call then takes
                // the else branch because subscription is now set, so the change listener starts
                // only after loading.
                init()
                subscribeToSubscriptionNotifications()
            }))
        } else {
            // The filter compares with ===, so only the very same Subscription object passes; an
            // equal but separate copy is ignored. Results are moved to uiScheduler because the
            // handler shows a snackbar and navigates.
            hold(subscriptionService.observe()
                    .filter { (_, _, changedSubscription) -> changedSubscription === subscription }
                    .observeOn(uiScheduler)
                    .subscribe { state ->
                        reactOnRemoveAction(state, binding.srlRefresh) {
                            // The confirmation is anchored to the refresh layout, and back() then
                            // closes this screen.
                            Snackbar.make(binding.srlRefresh,
                                    R.string.menu_item_remove_subscription_success,
                                    Snackbar.LENGTH_SHORT).show()
                            back()
                        }
                    })
        }
    }

    private fun subscriptionResultMenuRes(): Int {
        // Signed-in users get a different menu resource from signed-out users.
        return if (Registry.registry().authorizer.isAuthorized) {
            R.menu.menu_subscription_search_result
        } else {
            R.menu.menu_subscription_search_result_not_auth
        }
    }

    private fun subscriptionMenuAction(): MenuActions {
        // Requires subscription to be non-null when called. Deleting asks for confirmation first
        // and then removes through subscriptionService, the same service whose observe() stream is
        // watched above.
        return subscriptionMenu(
                Registry.registry().authorizer,
                editSubscriptionMenuAction(subscription!!, this),
                deleteAlertMenuAction(activity!!, MenuAction { subscriptionService.remove(subscription!!) })
        )
    }

    override fun headerItem(): FixedView {
        return AlphaDealerHeaderItem()
    }

    override fun alphaDealerRequestParams(): ServerApi.AlphaDealerRequestParams {
        // Both this and query() require a loaded subscription with a non-null query.
        return subscription!!.query()!!.toAlphaDealerRequestParams()
    }

    override fun query(): Query {
        return subscription!!.query()!!
    }
}
