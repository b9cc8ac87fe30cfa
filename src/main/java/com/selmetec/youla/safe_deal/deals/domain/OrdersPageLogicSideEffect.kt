/*
 * Turns orders list actions into repository calls on the work scheduler; their outcomes come back
 * as side, view and route actions posted to the environment. Each call is stored in
 * environment.tasks under a fixed key, one key per kind of work. Orders are paged by PAGE_LIMIT,
 * and the end of the list is kept in lastPageLoaded, which LoadMore checks. Each Loaded action is
 * followed by a one-time read of the ids of orders with unseen changes.
 */
package com.selmetec.youla.safe_deal.deals.domain

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.domain.provider.OrderInteractorProvider
import com.selmetec.youla.domain.provider.UserServiceProvider
import com.selmetec.youla.safe_deal.deals.data.OrdersPageCountersRepository
import com.selmetec.youla.safe_deal.deals.data.OrdersPageRepository
import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.post
import selletor.reduktor.core.ext.set
import selletor.reduktor.rxjava2.ext.toTask
import javax.inject.Inject

class OrdersPageLogicSideEffect @Inject constructor(
    private val schedulersFactory: SchedulersFactory,
    private val ordersPageRepository: OrdersPageRepository,
    private val orderInteractorProvider: OrderInteractorProvider,
    private val ordersPageCountersRepository: OrdersPageCountersRepository,
    private val userServiceProvider: UserServiceProvider
) : SideEffect<OrdersPageAction, OrdersPageState> {

    /**
     * Set when a page came back shorter than PAGE_LIMIT; cleared by a reload from page 0.
     */
    @Volatile
    private var lastPageLoaded = false

    /**
     * Forwards to invokeWith, turning the environment receiver into a plain parameter.
     */
    override fun Environment<OrdersPageAction>.invoke(action: OrdersPageAction, state: OrdersPageState) = invokeWith(this, action, state)

    private fun invokeWith(
        environment: Environment<OrdersPageAction>,
        action: OrdersPageAction,
        state: OrdersPageState
    ) {
        // Actions not listed here start no work, including the other side actions this class
        // posts.
        when (action) {
            is OrdersPageUiAction.Init -> if (state.orders.isEmpty()) {
                // Init with no orders loads the first page. With orders already in state, it only
                // rereads the counters, without a server update.
                loadPage(environment, state, FIRST_PAGE)
            } else {
                loadCounters(environment, state, false)
            }
            is OrdersPageUiAction.Refresh -> {
                // Both calls start at once as separate tasks.
                refreshUser(environment)
                loadPage(environment, state, FIRST_PAGE)
            }
            is OrdersPageUiAction.LoadMore -> if (!state.isLoading && !lastPageLoaded) {
                // LoadMore is ignored while loading or after a short page. Example: with
                // currentPageNum 1 it asks for page 2.
                loadPage(environment, state, state.currentPageNum + 1)
            }
            is OrdersPageUiAction.ClickOrder -> openOrder(environment, state, action.id)
            is OrdersPageSideAction.Loaded -> loadCounters(environment, state, action.loadedPage == FIRST_PAGE)
            else -> Unit
        }
    }

    private fun loadPage(environment: Environment<OrdersPageAction>, state: OrdersPageState, page: Int) {
        // A reload from the top forgets the end of the list, so LoadMore works again.
        if (page == FIRST_PAGE) lastPageLoaded = false
        environment.tasks[TASK_LOAD_ORDERS] = ordersPageRepository
            .loadOrders(page, PAGE_LIMIT, state.isSalesList)
            .subscribeOn(schedulersFactory.work)
            .doOnSubscribe { environment.actions.post(OrdersPageSideAction.Loading()) }
            .toTask(
                onSuccess = { list ->
                    environment.actions.post(OrdersPageSideAction.Loaded(page, list))
                    if (list.size < PAGE_LIMIT) {
                        // A page with fewer than PAGE_LIMIT orders is the last one. Example: 20
                        // orders leave paging open and 7 close it; a full last page is found only
                        // when the next load returns fewer. Loaded is posted before
                        // LoadedLastPage.
                        lastPageLoaded = true
                        environment.actions.post(OrdersPageSideAction.LoadedLastPage())
                    }
                },
                onError = { environment.actions.post(OrdersPageSideAction.Error(it)) }
            )
    }

    /**
     * Reads the ids of the orders with unseen changes; after a reload from the first page the
     * counters are asked from the server first.
     */
    private fun loadCounters(environment: Environment<OrdersPageAction>, state: OrdersPageState, force: Boolean) {
        // firstOrError makes this a one-time read of the counters stream, not a lasting
        // subscription.
        val counters = ordersPageCountersRepository
            .subscribeToOrdersCounters(state.isSalesList)
            .firstOrError()
        // A failed server update is ignored and the stored counters are read anyway; a failed read
        // posts nothing.
        environment.tasks[TASK_LOAD_COUNTERS] =
            (if (force) ordersPageCountersRepository.forceUpdateCounters().onErrorComplete().andThen(counters) else counters)
                .subscribeOn(schedulersFactory.work)
                .toTask(
                    onSuccess = { environment.actions.post(OrdersPageSideAction.OrdersCountersUpdated(it)) },
                    onError = { }
                )
    }

    /**
     * The user's order counts feed the tab counters of the safe deal screen.
     */
    private fun refreshUser(environment: Environment<OrdersPageAction>) {
        // The result and the error are both ignored.
        environment.tasks[TASK_UPDATE_USER] = userServiceProvider.updateCurrentUser()
            .subscribeOn(schedulersFactory.work)
            .toTask(onSuccess = { }, onError = { })
    }

    private fun openOrder(environment: Environment<OrdersPageAction>, state: OrdersPageState, orderId: String) {
        // The order's own sale flag is used when the id is in the list; otherwise the list's type
        // decides.
        val isSellOrder = state.orders.firstOrNull { it.orderId == orderId }?.isSale ?: state.isSalesList
        // The fullscreen loader is shown on subscribe and hidden on both outcomes, before the
        // route or the error is posted.
        environment.tasks[TASK_OPEN_ORDER] = orderInteractorProvider
            .getOrderIntent(orderId, isSellOrder)
            .subscribeOn(schedulersFactory.work)
            .doOnSubscribe { environment.actions.post(OrdersPageViewAction.ShowFullscreenLoading()) }
            .toTask(
                onSuccess = { intent ->
                    environment.actions.post(OrdersPageViewAction.HideFullscreenLoading())
                    environment.actions.post(OrdersPageRouteAction.OpenOrder(intent))
                },
                onError = {
                    environment.actions.post(OrdersPageViewAction.HideFullscreenLoading())
                    environment.actions.post(OrdersPageViewAction.ShowError(it))
                }
            )
    }

    private companion object {
        const val FIRST_PAGE = 0
        const val PAGE_LIMIT = 20
        const val TASK_LOAD_ORDERS = "orders_page_load_orders"
        const val TASK_LOAD_COUNTERS = "orders_page_load_counters"
        const val TASK_UPDATE_USER = "orders_page_update_user"
        const val TASK_OPEN_ORDER = "orders_page_open_order"
    }
}
