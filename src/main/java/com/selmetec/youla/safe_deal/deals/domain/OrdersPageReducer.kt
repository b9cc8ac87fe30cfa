/*
 * Folds order-list actions into the orders page state: loading and error flags, the pages of
 * loaded orders, and which orders are unread. Loaded pages are converted from DTOs, with each
 * order's unread flag taken from the state's current unreadOrders list. OrdersCountersUpdated
 * replaces that list and re-marks the orders already shown, so the flags are right whichever of
 * the two actions comes first. Any other action leaves the state unchanged.
 */
package com.selmetec.youla.safe_deal.deals.domain

import com.selmetec.youla.safe_deal.deals.data.OrderDto
import selletor.reduktor.core.Reducer
import javax.inject.Inject

class OrdersPageReducer @Inject constructor() : Reducer<OrdersPageAction, OrdersPageState> {

    /**
     * LoadedLastPage only stops loading and keeps currentPageNum and the orders. Error also keeps
     * the orders already shown, so the list stays visible beside the error.
     */
    override fun OrdersPageState.invoke(action: OrdersPageAction): OrdersPageState = when (action) {
        is OrdersPageSideAction.Loading -> copy(isLoading = true, error = null)
        is OrdersPageSideAction.Loaded -> applyLoadedPage(this, action)
        is OrdersPageSideAction.LoadedLastPage -> copy(isLoading = false)
        is OrdersPageSideAction.Error -> copy(isLoading = false, error = action.throwable)
        is OrdersPageSideAction.OrdersCountersUpdated -> copy(
            unreadOrders = action.unreadOrders,
            orders = orders.map { it.copy(unread = it.orderId in action.unreadOrders) }
        )
        else -> this
    }

    /**
     * Page 0 replaces the list (first load or refresh); a later page is appended to it.
     */
    private fun applyLoadedPage(
        state: OrdersPageState,
        action: OrdersPageSideAction.Loaded
    ): OrdersPageState {
        // Example: if unreadOrders is ["a"], a DTO with orderId "a" becomes an order with unread =
        // true, and every other DTO gets false.
        val loaded = action.list.map { it.toOrder(state.unreadOrders) }
        // Example: page 0 with 20 orders sets the list to those 20, and page 1 with 20 more makes
        // it 40. currentPageNum always becomes the page just loaded.
        return state.copy(
            orders = if (action.loadedPage == 0) loaded else state.orders + loaded,
            currentPageNum = action.loadedPage,
            isLoading = false,
            error = null
        )
    }

    /**
     * A null image URL, category, name or status text becomes an empty string. The other fields
     * are copied as they are.
     */
    private fun OrderDto.toOrder(unreadOrders: List<String>) = OrdersPageState.Order(
        orderId = orderId,
        productId = productId,
        productImage = productImgUrl.orEmpty(),
        productCategory = productCategoryName.orEmpty(),
        productName = productName.orEmpty(),
        discountedPrice = priceAfterDiscount,
        price = priceBeforeDiscount,
        isSale = isSellOrder,
        bonuses = cashback,
        discountPercent = discountPercent,
        orderStatus = statusText.orEmpty(),
        orderStatusDate = statusDate,
        unread = orderId in unreadOrders
    )
}
