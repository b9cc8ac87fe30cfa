/*
 * Snapshot of an order with its list items, status view data, cancel-button and list-refresh
 * flags, and an optional error.
 */
package com.selmetec.youla.models.order

import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.models.entity.OrderEntity

data class OrderState(
        val order: OrderEntity,
        val listItems: List<YAdapterItem>,
        val orderStatusViewData: OrderStatusViewData,
        val isShowCancelBtn: Boolean,
        val isNeedUpdateListItems: Boolean,
        val throwable: Throwable? = null
)
