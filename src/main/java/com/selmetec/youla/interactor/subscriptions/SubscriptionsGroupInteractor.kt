/*
 * Drives a paginated list of subscription groups through a separate load step and fetch step.
 * loadFirst, loadNext and reload ask the repository to load a page, and each outcome, success or
 * error, triggers a fetch that reads stored subscriptions, maps them to adapter items and pushes
 * them through the publisher returned by observe. Favorite changes observed after init trigger the
 * same fetch. Paging state is shared through stopPagination, isLoading, subscriptionsCount and the
 * error kept by the pagination delegate, and init resets the delegate and count before loading
 * starts.
 */
package com.selmetec.youla.interactor.subscriptions

import com.selmetec.youla.analitycs.event.DummyEvent
import com.selmetec.youla.analitycs.helper.DummyShowEventHandler
import com.selmetec.youla.analitycs.helper.handler.ShowEventHandler
import com.selmetec.youla.feed.contract.DataChange
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.LocalUser
import com.selmetec.youla.models.YAdapterItemFactory
import com.selmetec.youla.models.entity.SubscriptionEntity
import com.selmetec.youla.network.YParams
import com.selmetec.youla.network.YRequestManager
import com.selmetec.youla.pagination.YPaginationInteractor
import com.selmetec.youla.repository.subscription.SubscriptionRepository
import com.selmetec.youla.repository.subscription.SubscriptionYItemAdapterMapper
import com.selmetec.youla.services.FavoritesService
import com.selmetec.youla.services.UserService
import com.selmetec.youla.utils.YExecutors
import com.selmetec.youla.utils.rx.CompositeDisposablesMap
import com.selmetec.youla.utils.rx.LoadingTransformer
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantReadWriteLock
import javax.inject.Inject

class SubscriptionsGroupInteractor @Inject constructor(
    private val pageDelegate: SubscriptionsGroupPaginationDelegate,
    private val subscriptionRepository: SubscriptionRepository,
    private val favoritesService: FavoritesService,
    private val requestManager: YRequestManager,
    private val executors: YExecutors,
    private val userService: UserService,
    private val throwableItemFactory: YAdapterItemFactory,
    private val subscriptionsGroupMapper: SubscriptionYItemAdapterMapper
) : YPaginationInteractor {

    /**
     * Keys into disposableMap, one per kind of subscription, so load, fetch, favorites and user
     * requests are each stored under their own slot.
     */
    private val loadingKey = "loading_key"
    private val fetchKey = "fetch_key"
    private val favoriteKey = "favorite_key"
    private val userKey = "user_key"

    private val disposableMap = CompositeDisposablesMap()
    private val stopPagination = AtomicBoolean()
    /**
     * Only passed to loadingTransformer on the fetch stream; loadNext reads it and starts no page
     * while it is set.
     */
    private val isLoading = AtomicBoolean()
    /**
     * Size of the last fetched list; last() treats zero as the signal to call loadFirst instead of
     * just republishing.
     */
    private val subscriptionsCount = AtomicInteger()
    private val lock = ReentrantReadWriteLock()

    /**
     * A PublishProcessor replays nothing to late subscribers, which is why last() runs a new fetch
     * to deliver the current items.
     */
    private val publisher: PublishProcessor<MutableList<AdapterItem>> = PublishProcessor.create()
    private val loadingTransformer = LoadingTransformer
        .Flowable<List<AdapterItem>>(isLoading)

    /**
     * The lookup runs on the work executor and both callbacks run on the main executor.
     */
    fun loadUser(ownerId: String, success: Consumer<LocalUser>, failure: Consumer<Throwable>) {
        disposableMap.put(
            userKey, userService.loadUserById(ownerId)
                .subscribeOn(executors.work())
                .observeOn(executors.main())
                .subscribe(success, failure)
        )
    }

    fun init() {
        pageDelegate.reset()
        subscriptionsCount.set(0)
        observableFavorite()
    }

    private fun observableFavorite() {
        disposableMap.put(
            favoriteKey, favoritesService.provide()
                .subscribeOn(executors.work())
                .subscribe(Consumer<DataChange.Favorites> { notifyObservers() })
        )
    }

    override fun loadFirst() {
        // Without authorization no request is made: pagination stops and the list becomes a single
        // subscriptions-empty item.
        if (!requestManager.isAuthorized) {
            stopPagination.set(true)
            publisher.onNext(arrayListOf<AdapterItem>(throwableItemFactory.getSubscriptionsEmptyItem()))
        } else {
            stopPagination.set(false)
            // The first page passes isRefresh true, so stored subscriptions are cleared before the
            // request.
            disposableMap.put(loadingKey, loadSubscriptionsGroup(pageDelegate.firstParams(), true))
        }
    }

    override fun loadNext() {
        if (!isLoading.get())
            if (!stopPagination())
                disposableMap.put(loadingKey, loadSubscriptionsGroup(pageDelegate.nextParams(), false))
    }

    override fun reload() {
        if (!requestManager.isAuthorized) {
            stopPagination.set(true)
            publisher.onNext(arrayListOf<AdapterItem>(throwableItemFactory.getSubscriptionsEmptyItem()))
        } else {
            stopPagination.set(false)
            // Reload uses the delegate's reload params with isRefresh false, so stored
            // subscriptions are kept.
            disposableMap.put(loadingKey, loadSubscriptionsGroup(pageDelegate.reloadParams(), false))
        }
    }

    override fun last() {
        if (subscriptionsCount.get() == 0) {
            loadFirst()
        } else {
            notifyObservers()
        }
    }

    override fun clear() {
        // With the count back at zero, a later last() goes through loadFirst.
        subscriptionsCount.set(0)
        disposableMap.clearAll()
    }

    override val pageSize: Int get() = pageDelegate.getPageSize()

    override fun stopPagination(): Boolean = stopPagination.get()

    override val analyticsScrollHandler: ShowEventHandler<DummyEvent> get() = DummyShowEventHandler()

    override fun observe(): Flowable<MutableList<AdapterItem>> {
        lock.readLock().lock()
        try {
            return publisher
        } finally {
            lock.readLock().unlock()
        }
    }

    /**
     * The repository emits whether a page was loaded; success and failure both end in
     * notifyObservers, so the published list is rebuilt from stored data either way.
     */
    private fun loadSubscriptionsGroup(params: YParams, isRefresh: Boolean): Disposable =
        subscriptionRepository.loadSubscriptionsGroup(params)
            .doOnSubscribe {
                // doOnSubscribe sits above subscribeOn, so this blocking removal runs on the work
                // executor before the first-page request starts.
                if (isRefresh) {
                    subscriptionRepository.removeSubscriptions().blockingGet()
                }
            }
            .subscribeOn(executors.work())
            .subscribe(
                Consumer { isLoaded -> successLoad(isLoaded) },
                Consumer { throwable -> setThrowable(throwable) }
            )

    /**
     * Reads stored subscriptions, turns them into adapter items in successFetch and hands them to
     * sendResult, with loadingTransformer wrapping the stream with isLoading.
     */
    private fun fetchSubscriptionsGroup() {
        disposableMap.put(
            fetchKey, subscriptionRepository.fetchSubscriptionsGroup()
                .map { list -> successFetch(list) }
                .compose(loadingTransformer)
                .subscribeOn(executors.work())
                .subscribe(
                    Consumer { list -> sendResult(list) },
                    Consumer { throwable -> setThrowable(throwable) })
        )
    }

    private fun successLoad(isLoaded: Boolean) {
        // A false result means no further pages, so loadNext stops; the old error is cleared so
        // transform adds no error item.
        this.stopPagination.set(!isLoaded)
        pageDelegate.setError(null)
        notifyObservers()
    }

    private fun setThrowable(throwable: Throwable) {
        // The error stays in the delegate until the next successful load, and transform turns it
        // into an empty-state item when nothing is stored or an appended error item otherwise.
        this.pageDelegate.setError(throwable)
        notifyObservers()
    }

    private fun successFetch(list: List<SubscriptionEntity>): List<AdapterItem> {
        // Read holds are released before taking the write lock and restored afterwards
        val readLockCount = if (lock.getWriteHoldCount() == 0) lock.getReadHoldCount() else 0
        // ReentrantReadWriteLock cannot upgrade a read hold to a write hold, so a thread holding
        // read holds would block forever here; a thread already owning the write lock gets a count
        // of zero because that lock is reentrant. Example: two read holds are unlocked twice, the
        // write lock is taken, then both are retaken.
        for (i in 0 until readLockCount) {
            lock.readLock().unlock()
        }
        lock.writeLock().lock()
        try {
            subscriptionsCount.set(list.size)
            return transform(list)
        } finally {
            // Read holds are retaken while the write lock is still held, which the lock allows as
            // a downgrade, so the caller ends with exactly the holds it had.
            for (i in 0 until readLockCount) {
                lock.readLock().lock()
            }
            lock.writeLock().unlock()
        }
    }

    private fun notifyObservers() {
        fetchSubscriptionsGroup()
    }

    private fun sendResult(list: List<AdapterItem>) {
        // Copied into a new mutable list to match the publisher's element type.
        publisher.onNext(list.toMutableList())
    }

    private fun transform(list: List<SubscriptionEntity>): List<AdapterItem> {
        val subscriptionsList = ArrayList<AdapterItem>()
        // Examples: no entities and no error give one subscriptions-empty item; three entities
        // plus a stored error give four items, the last being the error item.
        if (list.isEmpty()) {
            val throwable = pageDelegate.getError()
            if (throwable != null) {
                subscriptionsList.add(throwableItemFactory.getEmptyItem(throwable))
            } else {
                subscriptionsList.add(throwableItemFactory.getSubscriptionsEmptyItem())
            }
        } else {
            // The mapper keeps a position, reset here and advanced per entity, so three entities
            // are mapped at positions 0, 1 and 2.
            subscriptionsGroupMapper.position = 0
            for (entity in list) {
                subscriptionsList.add(subscriptionsGroupMapper.apply(entity))
                subscriptionsGroupMapper.position += 1
            }
            val throwable = pageDelegate.getError()
            if (throwable != null) {
                subscriptionsList.add(throwableItemFactory.getErrorItem(throwable))
            }
        }
        return subscriptionsList
    }
}
