/*
 * Parcelable snapshot of the orders page: loaded orders, current page number, loading and error
 * state, and unread order identifiers.
 */
package com.selmetec.youla.safe_deal.deals.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrdersPageState(
    val orders: List<Order> = listOf(),
    val currentPageNum: Int = 0,
    val isLoading: Boolean = false,
    val isSalesList: Boolean,
    val error: Throwable? = null,
    val unreadOrders: List<String> = listOf()
) : Parcelable {
    @Parcelize
    data class Order(
        val orderId: String,
        val productId: String,
        val productImage: String,
        val productCategory: String,
        val productName: String,
        val discountedPrice: Long,
        val price: Long,
        val isSale: Boolean,
        val bonuses: Int,
        val discountPercent: Int,
        val orderStatus: String,
        val orderStatusDate: Long,
        val unread: Boolean
    ) : Parcelable
}
