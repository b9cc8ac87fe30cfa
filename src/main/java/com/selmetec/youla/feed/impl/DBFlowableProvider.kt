/*
 * Turns ContentResolver queries into Flowables that re-run whenever a trigger URI reports a
 * change. getSimpleQueryFlowable registers a ContentObserver and emits the same Query object on
 * each change, and optionally once at subscription. provideList and provideFirst subscribe to that
 * on the given scheduler, debounce bursts, run the query and map the Cursor to results. Each
 * Cursor is closed by the stage that consumes it, and the observer is unregistered when the
 * subscriber cancels.
 */
package com.selmetec.youla.feed.impl

import android.content.ContentResolver
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * With LATEST, only the newest pending Query is kept when downstream is slower than change
 * notifications. debounceMs sets how long the trigger must stay quiet before a query runs.
 */
class DBFlowableProvider<T: Any>(
        private val contentResolver: ContentResolver,
        private val handler: Handler,
        private val backpressureStrategy: BackpressureStrategy = BackpressureStrategy.LATEST,
        private val scheduler: Scheduler = Schedulers.io(),
        private val debounceMs: Long = 100L
) {

    fun provideList(
            triggerUri: Uri,
            notifyForDescendants : Boolean,
            queryUri: Uri,
            projection : Array<String>?,
            selection : String?,
            selectionArgs: Array<String>?,
            sortOrder : String?,
            mapper: Function<Cursor, T>,
            allowInitialLoad: Boolean = true
    ): Flowable<List<T>> {
        // debounce without a scheduler argument emits on RxJava's computation scheduler, so run
        // and the mapper execute there rather than on scheduler.
        return getSimpleQueryFlowable(
                triggerUri, notifyForDescendants, queryUri,
                projection, selection, selectionArgs,
                sortOrder, backpressureStrategy,
                allowInitialLoad)
                .subscribeOn(scheduler)
                .debounce(debounceMs, TimeUnit.MILLISECONDS)
                .map { q -> Optional(q.run()) }
                .filter { opt -> opt.isPresent }
                .map{ opt -> opt.get() }
                .map<List<T>> { cursor ->
                    val items = ArrayList<T>(cursor.count)
                    // The finally block closes the cursor even when the mapper throws, and an
                    // empty cursor yields an empty list.
                    try {
                        while (cursor.moveToNext()) {
                            items.add(mapper.apply(cursor))
                        }
                    } finally {
                        cursor.close()
                    }
                    items
                }
    }

    fun provideFirst(
            queryUri: Uri,
            notifyForDescendants : Boolean = false,
            triggerUri: Uri = queryUri,
            projection : Array<String>? = null,
            selection : String? = null,
            selectionArgs: Array<String>? = null,
            sortOrder : String? = null,
            mapper: Function<Cursor, T>
    ): Flowable<T> {
        return getSimpleQueryFlowable(
                triggerUri, notifyForDescendants, queryUri,
                projection, selection, selectionArgs,
                sortOrder, backpressureStrategy, true)
                .subscribeOn(scheduler)
                .debounce(debounceMs, TimeUnit.MILLISECONDS)
                .map { q -> Optional(q.run()) }
                .filter { opt -> opt.isPresent }
                .map{ opt -> opt.get() }
                .filter { cursor -> if (cursor.moveToFirst()) true else { cursor.close(); false } }
                .map { cursor -> try { mapper.apply(cursor) } finally { cursor.close() } }
    }

    private fun getSimpleQueryFlowable(triggerUri: Uri, notifyForDescendants : Boolean, queryUri: Uri, projection : Array<String>?,
                                       selection : String?, selectionArgs: Array<String>?, sortOrder : String?,
                                       backpressureStrategy: BackpressureStrategy, allowInitialLoad: Boolean): Flowable<Query> {

        val todoQuery = Query(contentResolver, queryUri, projection, selection, selectionArgs, sortOrder)

        return Flowable.create<Query>({ e ->

            val observer = object : ContentObserver(handler) {
                override fun onChange(selfChange: Boolean) {
                    if (!e.isCancelled) {
                        e.onNext(todoQuery)
                    }
                }
            }

            contentResolver.registerContentObserver(triggerUri, notifyForDescendants, observer)

            // Unregisters the observer on cancel or dispose, so the resolver stops holding it.
            e.setCancellable({ contentResolver.unregisterContentObserver(observer) })

            //in case we need initial load
            if (allowInitialLoad && !e.isCancelled) {
                e.onNext(todoQuery)
            }
        }, backpressureStrategy)
    }

}
