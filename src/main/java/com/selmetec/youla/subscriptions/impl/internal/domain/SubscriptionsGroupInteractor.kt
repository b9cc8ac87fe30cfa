/*
 * Keeps a paginated list of subscriptions in the repository cache and publishes it to observers as
 * adapter item lists. Each load goes through loadPage, whose callbacks update the error on the
 * pagination delegate and two flags, then rebuild the whole list from the cache. Favorite changes,
 * subscription add/remove events and viewed-product events do not publish directly. They post
 * pending events, which are handled only between start() and stop(). init() must run first to
 * reset state and attach those streams, and destroy() disposes everything.
 */
package com.selmetec.youla.subscriptions.impl.internal.domain

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.favorites.api.FavoriteService
import com.selmetec.youla.presentation.adapters.YAdapterItemFactory
import com.selmetec.youla.presentation.delegate.PendingEventsDelegate
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.YParams
import com.selmetec.youla.subscriptions.api.SubscriptionService
import com.selmetec.youla.subscriptions.impl.internal.data.SubscriptionGroupRepository
import com.selmetec.youla.subscriptions.impl.internal.data.SubscriptionsGroupPaginationDelegate
import com.selmetec.youla.utils.delegates.PendingUniqueEventsDelegate
import com.selmetec.youla.utils.rx.CompositeDisposablesMap
import com.selmetec.youla.viewedproduct.data.ViewedProductRepository
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class SubscriptionsGroupInteractor
@Inject
constructor(
    private val pageDelegate: SubscriptionsGroupPaginationDelegate,
    private val repository: SubscriptionGroupRepository,
    private val favoritesService: FavoriteService,
    private val currentUserInfoProvider: CurrentUserInfoProvider,
    private val schedulersFactory: SchedulersFactory,
    private val throwableItemFactory: YAdapterItemFactory,
    private val subscriptionsGroupMapper: SubscriptionYItemAdapterMapper,
    private val subscriptionService: SubscriptionService,
    private val viewedProductRepository: ViewedProductRepository
) : PendingEventsDelegate {

    private val pendingEventsDelegate = PendingUniqueEventsDelegate()
    private val loadingKey = "loading_key"
    private val favoriteKey = "favorite_key"
    private val subscriptionsKey = "subscriptions_key"
    private val viewedKey = "viewed_key"
    private val pendingEventsKey = "pending_events_key"

    private val disposables = CompositeDisposablesMap()
    // Set to true after a failed load and in the unauthorised empty state, and loadNext does
    // nothing while it is true; reload, loadFirst and a successful load clear it.
    private val paginationStopped = AtomicBoolean(false)
    // Only loadNext checks and sets this; reload and loadFirst neither read nor change it, though
    // their completion clears it.
    private val loadingInProgress = AtomicBoolean(false)
    // Handed to the mapper on every rebuild and emptied whenever pagination resets.
    private val shownIds = mutableSetOf<String>()
    // A PublishProcessor replays nothing, so an observer receives only lists emitted after it
    // subscribes.
    private val itemsProcessor = PublishProcessor.create<List<AdapterItem>>()

    val pageSize: Int
        get() = pageDelegate.getPageSize()

    // Cache and paging are reset before the event streams attach, so add/remove events are checked
    // against an empty cache.
    fun init() {
        repository.clearCache()
        pageDelegate.reset()
        subscribeToFavorites()
        subscribeToSubscriptionEvents()
        subscribeToViewedProducts()
    }

    fun observe(): Flowable<List<AdapterItem>> = itemsProcessor

    fun start() {
        // Pending events posted by the background streams are acted on only while this
        // subscription is held.
        disposables.put(pendingEventsKey, getPendingServiceEvents().subscribe { handlePendingEvent(it) })
    }

    fun stop() {
        disposables.clear(pendingEventsKey)
    }

    fun destroy() {
        repository.clearCache()
        disposables.clearAll()
    }

    fun refresh() {
        reload()
    }

    // Differs from loadFirst only in the params the pagination delegate supplies; both first clear
    // the stop flag and shownIds.
    fun reload() {
        if (!currentUserInfoProvider.isAuthorised()) {
            showEmptyState()
            return
        }
        resetPagination()
        disposables.put(loadingKey, loadPage(pageDelegate.reloadParams(), true))
    }

    fun loadFirst() {
        if (!currentUserInfoProvider.isAuthorised()) {
            showEmptyState()
            return
        }
        resetPagination()
        disposables.put(loadingKey, loadPage(pageDelegate.firstParams(), true))
    }

    fun loadNext() {
        // When pagination is stopped the check ends early, so loadingInProgress is left untouched.
        if (paginationStopped.get() || !loadingInProgress.compareAndSet(false, true)) {
            return
        }
        disposables.put(loadingKey, loadPage(pageDelegate.nextParams(), false))
    }

    // An empty cache triggers a first-page load, while a filled cache is republished without
    // loading.
    fun last() {
        if (repository.getSubscriptionsCount() == 0) {
            loadFirst()
        } else {
            publishItems()
        }
    }

    fun stopPagination(): Boolean = paginationStopped.get()

    // Callbacks are moved to the main scheduler, so flag changes, error updates and emissions
    // happen there.
    private fun loadPage(params: YParams, isRefresh: Boolean) =
        repository.loadSubscriptions(params, isRefresh)
            .observeOn(schedulersFactory.main)
            .subscribe(
                { onLoadSuccess() },
                { onLoadError(it) }
            )

    // A stored error yields an empty item built from that error, and with no error the generic
    // subscriptions empty item is used.
    private fun buildEmptyItem(): AdapterItem =
        pageDelegate.getError()
            ?.let(throwableItemFactory::getEmptyItem)
            ?: throwableItemFactory.getSubscriptionsEmptyItem()

    // For example, with three cached subscriptions and a failed last load, the result is the
    // mapped items followed by one error item. An empty cache gives a single empty item and never
    // an error item.
    private fun buildItems(): List<AdapterItem> {
        val list = mutableListOf<AdapterItem>()

        if (repository.getCache().isEmpty()) {
            list += buildEmptyItem()
            return list
        }

        list += subscriptionsGroupMapper.map(repository.getCache().values.toList(), shownIds)

        pageDelegate.getError()
            ?.let(throwableItemFactory::getErrorItem)
            ?.let { list += it }
        return list
    }

    private fun resetPagination() {
        paginationStopped.set(false)
        shownIds.clear()
    }

    private fun onLoadSuccess() {
        loadingInProgress.set(false)
        paginationStopped.set(false)
        // Clearing the error here drops the trailing error item from the next rebuild.
        pageDelegate.setError(null)
        publishItems()
    }

    private fun onLoadError(throwable: Throwable) {
        loadingInProgress.set(false)
        // Stopping pagination after an error keeps loadNext from retrying until a reload or first
        // load resets the flag.
        paginationStopped.set(true)
        pageDelegate.setError(throwable)
        publishItems()
    }

    // The cache and stored error are left as they are; only a lone empty item is emitted.
    private fun showEmptyState() {
        paginationStopped.set(true)
        itemsProcessor.onNext(listOf(throwableItemFactory.getSubscriptionsEmptyItem()))
    }

    private fun publishItems() {
        itemsProcessor.onNext(buildItems())
    }

    private fun subscribeToFavorites() {
        disposables.put(
            favoriteKey,
            favoritesService.provide()
                .subscribeOn(schedulersFactory.work)
                .subscribe {
                    // The cache is updated on the work scheduler at once, but the rebuild waits
                    // for a pending event.
                    repository.updateFavorites(it)
                    postPendingEvent(ItemsChangedEvent())
                }
        )
    }

    private fun subscribeToSubscriptionEvents() {
        disposables.put(
            subscriptionsKey,
            subscriptionService.getSubscriptionsEvents()
                .subscribeOn(schedulersFactory.work)
                .subscribe { handleSubscriptionChange(it) }
        )
    }

    private fun subscribeToViewedProducts() {
        disposables.put(
            viewedKey,
            viewedProductRepository.getProductViewedEvents()
                .subscribeOn(schedulersFactory.work)
                .subscribe { onViewedProductChanged(it) }
        )
    }

    private fun onViewedProductChanged(productId: String) {
        if (repository.needToUpdateViewedProducts(productId)) {
            postPendingEvent(ItemsChangedEvent())
        }
    }

    // An added id that is not yet cached forces a full first-page load, and an id already cached
    // is ignored. A removed id is dropped from the cache only if present, followed by a rebuild.
    private fun handleSubscriptionChange(event: SubscriptionService.SubscriptionChangeEvent) {
        when (event) {
            is SubscriptionService.SubscriptionChangeEvent.SubscriptionAdded -> {
                if (!repository.getCache().containsKey(event.id)) {
                    postPendingEvent(ReloadEvent())
                }
            }
            is SubscriptionService.SubscriptionChangeEvent.SubscriptionRemoved -> {
                if (repository.getCache().containsKey(event.id)) {
                    repository.remove(event.id)
                    postPendingEvent(ItemsChangedEvent())
                }
            }
        }
    }

    // ReloadEvent restarts from the first page, and ItemsChangedEvent only rebuilds from the
    // current cache.
    private fun handlePendingEvent(event: ServiceEvent) {
        when (event) {
            is ReloadEvent -> loadFirst()
            is ItemsChangedEvent -> publishItems()
        }
    }

    override fun getPendingServiceEvents(): Flowable<ServiceEvent> =
        pendingEventsDelegate.getPendingServiceEvents()

    override fun postPendingEvent(event: ServiceEvent) {
        pendingEventsDelegate.postPendingEvent(event)
    }

    private class ReloadEvent : ServiceEvent

    private class ItemsChangedEvent : ServiceEvent
}
