/*
 * Source of one page of safe deal orders, sales or purchases.
 */
package com.selmetec.youla.safe_deal.deals.data

import io.reactivex.Single

interface OrdersPageRepository {
    fun loadOrders(page: Int, pageLimit: Int, isSeller: Boolean): Single<List<OrderDto>>
}
