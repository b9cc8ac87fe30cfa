/*
 * Keeps a paged, in-memory list of saved-search adapter items for the current user and publishes
 * snapshots of it to subscribers. Page requests go through loadPage and then handlePageLoaded,
 * which append mapped results, while the repository, favorites and viewed-product streams started
 * by init patch the list in place through updateItems. One lock guards all mutable state, and a
 * generation counter lets stale page results and stale edits be dropped or retried. Every
 * committed change fires a Unit on the processor, and getAll turns each signal into a Result. When
 * notifications are disabled, a widget item sits at the head of the list and every carousel item
 * shows the OFF title and icon.
 */
package com.selmetec.youla.saved_search.savedsearches.domain.interactor

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.data.repository.CountersRepository
import com.selmetec.youla.domain.provider.MyUserIdProvider
import com.selmetec.youla.favorites.api.FavoriteListRemapper
import com.selmetec.youla.favorites.api.FavoriteService
import com.selmetec.youla.presentation.model.YProduct
import com.selmetec.youla.presentation.adapters.product.model.ViewedProductItem
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.saved_search.data.api.dto.SavedSearchDto
import com.selmetec.youla.saved_search.data.repository.SavedSearchRepository
import com.selmetec.youla.saved_search.domain.interactor.NotificationsAvailabilityProvider
import com.selmetec.youla.saved_search.domain.mapper.SavedSearchMapper
import com.selmetec.youla.saved_search.savedsearches.domain.model.SavedSearchNotificationsType
import com.selmetec.youla.saved_search.savedsearches.presentation.model.SavedSearchCarouselItem
import com.selmetec.youla.saved_search.savedsearches.presentation.model.SavedSearchNotificationsWidgetItem
import com.selmetec.youla.viewedproduct.data.ViewedProductRepository
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.locks.ReentrantLock
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.concurrent.withLock
import timber.log.Timber

/**
 * Scoped as a singleton, so every consumer that injects it shares one list and one paging state.
 */
@Singleton
class SavedSearchesLoader @Inject constructor(
    private val savedSearchRepository: SavedSearchRepository,
    private val schedulersFactory: SchedulersFactory,
    private val myUserIdProvider: MyUserIdProvider,
    private val savedSearchMapper: SavedSearchMapper,
    private val favoriteListRemapper: FavoriteListRemapper,
    private val favoritesService: FavoriteService,
    private val countersRepository: CountersRepository,
    private val notificationsAvailabilityProvider: NotificationsAvailabilityProvider,
    private val viewedProductRepository: ViewedProductRepository
) {
    /**
     * Signals carry no data; getAll reads the state under the lock when each signal arrives. A
     * PublishProcessor replays nothing, so a new subscriber gets its first Result only after the
     * next change.
     */
    private val updatesProcessor = PublishProcessor.create<Unit>()
    /**
     * Guards loading, hasMore, items, generation and error; network calls and list building run
     * outside it.
     */
    private val lock = ReentrantLock()

    /**
     * Also the end-of-list threshold: a page shorter than this marks the last page.
     */
    private val pageSize: Int = 10

    /**
     * True while a page request is in flight, which keeps loadPage from starting a second one.
     */
    private var loading: Boolean = false
    private var hasMore: Boolean = true
    private var items: List<AdapterItem> = emptyList()
    /**
     * Bumped by reset and by each successful page load. Page callbacks compare it with the value
     * captured when the request started, and updateItems checks it before committing.
     */
    private var generation: Int = 0
    /**
     * Error of the latest failed page load; cleared by a successful load or by reset.
     */
    private var error: Throwable? = null
    /**
     * Start as disposed placeholders, so destroy and reset can run before init or before any page
     * request.
     */
    private var pageDisposable: Disposable = Disposables.disposed()
    private var dataChangesDisposable: Disposable = Disposables.disposed()
    private var favoritesDisposable: Disposable = Disposables.disposed()
    private var viewedDisposable: Disposable = Disposables.disposed()

    /**
     * Only starts the change streams and loads nothing, so callers still need fetchFirstPage.
     */
    fun init() {
        observeDataChanges()
        observeFavorites()
        observeViewedProducts()
    }

    /**
     * Stops the streams and any running page request, but leaves the list, the paging flags and
     * the processor as they are.
     */
    fun destroy() {
        dataChangesDisposable.dispose()
        favoritesDisposable.dispose()
        viewedDisposable.dispose()
        pageDisposable.dispose()
    }

    /**
     * Drops the current list and any in-flight request, then loads from offset 0 after forcing a
     * counters refresh.
     */
    fun fetchFirstPage() {
        reset()
        loadPage(updateCounters = true)
    }

    /**
     * Does nothing while a request is running or after a short page has marked the end.
     */
    fun fetchNextPage() {
        loadPage(updateCounters = false)
    }

    /**
     * Each Result holds the stored list reference; the code here always replaces the list rather
     * than mutating it.
     */
    fun getAll(): Flowable<Result> = updatesProcessor
        .map {
            lock.withLock {
                Result(items, error)
            }
        }

    /**
     * When notifications are disabled, all items show OFF and the widget is added at the head.
     * When they are enabled, each item shows its own stored type again and every widget item is
     * removed.
     */
    fun updateSavedSearchesNotifications() {
        if (isNotificationsDisabled) {
            addNotificationsWidget()
        } else {
            refreshNotificationItems()
        }
    }

    fun updateSavedSearchesNotificationsData(
        searchId: String,
        notificationsType: SavedSearchNotificationsType
    ) {
        // Changes the stored type and the shown title and icon only for the carousel item whose
        // saved search id matches. An unknown id leaves the contents unchanged but still emits an
        // update.
        updateItems { oldList ->
            mapSavedSearchItems(oldList) { adapterItem ->
                if (adapterItem.savedSearch.id == searchId) {
                    adapterItem.copy(
                        savedSearch = adapterItem.savedSearch.copy(notificationsType = notificationsType),
                        notificationsTitle = savedSearchMapper.getNotificationTitle(notificationsType),
                        notificationsIcon = savedSearchMapper.getNotificationsIcon(notificationsType)
                    )
                } else {
                    adapterItem
                }
            }
        }
    }

    /**
     * Loads the next page unless a request is already running or the last page has been reached.
     */
    private fun loadPage(updateCounters: Boolean) {
        // Offset and generation are captured together under the lock, so the request and its
        // callbacks refer to the same snapshot of the state.
        val skip: Int
        val requestGeneration: Int
        lock.withLock {
            // Only one page request runs at a time, and none starts after the last page. The
            // offset is the number of items in the list, not counting the notifications widget.
            if (!loading && hasMore) {
                loading = true
                // For example, [widget, 10 carousel items] gives a skip of 10.
                skip = items.count { it !is SavedSearchNotificationsWidgetItem }
                requestGeneration = generation
            } else return
        }

        // Counters are refreshed only for the first page, and the fetch waits for that refresh to
        // complete. If the counters call fails, the error reaches the handler below and the page
        // is not fetched.
        pageDisposable = Completable.defer {
                if (updateCounters) countersRepository.forceUpdateCounters()
                else Completable.complete()
            }
            .observeOn(schedulersFactory.work)
            .andThen(savedSearchRepository
                .fetchSearches(myUserIdProvider.value, pageSize, skip)
            )
            .subscribe(
                { handlePageLoaded(requestGeneration, it) },
                { e ->
                    Timber.e(e)
                    // An error from a request older than the last reset is logged only. It must
                    // not clear loading or set error, because a newer request may already be
                    // running.
                    lock.withLock {
                        if (requestGeneration == generation) {
                            loading = false
                            error = e
                        } else return@subscribe
                    }
                    // Emitted outside the lock, so downstream subscribers do not run while it is
                    // held.
                    updatesProcessor.onNext(Unit)
                }
            )
    }

    private fun handlePageLoaded(
        requestGeneration: Int,
        list: List<SavedSearchDto>
    ) {
        // Mapping and list building run outside the lock; the generation check below decides
        // whether the result is kept.
        val mappedItems = savedSearchMapper.map(list)
        val currentItems = lock.withLock { items }
        var newItems = currentItems + mappedItems
        // Checked on every page, so a page loaded while notifications are off gets OFF titles
        // across the whole list and the widget if it is missing.
        if (isNotificationsDisabled) {
            newItems = withNotificationsWidget(newItems)
        }

        lock.withLock {
            // Results of a request started before the last reset are dropped
            if (requestGeneration != generation) return
            loading = false
            // For example, 10 results with pageSize 10 leave hasMore true, so one more request can
            // follow; 7 or 0 results end paging.
            hasMore = list.size >= pageSize
            items = newItems
            // The new list and the new generation both make any updateItems call that read the
            // pre-page list retry against this list.
            generation++
            error = null
        }
        updatesProcessor.onNext(Unit)
    }

    private fun reset() {
        // Disposing first stops the callbacks of the running request; the generation bump below
        // also drops any callback that was already past disposal.
        pageDisposable.dispose()
        lock.withLock {
            loading = false
            hasMore = true
            items = emptyList()
            generation++
            error = null
        }
    }

    /**
     * A saved search triggers a full reload from the first page. A removal only drops the matching
     * carousel items locally, without a request.
     */
    private fun observeDataChanges() {
        dataChangesDisposable = savedSearchRepository
            .getDataChanges()
            .observeOn(schedulersFactory.work)
            .subscribe { event ->
                when (event) {
                    is SavedSearchRepository.Event.SearchSaved -> fetchFirstPage()
                    is SavedSearchRepository.Event.SearchRemoved -> updateItems { oldList ->
                        oldList.filterNot { it is SavedSearchCarouselItem && it.savedSearch.id == event.searchId }
                    }
                }
            }
    }

    /**
     * Each favorites emission re-runs the remapper over the product list of every carousel item
     * that has products; the emitted value itself is not used.
     */
    private fun observeFavorites() {
        favoritesDisposable = favoritesService.provide()
            .observeOn(schedulersFactory.work)
            .subscribe {
                updateItems { oldList ->
                    oldList.map { item ->
                        if (item is SavedSearchCarouselItem && item.products.isNotEmpty()) {
                            item.copy(products = favoriteListRemapper.apply(item.products))
                        } else {
                            item
                        }
                    }
                }
            }
    }

    /**
     * Only products that are both ViewedProductItem and YProduct, match the id and are not yet
     * viewed are copied, so a repeated event for the same product changes no product.
     */
    private fun observeViewedProducts() {
        viewedDisposable = viewedProductRepository.getProductViewedEvents()
            .observeOn(schedulersFactory.work)
            .subscribe { productId ->
                updateItems { oldList ->
                    oldList.map { item ->
                        if (item is SavedSearchCarouselItem && item.products.isNotEmpty()) {
                            val nestedProducts = item.products.map { product ->
                                if (product is ViewedProductItem
                                    && product is YProduct && product.id == productId
                                    && !product.isViewed
                                ) {
                                    product.copyWithViewed(true)
                                } else {
                                    product
                                }
                            }
                            item.copy(products = nestedProducts)
                        } else {
                            item
                        }
                    }
                }
            }
    }

    /**
     * Optimistic update: updateFun runs outside the lock and may run more than once, so it must
     * not have side effects. The result is committed only if no reset or page load changed the
     * generation and no other update replaced the list in the meantime; otherwise it is rebuilt
     * from the newer list.
     */
    private fun updateItems(updateFun: (oldList: List<AdapterItem>) -> List<AdapterItem>) {
        var isCommitted: Boolean
        do {
            // Example: a favorites update reads list A, then a removal commits list B. The
            // identity check fails, and the favorites change is recomputed from B, so both changes
            // are kept.
            val (oldItems, oldGeneration) = lock.withLock { items to generation }
            val newItems = updateFun(oldItems)
            isCommitted = lock.withLock {
                if (oldGeneration == generation && oldItems === items) {
                    items = newItems
                    true
                } else false
            }
        } while (!isCommitted)
        // Emits even when updateFun returned an unchanged list.
        updatesProcessor.onNext(Unit)
    }

    /**
     * Read on every use rather than cached, so each call reflects the provider's current answer.
     */
    private val isNotificationsDisabled: Boolean
        get() = !notificationsAvailabilityProvider.isNotificationsEnabled()

    /**
     * An empty list gets no widget, and a list that already starts with the widget keeps only that
     * one.
     */
    private fun withNotificationsWidget(items: List<AdapterItem>): List<AdapterItem> {
        val result = withNotificationsTypeOff(items)
        val needsWidget = items.isNotEmpty() && items.first() !is SavedSearchNotificationsWidgetItem
        return if (needsWidget) prependNotificationsWidget(result) else result
    }

    /**
     * Removes widget items at any position.
     */
    private fun withoutNotificationsWidget(items: List<AdapterItem>): List<AdapterItem> {
        return items.filterNotTo(mutableListOf()) { item ->
            item is SavedSearchNotificationsWidgetItem
        }
    }

    private fun addNotificationsWidget() {
        // Same rule as withNotificationsWidget, run through updateItems so it is applied to the
        // latest list.
        updateItems { oldList ->
            val newItems = withNotificationsTypeOff(oldList)
            val needsWidget = oldList.isNotEmpty() && oldList.first() !is SavedSearchNotificationsWidgetItem
            if (needsWidget) {
                prependNotificationsWidget(newItems)
            } else {
                newItems
            }
        }
    }

    private fun refreshNotificationItems() {
        updateItems { oldList ->
            withoutNotificationsWidget(
                mapSavedSearchItems(oldList) { it.refreshNotificationItem() }
            )
        }
    }

    /**
     * Restores the title and icon from the saved search's stored type, undoing the OFF display set
     * by withNotificationsTypeOff.
     */
    private fun SavedSearchCarouselItem.refreshNotificationItem(): AdapterItem {
        val notificationsType = savedSearch.notificationsType

        return copy(
            notificationsTitle = savedSearchMapper.getNotificationTitle(notificationsType),
            notificationsIcon = savedSearchMapper.getNotificationsIcon(notificationsType)
        )
    }

    /**
     * Copies before inserting, so the caller's list, which may still be the one stored in items,
     * stays untouched for the identity check in updateItems.
     */
    private fun prependNotificationsWidget(items: List<AdapterItem>): List<AdapterItem> {
        return items.toMutableList().apply {
            add(0, SavedSearchNotificationsWidgetItem())
        }
    }

    /**
     * Only the shown title and icon switch to OFF. savedSearch.notificationsType is kept, which
     * lets refreshNotificationItem bring the real type back later.
     */
    private fun withNotificationsTypeOff(items: List<AdapterItem>): List<AdapterItem> {
        val notificationsType = SavedSearchNotificationsType.OFF

        return mapSavedSearchItems(items) { adapterItem ->
            adapterItem.copy(
                notificationsTitle = savedSearchMapper.getNotificationTitle(notificationsType),
                notificationsIcon = savedSearchMapper.getNotificationsIcon(notificationsType)
            )
        }
    }

    /**
     * Only carousel items reach the mapper; the widget and any other items keep their position and
     * identity.
     */
    private fun mapSavedSearchItems(
        items: List<AdapterItem>,
        onSavedSearchItemMap: (SavedSearchCarouselItem) -> AdapterItem
    ): List<AdapterItem> {
        return items.map { item ->
            if (item is SavedSearchCarouselItem) {
                onSavedSearchItemMap(item)
            } else {
                item
            }
        }
    }

    /**
     * A failed next-page load leaves the earlier pages in place, so a Result can carry both a
     * non-empty list and an error.
     */
    class Result(
        val products: List<AdapterItem>,
        val error: Throwable?
    )
}
