/*
 * Immutable screen snapshot. Every field has a default, so OrderState() is an empty first-load
 * state, and copy replaces single fields.
 */
package com.selmetec.youla.features.order.presentation

import com.selmetec.youla.data.model.order.OrderEntity
import com.selmetec.youla.presentation.model.YAdapterItem

data class OrderState(
    val order: OrderEntity? = null,
    val listItems: List<YAdapterItem> = emptyList(),
    val orderStatusViewData: OrderStatusViewData? = null,
    val isShowCancelBtn: Boolean = false,
    val isNeedUpdateListItems: Boolean = false,
    val throwable: Throwable? = null,
    val isFirstLoad: Boolean = true
)
