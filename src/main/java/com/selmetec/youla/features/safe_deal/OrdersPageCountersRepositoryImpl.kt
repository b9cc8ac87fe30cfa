/*
 * Supplies order page counters. subscribeToOrdersCounters queries the counters content URI through
 * a DBFlowableProvider, filtered by counter type for seller or buyer lists, and maps each cursor
 * row to its object_id string. forceUpdateCounters delegates a refresh to CountersRepository. The
 * provider and URI are built once per instance from the content resolver, the main handler and the
 * work scheduler.
 */
package com.selmetec.youla.features.safe_deal

import android.content.ContentResolver
import android.database.Cursor

import androidx.compose.runtime.internal.StabilityInferred

import com.selmetec.youla.base.database.api.model.CounterObjectIds
import com.selmetec.youla.base.database.api.utils.buildContentUri
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.data.provider.DBFlowableProvider
import com.selmetec.youla.data.repository.CountersRepository
import com.selmetec.youla.safe_deal.deals.data.OrdersPageCountersRepository

import io.reactivex.Completable
import io.reactivex.Flowable

import javax.inject.Inject

@StabilityInferred(parameters = 0)
class OrdersPageCountersRepositoryImpl @Inject constructor(
    executors: YExecutors,
    contentResolver: ContentResolver,
    private val countersRepository: CountersRepository
) : OrdersPageCountersRepository {

    private val countersProvider: DBFlowableProvider<String> =
        DBFlowableProvider(contentResolver, executors.mainHandler, executors.work())
    private val  countersUri = buildContentUri(CounterObjectIds.URI.COUNTERS_IDS)

    override fun subscribeToOrdersCounters(isSellerList: Boolean): Flowable<List<String>> {
        return countersProvider.provideList(
            countersUri,
            false,
            countersUri,
            null,
            // counter type: 4 for seller orders, 3 for buyer orders
            "type=${if (isSellerList) 4 else 3}",
            null,
            null,
            { readObjectId(it) },
            true
        )
    }

    override fun forceUpdateCounters(): Completable =
        countersRepository.forceUpdateCounters()

    private fun readObjectId(cursor: Cursor): String =
        cursor.getString(cursor.getColumnIndex("object_id"))
}
