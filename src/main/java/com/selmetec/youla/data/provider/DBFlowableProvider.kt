/*
 * Turns ContentResolver change notifications into RxJava Flowables that rerun a stored query and
 * map the resulting cursor. createQueryFlowable wraps a CursorQuery in a Flowable whose emitter
 * registerObserver feeds on every change at the trigger URI and, optionally, once at subscription.
 * provideFirst and provideList subscribe on the given scheduler, debounce those triggers, run the
 * query, drop null cursors and close each cursor after mapping. Cancelling the subscription
 * unregisters the observer.
 */
package com.selmetec.youla.data.provider

import android.content.ContentResolver
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.Scheduler
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

class DBFlowableProvider<T> @JvmOverloads constructor(
    private val contentResolver: ContentResolver,
    private val handler: Handler,
    private val scheduler: Scheduler,
    private val backpressureStrategy: BackpressureStrategy = BackpressureStrategy.LATEST,
    private val debounceMs: Long = 100L
) {

    /**
     * Emits the mapper's result for the first row each time the query reruns; a cursor with no
     * rows is closed and skipped, so nothing is emitted for it, and the initial load is always on.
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
    ): Flowable<T> = createQueryFlowable(
        triggerUri, notifyForDescendants, queryUri, projection, selection, selectionArgs, sortOrder, backpressureStrategy, true
    ).subscribeOn(scheduler)
        .debounce(debounceMs, TimeUnit.MILLISECONDS)
        .map { q -> OptionalValue(q.runQuery()) }
        .filter(OptionalValue<Cursor>::hasValue)
        .map { q -> q.getValue() }
        .filter { q -> if (q.moveToFirst()) true else { q.close(); false } }
        .map { c -> try { mapper.apply(c) } finally { c.close() } }

    /**
     * Emits the whole mapped row list on each rerun, an empty list when there are no rows; with
     * allowInitialLoad false nothing comes until the first change notification.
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
        // Debounce collapses bursts: three notifications within debounceMs, 100 by default, give
        // one query after the last of them.
        return createQueryFlowable(
            triggerUri,
            notifyForDescendants,
            queryUri,
            projection,
            selection,
            selectionArgs,
            sortOrder,
            backpressureStrategy,
            allowInitialLoad
        ).subscribeOn(scheduler)
            .debounce(debounceMs, TimeUnit.MILLISECONDS)
            .map { q -> OptionalValue(q.runQuery()) }
            .filter(OptionalValue<Cursor>::hasValue)
            .map { q -> q.getValue() }
            .map { q -> try { mapCursorList(mapper, q) } finally { q.close() } }
    }

    private fun createQueryFlowable(
        triggerUri: Uri,
        notifyForDescendants: Boolean,
        queryUri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?,
        backpressureStrategy: BackpressureStrategy,
        allowInitialLoad: Boolean
    ): Flowable<CursorQuery> {
        // One CursorQuery is built per call and shared by every subscription, and each emission
        // reruns it.
        val query = CursorQuery(
            contentResolver,
            queryUri,
            projection,
            selection,
            selectionArgs,
            sortOrder
        )
        // Each subscription registers its own ContentObserver; the backpressure strategy, LATEST
        // by default, decides what happens when changes outpace the downstream.
        return Flowable.create({ emitter ->
            registerObserver(
                triggerUri, notifyForDescendants, allowInitialLoad, query, emitter
            )
        }, backpressureStrategy)
    }

    private fun registerObserver(
        uri: Uri,
        notifyForDescendants: Boolean,
        allowInitialLoad: Boolean,
        query: CursorQuery,
        emitter: FlowableEmitter<CursorQuery>
    ) {
        // onChange runs through the given handler and pushes the query object, not a cursor, so
        // the query itself runs downstream.
        val observer = object : ContentObserver(handler) {
            override fun onChange(selfChange: Boolean) {
                if (!emitter.isCancelled) {
                    emitter.onNext(query)
                }
            }
        }
        // Registered before the initial load so a change arriving meanwhile still triggers a
        // rerun; cancellation later unregisters this same observer.
        contentResolver.registerContentObserver(
            uri,
            notifyForDescendants,
            observer
        )

        //remove observer on cancellation
        emitter.setCancellable { unregisterObserver(observer) }
        // initial load
        if (allowInitialLoad &&
            !emitter.isCancelled
        ) {
            emitter.onNext(query)
        }
    }

    private fun unregisterObserver(observer: ContentObserver) {
        contentResolver.unregisterContentObserver(observer)
    }

    /**
     * Walks from the position before the first row and maps each row in order; count presizes the
     * list.
     */
    private fun mapCursorList(mapper: Function<Cursor, T>, c: Cursor): List<T> {
        val list = ArrayList<T>(c.count)
        while (c.moveToNext()) {
            list.add(mapper.apply(c))
        }
        return list
    }
}
