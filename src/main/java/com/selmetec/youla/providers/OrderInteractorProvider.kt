/*
 * Declares Rx order operations: building a navigation intent for an order as a Single, with
 * optional analytics context, and updating an order from push action parameters.
 */
package com.selmetec.youla.providers

import com.selmetec.youla.actions.ActionParams
import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.intent.YIntent
import io.reactivex.Completable
import io.reactivex.Single

interface OrderInteractorProvider {
    /**
     * @param orderId - id of order
     */
    fun getOrderIntent(
        orderId: String,
        isSellOrder: Boolean,
        analyticsSource: Source? = null,
        isPromoted: Boolean? = null,
        searchId: String? = null,
    ): Single<YIntent>

    fun updateOrderByPush(params: ActionParams): Completable
}
