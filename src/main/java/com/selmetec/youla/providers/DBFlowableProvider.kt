/*
 * Turns ContentResolver change notifications into Flowables of freshly queried, mapped rows.
 * createQueryFlowable registers a ContentObserver on a trigger URI and emits one shared
 * QueryParams on every change, and optionally once at subscribe. provideFirst and provideList
 * subscribe on the given scheduler, debounce bursts, re-run the query for each surviving emission,
 * keep only successful results and map the cursor to one item or a list. In both cases the cursor
 * is closed afterwards. The observer stays registered until the subscription is cancelled.
 */
package com.selmetec.youla.providers

import android.content.ContentResolver
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

/**
 * Используется для оповещения при изменении базы через [ContentObserver]
 *
 * События объединяются через debounce с интервалом [debounceMs].
 * */

class DBFlowableProvider<T> @JvmOverloads constructor(
    private val contentResolver: ContentResolver,
    private val handler: Handler,
    private val scheduler: Scheduler,
    private val backpressureStrategy: BackpressureStrategy = BackpressureStrategy.LATEST,
    private val debounceMs: Long = 100L
) {
    /**
     * uri is what is observed, and queryUri is what is queried, so a change on one URI can refresh
     * data read from another.
     */
    private fun createQueryFlowable(
        uri: Uri,
        descendants: Boolean,
        queryUri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?,
        backpressureStrategy: BackpressureStrategy,
        initialLoad: Boolean
    ): Flowable<QueryParams> {
        // Built once and emitted on every change; each downstream emission runs its query again.
        val query = QueryParams(contentResolver, queryUri, projection, selection, selectionArgs, sortOrder)

        return Flowable.create({
            // onChange runs on the thread of handler.
            val contentObserver = object : ContentObserver(handler) {
                override fun onChange(selfChange: Boolean) {
                    // A change can arrive after cancellation but before unregistration; emitting
                    // then would go to a cancelled emitter.
                    if (!it.isCancelled) {
                        it.onNext(query)
                    }
                }
            }
            contentResolver.registerContentObserver(uri, descendants, contentObserver)
            // Cancelling or disposing the subscription unregisters the observer, so no callbacks
            // outlive it.
            it.setCancellable { contentResolver.unregisterContentObserver(contentObserver) }
            // The initial emission lets subscribers get current data without waiting for a change.
            if (initialLoad && !it.isCancelled) {
                it.onNext(query)
            }
        }, backpressureStrategy)
    }

    /**
     * triggerUri defaults to queryUri, and the initial load is always on.
     */
    fun provideFirst(
        queryUri: Uri,
        notifyForDescendants: Boolean = false,
        triggerUri: Uri = queryUri,
        projection: Array<String>? = null,
        selection: String? = null,
        selectionArgs: Array<String>? = null,
        sortOrder: String? = null,
        mapper: Function<Cursor, T>
    ): Flowable<T> {
        var flowable = createQueryFlowable(
            triggerUri, notifyForDescendants, queryUri, projection, selection, selectionArgs,
            sortOrder, backpressureStrategy, true
        )
        // Registration and the initial emission happen on scheduler.
        flowable = flowable.subscribeOn(scheduler)
        // With 100 ms, changes at 0, 50 and 120 ms produce a single query at about 220 ms. The
        // initial load is delayed the same way. debounce(long, TimeUnit) times on RxJava's
        // computation scheduler, so the steps below run there.
        flowable = flowable.debounce(debounceMs, TimeUnit.MILLISECONDS)

        // A cursor without rows is closed and dropped, so nothing is emitted for an empty result.
        // Otherwise mapper sees the first row, and the cursor is closed even if mapper throws.
        return flowable.map(QueryResultWrapper).filter(ResultSuccessFilter).map(ResultCursorExtractor)
            .filter { c -> if (CursorHasRowsFilter(c)) true else { c.close(); false } }
            .map { c -> try { mapper.apply(c) } finally { c.close() } }
    }

    /**
     * With allowInitialLoad false, nothing is emitted until the first change.
     */
    fun provideList(
        triggerUri: Uri,
        notifyForDescendants: Boolean,
        queryUri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?,
        mapper: Function<Cursor, T>,
        allowInitialLoad: Boolean = true
    ): Flowable<List<T>> {
        var flowable = createQueryFlowable(
            triggerUri, notifyForDescendants, queryUri, projection, selection, selectionArgs,
            sortOrder, backpressureStrategy, allowInitialLoad
        )
        flowable = flowable.subscribeOn(scheduler)
        flowable = flowable.debounce(debounceMs, TimeUnit.MILLISECONDS)

        // Unlike provideFirst, an empty cursor gives an empty list rather than no emission.
        return flowable.map(ListQueryResultWrapper).filter(ListResultSuccessFilter).map(ListResultCursorExtractor).map {
            try {
                // The cursor's count sizes the list, and moveToNext calls mapper once per
                // remaining row.
                ArrayList<T>(it.count).apply {
                    while (it.moveToNext()) add(mapper.apply(it))
                }
            } finally {
                // The cursor is closed even if mapper throws; the error then reaches the
                // subscriber.
                it.close()
            }
        }
    }

    /**
     * Runs the query for each emission and wraps the returned cursor.
     */
    private object QueryResultWrapper : (QueryParams) -> QueryResult<Cursor> {

        override fun invoke(query: QueryParams): QueryResult<Cursor>
                = QueryResult(query.query())
    }

    /**
     * Drops emissions whose QueryResult reports isSuccess() as false.
     */
    private object ResultSuccessFilter : (QueryResult<Cursor>) -> Boolean {

        override fun invoke(cursorResult: QueryResult<Cursor>): Boolean
                = cursorResult.isSuccess()
    }

    private object ResultCursorExtractor : (QueryResult<Cursor>) -> Cursor {

        override fun invoke(cursorResult: QueryResult<Cursor>): Cursor
                = cursorResult.cursor
    }

    /**
     * moveToFirst both tests for rows and leaves the cursor on the first row for mapper.
     */
    private object CursorHasRowsFilter : (Cursor) -> Boolean {

        override fun invoke(cursor: Cursor): Boolean
                = cursor.moveToFirst()
    }

    /**
     * Behaves exactly like QueryResultWrapper; provideList uses it.
     */
    private object ListQueryResultWrapper : (QueryParams) -> QueryResult<Cursor> {

        override fun invoke(query: QueryParams): QueryResult<Cursor>
                = QueryResult(query.query())
    }

    private object ListResultSuccessFilter : (QueryResult<Cursor>) -> Boolean {

        override fun invoke(cursorResult: QueryResult<Cursor>): Boolean
                = cursorResult.isSuccess()
    }

    private object ListResultCursorExtractor : (QueryResult<Cursor>) -> Cursor {

        override fun invoke(cursorResult: QueryResult<Cursor>): Cursor
                = cursorResult.cursor
    }
}
