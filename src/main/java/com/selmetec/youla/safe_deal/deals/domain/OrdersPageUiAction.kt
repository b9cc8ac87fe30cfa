/*
 * User-driven actions of the orders page, typed as UI events: start, clicking an order, refreshing
 * and loading more.
 */
package com.selmetec.youla.safe_deal.deals.domain

import com.selmetec.youla.presentation.events.UIEvent

sealed class OrdersPageUiAction : OrdersPageAction(), UIEvent {
    class Init : OrdersPageUiAction()
    class ClickOrder(val id: String) : OrdersPageUiAction()
    class Refresh : OrdersPageUiAction()
    class LoadMore : OrdersPageUiAction()
}
