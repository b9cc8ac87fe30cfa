/*
 * Gives the deals page lists of counter object ids read from the app's content provider, and
 * passes forced refreshes to the shared counters repository. One DBFlowableProvider, built from
 * the main handler and the work executor, serves every subscription. Each query reads countersUri,
 * filters the rows by type and turns each row into its object_id string through readObjectId.
 */
package com.selmetec.youla.safe_deal

import android.content.ContentResolver
import android.database.Cursor
import com.selmetec.youla.database.YContentProvider
import com.selmetec.youla.database.models.CounterObjectIds
import com.selmetec.youla.providers.DBFlowableProvider
import com.selmetec.youla.data.repository.CountersRepository
import com.selmetec.youla.safe_deal.deals.data.OrdersPageCountersRepository
import com.selmetec.youla.utils.YExecutors
import io.reactivex.Completable
import io.reactivex.Flowable
import javax.inject.Inject

/**
 * Работа со счетчиками на странице (все сделки).
 */
class OrdersPageCountersRepositoryImpl
@Inject constructor(
    executors: YExecutors,
    contentResolver: ContentResolver,
    private val countersRepository: CountersRepository
) : OrdersPageCountersRepository {

    private val countersProvider = DBFlowableProvider<String>(
            contentResolver,
            executors.mainHandler,
            executors.work())

    private val countersUri = YContentProvider.buildUri(CounterObjectIds.URI.COUNTERS_IDS)

    // type 4 - продажи, type 3 - покупки
    override fun subscribeToOrdersCounters(isSellerList: Boolean): Flowable<List<String>> = countersProvider.provideList(
            queryUri = countersUri,
            notifyForDescendants = false,
            triggerUri = countersUri,
            projection = null,
            selection = "type=${if (isSellerList) 4 else 3}",
            selectionArgs = null,
            sortOrder = null,
            mapper = this::readObjectId,
            allowInitialLoad = true)


    // Looks the column up by name on every row, so the result does not depend on column order.
    private fun readObjectId(cursor: Cursor): String =
            cursor.getString(cursor.getColumnIndex("object_id"))

    override fun forceUpdateCounters(): Completable = countersRepository.forceUpdateCounters()
}
