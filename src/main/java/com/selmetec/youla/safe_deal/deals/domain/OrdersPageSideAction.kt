/*
 * Non-UI actions of the orders page that report loading, loaded pages, the last page, errors and
 * unread counters; unlike its siblings, it implements no event interface.
 */
package com.selmetec.youla.safe_deal.deals.domain

import com.selmetec.youla.safe_deal.deals.data.OrderDto

sealed class OrdersPageSideAction : OrdersPageAction() {
    class Error(val throwable: Throwable) : OrdersPageSideAction()
    class Loading : OrdersPageSideAction()
    class Loaded(val loadedPage: Int, val list: List<OrderDto>) : OrdersPageSideAction()
    class LoadedLastPage : OrdersPageSideAction()
    class OrdersCountersUpdated(val unreadOrders: List<String>) : OrdersPageSideAction()
}
