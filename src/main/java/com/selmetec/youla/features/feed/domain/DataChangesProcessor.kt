/*
 * Turns feed data changes into feed states. Repository pages, events pushed into
 * dataChangeObserver and debounced native-ad signals are merged, batched and collapsed. Each
 * change is then reduced against the shared pageNumber into a composed FeedResult, an empty state,
 * or a skip that hands it back to feedItemsRepository. Only FeedResult states reach feedChanges.
 * Because init builds the pipeline, both lazy properties are forced at construction.
 */
package com.selmetec.youla.features.feed.domain

import com.selmetec.youla.adverts.api.domain.NativeAdEvent
import com.selmetec.youla.adverts.api.domain.NativeAdManagerFactoryProvider
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.domain.model.DataChange
import com.selmetec.youla.features.feed.presentation.model.FeedModel
import com.selmetec.youla.features.feed.presentation.model.FeedState
import com.selmetec.youla.presentation.adapters.YAdapterItemFactory
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.utils.rx.timeBoundedBuffer
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class DataChangesProcessor(
    private val keyConfig: KeyConfig,
    private val pageNumber: AtomicInteger,
    private val feedComposeStrategy: FeedComposeStrategy,
    private val composeStr: AllowComposeFeedStrategy,
    private val itemFactory: YAdapterItemFactory,
    schedulersFactory: SchedulersFactory,
    private val gqlTracker: GQLTracker,
    private val nativeAdManagerFactory: NativeAdManagerFactoryProvider,
    private val feedItemsRepository: FeedItemsRepository
) {
    /**
     * Events published here feed the same pipeline, since this processor is one of
     * dataChangeSources. Events sent before feedChanges is subscribed are not replayed.
     */
    val dataChangeObserver: FlowableProcessor<DataChange> by lazy {
        createChangeObserver()
    }
    private val dataChangeSources by lazy {
        createDataChangeSources()
    }

    /**
     * Decides from keyConfig alone and never inspects the event, so at any moment every event
     * passes or none does.
     */
    private fun shouldListenDataUpdates(event: DataChange): Boolean {
        return keyConfig.listenDataUpdates()
    }

    /**
     * Keeps arrival order and drops equal duplicates through LinkedHashSet. For example, [Refresh,
     * FeedItems, Error] gives [FeedItems, Error], because any page of items discards every
     * Refresh. With no FeedItems, [Refresh1, Error, Refresh2] gives [Error, Refresh2]: only the
     * last refresh is kept, and it is moved to the end.
     */
    private fun collapseChanges(changes: List<DataChange>): LinkedHashSet<DataChange> {
        val lastLoadedPageIndex = changes.indexOfLast {
            it is DataChange.FeedItems
        }
        val lastRefresh = changes.lastOrNull {
            it is DataChange.Refresh
        }

        val set = LinkedHashSet<DataChange>()
        when {
            lastLoadedPageIndex != -1 -> {
                set.addAll(changes.filterNot { it is DataChange.Refresh })
            }
            // if no last loaded page and has refresh
            lastRefresh != null -> {
                set.addAll(changes.filterNot { it is DataChange.Refresh })
                set.add(lastRefresh)
            }
            else -> {
                set.addAll(changes)
            }
        }
        return set
    }

    /**
     * Subscribing fetches the native ad manager for the advert session key lazily. Each burst of
     * InitAdLoad events then becomes one NativeAdvertPageLoaded, emitted 200 ms after the last
     * event, and only the latest is kept under backpressure.
     */
    private fun nativeAdPageLoads(): Flowable<DataChange.NativeAdvertPageLoaded> {
        return Observable
            .fromCallable {
                nativeAdManagerFactory
                    .getNativeManager(keyConfig.advertSessionKey)
                    .eventsProxy
            }
            .flatMap { it }
            .filter { it is NativeAdEvent.InitAdLoad }
            .debounce(200, TimeUnit.MILLISECONDS)
            .map {
                DataChange.NativeAdvertPageLoaded()
            }
            .toFlowable(BackpressureStrategy.LATEST)
    }

    private fun createDataChangeSources(): List<Flowable<out DataChange>> {
        return listOf(
            feedItemsRepository
                .getFeedAdapterItems()
                .map {
                    DataChange.FeedItems(it)
                },
            dataChangeObserver,
            nativeAdPageLoads()
        )
    }

    /**
     * True when the page this error reports equals the current page; errors for other pages fall
     * through to the skip branch.
     */
    private fun DataChange.Loading.Error.isErrorForPage(modelPageNumber: Int): Boolean {
        return pageNumber == modelPageNumber
    }

    /**
     * Maps one change to a state. Non-empty items with composing allowed are composed for the
     * current page, and an error for the current page becomes a skip or an empty state. An empty
     * first page resets scroll, and anything else, including empty later pages, goes to the
     * repository and is skipped.
     */
    private fun reduceToFeedState(event: DataChange): FeedState {
        val modelPageNumber = pageNumber.get()
        val model = FeedModel(listOf())

        return when {
            event is DataChange.FeedItems
                && event.items.isNotEmpty()
                && composeStr.allowCompose() -> {
                val newModel = model.copy(event.items)
                if (
                    modelPageNumber == 0 &&
                    keyConfig.isMain
                ) {
                    gqlTracker.startCompose()
                }

                feedComposeStrategy.map(
                    newModel,
                    modelPageNumber
                )
            }

            event is DataChange.Loading.Error &&
                event.isErrorForPage(modelPageNumber) -> {
                // On a later page with items already held, the error goes to the repository and
                // the shown list stays. On page 0, or with no items, it becomes an empty-state
                // item.
                if (
                    modelPageNumber != 0 &&
                    feedItemsRepository
                        .hasItems()
                ) {
                    feedItemsRepository.handleDataChangeIfNeeded(event)
                    FeedState.SkipResult()
                } else {
                    FeedState.FeedEmpty(
                        itemFactory
                            .getEmptyItem(
                                event
                                    .error
                            )
                    )
                }
            }
            event is DataChange.FeedItems &&
                event.items.isEmpty() &&
                modelPageNumber == 0 -> {
                // An empty first page yields a result with no items and resetScroll set.
                FeedState.FeedResult<AdapterItem>()
                    .apply {
                        resetScroll = true
                    }
            }

            else -> {
                feedItemsRepository.handleDataChangeIfNeeded(event)
                return FeedState.SkipResult()
            }
        }
    }

    private fun createChangeObserver(): FlowableProcessor<DataChange> {
        return PublishProcessor.create<DataChange>().toSerialized()
    }

    val feedChanges: Flowable<FeedState.FeedResult<AdapterItem>>

    init {
        // Sources are subscribed on the work scheduler and processed on computation. States that
        // are not FeedResult are filtered out before the cast.
        feedChanges = Flowable
            .merge(dataChangeSources)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.computation)
            .filter(::shouldListenDataUpdates)
            .timeBoundedBuffer(75L)
            .map(::collapseChanges)
            .flatMap { Flowable.fromIterable(it) }
            .map(::reduceToFeedState)
            .filter {
                it is FeedState.FeedResult<*>
            }
            .map {
                it as FeedState.FeedResult<AdapterItem>
            }
    }
}
