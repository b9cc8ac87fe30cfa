/*
 * Runs the side work of the safe-deal screen. Init and UpdateCounters load the tab counts, a
 * return from an order screen loads them with force set, and Back posts a route Back action.
 * Counts come from zipping the current user, which gives the purchase and sales numbers, with the
 * counters stream, which gives the notification dots. The side effect posts Loading when the load
 * starts, then either Loaded or Error. A guest gets an immediate Loaded with zeros and no request
 * at all.
 */
package com.selmetec.youla.safe_deal.domain

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.domain.interactor.CountersInteractor
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.domain.provider.UserServiceProvider
import io.reactivex.Single
import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.post
import selletor.reduktor.core.ext.set
import selletor.reduktor.rxjava2.ext.toTask
import javax.inject.Inject

class SafeDealLogicSideEffect @Inject constructor(
    private val schedulersFactory: SchedulersFactory,
    private val currentUserInfoProvider: CurrentUserInfoProvider,
    private val userServiceProvider: UserServiceProvider,
    private val countersInteractor: CountersInteractor
) : SideEffect<SafeDealAction, SafeDealState> {

    /**
     * Hands the environment receiver to a plain function as a parameter.
     */
    override fun Environment<SafeDealAction>.invoke(action: SafeDealAction, state: SafeDealState) = invokeWith(this, action, state)

    private fun invokeWith(
        environment: Environment<SafeDealAction>,
        action: SafeDealAction,
        state: SafeDealState
    ) {
        // Actions not listed here cause no side work.
        when (action) {
            is SafeDealUiAction.Init,
            is SafeDealSideAction.UpdateCounters -> loadCounters(environment, false)
            // An order screen may have changed an order, so counts are read anew from the server.
            is SafeDealUiAction.OrderActivityResult -> loadCounters(environment, true)
            is SafeDealUiAction.Back -> environment.actions.post(SafeDealRouteAction.Back())
            else -> Unit
        }
    }

    /**
     * Tab counts are the user's numbers of purchases and sales; a tab shows the notification dot
     * while the counters hold orders of that side with unseen changes. A guest has none of either.
     */
    private fun loadCounters(environment: Environment<SafeDealAction>, force: Boolean) {
        // A guest gets Loaded straight away, with no preceding Loading action.
        if (!currentUserInfoProvider.isAuthorised()) {
            environment.actions.post(SafeDealSideAction.Loaded(0, false, 0, false))
            return
        }
        // The force flag is passed on to the counters refresh. The zip below takes only the first
        // value that observeCounters emits.
        countersInteractor.updateCounters(force)
        // With force, the user comes from updateCurrentUser. Otherwise it is the first value of
        // the user stream.
        val user = if (force) {
            userServiceProvider.updateCurrentUser()
        } else {
            userServiceProvider.getUserFlowable().firstOrError()
        }
        // Every counters load is stored under the same key, TASK_LOAD_COUNTERS. Example: if the
        // user has ordersBuyerCount 3 and the counters have ordersBuyerCount 1, the result is
        // purchaseCount 3 with the purchase dot shown. A counters value of 0 hides the dot.
        // Loading is posted when the subscription starts, before either source emits. A failure in
        // either source posts Error.
        environment.tasks[TASK_LOAD_COUNTERS] = Single.zip(
            user,
            countersInteractor.observeCounters().firstOrError(),
            { userEntity, counters ->
                SafeDealSideAction.Loaded(
                    purchaseCount = userEntity.ordersBuyerCount,
                    showPurchaseNotification = counters.ordersBuyerCount > 0,
                    salesCount = userEntity.ordersSellerCount,
                    showSalesNotification = counters.ordersSellerCount > 0
                )
            }
        )
            .subscribeOn(schedulersFactory.work)
            .doOnSubscribe { environment.actions.post(SafeDealSideAction.Loading()) }
            .toTask(
                onSuccess = environment.actions::post,
                onError = { environment.actions.post(SafeDealSideAction.Error(it)) }
            )
    }

    /**
     * Holds the task key shared by every counters load.
     */
    private companion object {
        const val TASK_LOAD_COUNTERS = "safe_deal_load_counters"
    }
}
