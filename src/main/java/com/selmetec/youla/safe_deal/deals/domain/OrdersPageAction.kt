/*
 * Base of the orders list actions handled by OrdersPageLogicSideEffect.
 */
package com.selmetec.youla.safe_deal.deals.domain

sealed class OrdersPageAction {
    override fun toString(): String = super.toString()
}
