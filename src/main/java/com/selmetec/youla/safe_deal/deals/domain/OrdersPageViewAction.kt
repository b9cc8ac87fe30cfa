/*
 * Service events the orders page sends to the view to show or hide fullscreen loading and to show
 * an error.
 */
package com.selmetec.youla.safe_deal.deals.domain

import com.selmetec.youla.presentation.events.ServiceEvent

sealed class OrdersPageViewAction : OrdersPageAction(), ServiceEvent {
    class ShowFullscreenLoading : OrdersPageViewAction()
    class HideFullscreenLoading : OrdersPageViewAction()
    class ShowError(val throwable: Throwable) : OrdersPageViewAction()
}
