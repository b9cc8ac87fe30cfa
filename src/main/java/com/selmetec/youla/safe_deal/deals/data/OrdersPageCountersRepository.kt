package com.selmetec.youla.safe_deal.deals.data

import io.reactivex.Completable
import io.reactivex.Flowable

interface OrdersPageCountersRepository {
    /**
     * Ids of the orders with unseen changes, of the sales list or of the purchases list.
     */
    fun subscribeToOrdersCounters(isSellerList: Boolean): Flowable<List<String>>

    fun forceUpdateCounters(): Completable
}
