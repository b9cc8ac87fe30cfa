/*
 * Declares order operations: building an intent that opens an order, loading a full order, and
 * updating an order from push parameters.
 */
package com.selmetec.youla.domain.provider

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.base.action.api.model.base.ActionParams
import com.selmetec.youla.data.model.order.OrderEntity
import com.selmetec.youla.presentation.intent.YIntent
import io.reactivex.Completable
import io.reactivex.Single

interface OrderInteractorProvider {
    /**
     * The analytics arguments default to null, so Kotlin callers may omit them, but Java callers
     * must pass all four.
     */
    fun getOrderIntent(
        orderId: String,
        isSellOrder: Boolean,
        analyticsSource: Source? = null,
        analyticsSearchId: String? = null
    ): Single<YIntent>

    fun getFullOrder(
        orderId: String,
        isSellerOrder: Boolean,
        analyticsSearchId: String?
    ): Single<OrderEntity>

    fun updateOrderByPush(actionParams: ActionParams): Completable
}
