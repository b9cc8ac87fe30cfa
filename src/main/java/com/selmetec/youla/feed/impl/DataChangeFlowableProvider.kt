/*
 * Builds the streams of DataChange events for one feed, configured by a KeyConfig. A
 * database-backed list is re-queried when the product-list URI changes and is wrapped as
 * FeedItems. Native-ad InitAdLoad events are turned into page-loaded events. Four publish
 * processors carry events that other code pushes in. observerList gathers all six streams for a
 * consumer to subscribe to.
 */
package com.selmetec.youla.feed.impl

import android.content.ContentResolver

import com.selmetec.youla.database.YContentProvider
import com.selmetec.youla.database.models.FeedItem
import com.selmetec.youla.database.models.Product
import com.selmetec.youla.feed.contract.CursorMapper
import com.selmetec.youla.feed.contract.DataChange
import com.selmetec.youla.feed.contract.KeyConfig
import com.selmetec.youla.feed.contract.isMain
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.nativead.NativeAdEvent
import com.selmetec.youla.nativead.manager.NativeAdManagerFactory
import com.selmetec.youla.utils.YExecutors

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.processors.PublishProcessor

import java.util.concurrent.TimeUnit

class DataChangeFlowableProvider(
    private val nativeAdManagerFactory: NativeAdManagerFactory,
    mapper: CursorMapper<AdapterItem>,
    contentResolver: ContentResolver,
    private val config: KeyConfig,
    yExecutors: YExecutors
) {
    private val triggerUri = YContentProvider.buildUri(Product.URI.PRODUCT_LIST)

    private val productId = "Product.id"
    /**
     * Keeps rows with no product id, plus product rows whose page field equals the single
     * selection argument.
     */
    private val selection = "$productId is null OR ($productId is not null AND ${config.pageFieldKey} = ?)"
    private val selectionArgs = arrayOf("1")
    private val queryUri = FeedItem.getFullUri(config)
    private val sortOrder = config.sortOrder

    private val dbFlowableProvider: DBFlowableProvider<AdapterItem> = DBFlowableProvider(
        contentResolver,
        yExecutors.mainHandler
    )

    /**
     * These processors are hot: anything pushed before a subscriber attaches is lost.
     */
    val advertHidden: PublishProcessor<DataChange.NativeAdvertHidden> by lazy {
        PublishProcessor.create<DataChange.NativeAdvertHidden>()
    }

    val productLoading: PublishProcessor<DataChange.Loading> by lazy {
        PublishProcessor.create<DataChange.Loading>()
    }

    val refreshChange: PublishProcessor<DataChange.Refresh> by lazy {
        PublishProcessor.create<DataChange.Refresh>()
    }

    val emptyItems: PublishProcessor<DataChange.EmptyData> by lazy {
        PublishProcessor.create<DataChange.EmptyData>()
    }

    /**
     * Lazy is required here because dataChangeFl is declared below and would still be null if this
     * list were built during construction. advertLoad is read once, so the list holds a single
     * instance of that chain.
     */
    val observerList: List<Flowable<out DataChange>> by lazy {
        listOf<Flowable<out DataChange>>(
            dataChangeFl,
            productLoading,
            advertLoad,
            advertHidden,
            refreshChange,
            emptyItems
        )
    }

    /**
     * Empty query results are filtered out, so an empty table emits nothing on this stream.
     */
    private val dataChangeFl: Flowable<DataChange.FeedItems> = dbFlowableProvider.provideList(
        triggerUri,
        true,
        queryUri,
        mapper.getProjection().toList().toTypedArray(),
        selection,
        selectionArgs,
        sortOrder.sortOrder(),
        mapper,
        config.isMain()
    )
        .filter { it.isNotEmpty() }
        .map { DataChange.FeedItems(it, sortOrder.sortOrder()) }

    /**
     * A getter, so each read builds a new chain. fromCallable defers getNativeManager until
     * subscription. debounce turns a burst of InitAdLoad events into one event after 200 ms of
     * quiet.
     */
    val advertLoad: Flowable<DataChange.NativeAdvertPageLoaded>
        get() = Observable.fromCallable {
            nativeAdManagerFactory.getNativeManager(config.advertSessionKey).eventsProxy
        }.flatMap { it }
            .filter { it is NativeAdEvent.InitAdLoad }
            .debounce(200, TimeUnit.MILLISECONDS)
            .map { DataChange.NativeAdvertPageLoaded() }
            .toFlowable(BackpressureStrategy.LATEST)
}
