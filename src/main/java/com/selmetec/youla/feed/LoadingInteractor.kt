/*
 * Loads the feed page by page. The public entry points reset, keep or advance a shared page
 * counter, and LoadingLock decides whether a request runs at all. Each load pairs the current user
 * with the category's advert config, asks the product repository for that page, and waits for
 * carousel previews on the work executor. Bundles are also fetched on the main feed's first page.
 * Outcomes go to the error and recompose subscribers as DataChange events, and a loading flag is
 * mirrored into LoadingLock and a replaying processor. cancel clears the lock and every tracked
 * subscription.
 */
package com.selmetec.youla.feed

import com.selmetec.youla.analitycs.holder.LoadingTimeHolder
import com.selmetec.youla.feed.contract.BundlesRepository
import com.selmetec.youla.feed.contract.DataChange
import com.selmetec.youla.feed.contract.KeyConfig
import com.selmetec.youla.feed.contract.ProductRepository
import com.selmetec.youla.feed.contract.isMain
import com.selmetec.youla.feed.impl.FeedAbController
import com.selmetec.youla.models.FeedAdvertConfig
import com.selmetec.youla.models.LocalUser
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.models.filter.Filter
import com.selmetec.youla.models.list.YAdapterItemMeta
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.performance.AdTracker
import com.selmetec.youla.performance.CategoryConfigTracker
import com.selmetec.youla.performance.FeedLoadingTracker
import com.selmetec.youla.performance.PerformanceManager
import com.selmetec.youla.features.feed.data.CarouselRepository
import com.selmetec.youla.repository.categoryconfig.CategoryConfigRepository
import com.selmetec.youla.services.UserService
import com.selmetec.youla.utils.YExecutors
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import org.json.JSONObject
import org.reactivestreams.Subscriber
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class LoadingInteractor(
    private val feedPageHolder: AtomicInteger,
    private val categoryConfigRepository: CategoryConfigRepository,
    private val products: ProductRepository,
    private val bundles: BundlesRepository,
    private val productErrorObserver: Subscriber<DataChange.Loading>,
    private val recomposeObserver: Subscriber<DataChange.Refresh>,
    private val loadingLock: LoadingLock,
    private val executors: YExecutors,
    private val accountManager: YAccountManager,
    private val userService: UserService,
    private val config: KeyConfig,
    private val carouselRepository: CarouselRepository,
    private val feedController: FeedAbController,
    private val loadingTimeHolder: LoadingTimeHolder,
    private val performanceManager: PerformanceManager,
    private val feedLoadingTracker: FeedLoadingTracker,
    private val adTracker: AdTracker
) {
    /**
     * Emits true after each successful page and false after a failed one.
     */
    private val processor = PublishProcessor.create<Boolean>()
    /**
     * A BehaviorProcessor, so a new subscriber to loadingIndicator gets the latest loading state
     * at once.
     */
    private val loadingIndicator = BehaviorProcessor.create<Boolean>()
    /**
     * Holds the product and bundle subscriptions so cancel can drop them together; clear leaves
     * the container usable for later loads.
     */
    private val loadDisposables = CompositeDisposable()
    private val categoryConfigTracker = CategoryConfigTracker(performanceManager)
    /**
     * Set from each page's result, where true means the last loaded page was empty. It is passed
     * into the next products.load and reset whenever page 0 is requested.
     */
    private val downloadedLastPageAlready = AtomicBoolean(false)

    fun feedShown() {
        loadingLock.setFirstFeedShown()
    }

    fun onManualLoad() {
        loadingLock.resetFirstLoadingSkip()
    }

    fun stopPagination(): Boolean = downloadedLastPageAlready.get()

    /**
     * Resets the shared counter, so the request is always for page 0.
     */
    fun loadFirst(filter: Filter, mainThreadLoadAction: (() -> Unit)? = null) {
        feedPageHolder.set(0)
        loadPage(filter, feedPageHolder, false, mainThreadLoadAction)
    }

    /**
     * With afterError the counter is not advanced, so the failed page is retried: with the holder
     * at 3, a normal call asks for page 4 and a retry asks for page 3 again.
     */
    fun loadNext(filter: Filter, afterError: Boolean) {
        loadPage(filter, feedPageHolder, !afterError)
    }

    /**
     * Requests the current page number again without changing the counter.
     */
    fun reload(filter: Filter) {
        loadPage(filter, feedPageHolder)
    }

    private fun loadPage(
        filter: Filter,
        page: AtomicInteger,
        shouldIncrement: Boolean = false,
        mainThreadLoadAction: (() -> Unit)? = null
    ) {
        // These resets run before the lock check, so even a skipped first-page request clears the
        // last-page flag and marks the loading time as -1.
        if (page.get().isFirstPage()) {
            downloadedLastPageAlready.set(false)
            loadingTimeHolder.set(config.loadingTimeKey, -1L)
        }

        if (loadingLock.shouldSkipLoading()) {
            return
        }

        // Runs only when the lock allows the load.
        executors.doOnMain(mainThreadLoadAction)
        // incrementAndGet changes the shared holder before loading starts, so the counter stays
        // advanced even if that page fails.
        load(if (shouldIncrement) page.incrementAndGet() else page.get(), filter)
    }

    private fun load(
        page: Int,
        filter: Filter
    ) {
        // Traces are started and marked only for page 0 of the main feed.
        val isMainFirstPage = page.isFirstPage() && config.isMain()
        if (isMainFirstPage) {
            feedLoadingTracker.startTrace()
        }

        var single: Single<List<YAdapterItem.CarouselGroupItem>>
        val availableCarouselsShown = feedController.isAvailableCarouselsShown(config)
        // Carousel failures become an empty list, so they never fail the zip with the product
        // load.
        if (availableCarouselsShown) {
            carouselRepository.init()
            single = carouselRepository.loadPreviews(page.isFirstPage(), config)
                .doOnSuccess {
                    if (isMainFirstPage) {
                        feedLoadingTracker.markAsLoaded("load_carousels")
                    }
                }
                .doOnSuccess { recomposeObserver.onNext(DataChange.Carousels()) }
                .onErrorReturn { emptyList() }
        } else {
            if (isMainFirstPage) {
                feedLoadingTracker.markAsLoaded("load_carousels")
            }
            // An empty list keeps the later zip the same shape when carousels are hidden.
            single = Single.fromCallable { emptyList() }
        }

        // Errors give an empty BundlesItem. This single is subscribed only for the main first
        // page.
        val bundlesSingle = bundles.load(filter)
            .onErrorReturn {
                YAdapterItem.BundlesItem(
                    emptyList(),
                    YAdapterItemMeta.Bundle(JSONObject())
                )
            }

        // Without force, the cached account user is used when present.
        val localUserSingle = loadUser(false)
            .onErrorReturn { LocalUser() }

        val configSingle = categoryConfigRepository.loadConfig(FeedAdvertConfig.getSlug(filter))
            .doOnSubscribe {
                if (isMainFirstPage) {
                    categoryConfigTracker.startTrace()
                }
            }
            .map {
                // stopTrace runs on every config load, while startTrace runs only for the main
                // first page.
                categoryConfigTracker.stopTrace(it.provider)
                it.categoryConfig.feedAdvertConfig
            }

        // The 10-second timeout covers only the user lookup. A timeout error reaches the doOnError
        // below.
        val productObs = localUserSingle
            .timeout(10, TimeUnit.SECONDS)
            .zipWith(configSingle, { user, advertConfig -> user to advertConfig })
            .flatMap {
                // An ad trace is added only when adverts are enabled for this category.
                if (it.second.isAdvertEnabled && isMainFirstPage) {
                    feedLoadingTracker.addAdTrace()
                }
                products
                    .load(
                        page, it.first, it.second,
                        filter, filter.getColumnMode(), downloadedLastPageAlready.get()
                    )
            }
            .doOnSubscribe {
                if (isMainFirstPage) {
                    feedLoadingTracker.resetAdTracking()
                    adTracker.reset()
                }
            }
            .doOnEvent { _, _ ->
                if (isMainFirstPage) {
                    feedLoadingTracker.markAsLoaded("load_products")
                    performanceManager.stopTrace("l_feed_page")
                }
            }
            .doOnSuccess { mainLoaderEmpty: Boolean ->
                if (mainLoaderEmpty && page.isFirstPage()) {
                    productErrorObserver.onNext(DataChange.Loading.Empty(page))
                } else {
                    productErrorObserver.onNext(DataChange.Loading.Success())
                }

                if (page.isFirstPage()) {
                    // The first page's finish time replaces the -1 set in loadPage.
                    loadingTimeHolder.set(config.loadingTimeKey, System.currentTimeMillis())
                }
                downloadedLastPageAlready.set(mainLoaderEmpty)
                setLoading(false)
                loadingLock.setFirstPageLoaded()
                processor.onNext(true) //даже при пустом списке
            }
            .subscribeOn(executors.work())
            .zipWith(single.subscribeOn(executors.work()), { b, _ -> b })
            .doOnError {
                productErrorObserver.onNext(DataChange.Loading.Error(it, page))
                loadingLock.resetFirstLoadingSkip()
                processor.onNext(false)
                setLoading(false)
            }

        val next = Single.just(page)
            .flatMap { productObs }

        // Loading is flagged before subscribing; the success and error handlers clear it.
        setLoading(true)
        // Errors are handled in doOnError; the empty error consumer keeps them from going
        // unhandled.
        loadDisposables.add(next.subscribe({ }, { }))

        if (isMainFirstPage) {
            val bundles = bundlesSingle
                .subscribeOn(executors.work())
                .doOnEvent { _, _ ->
                    feedLoadingTracker.markAsLoaded("load_bundles")
                }
                .doOnSuccess { recomposeObserver.onNext(DataChange.BundleInfoBlockLoaded()) }
                .subscribe()
            loadDisposables.add(bundles)
        }
    }

    private fun loadUser(force: Boolean): Single<LocalUser> {
        val localUser = accountManager.user
        return if (force || localUser == null) {
            userService.updateCurrentUser()
                .onErrorResumeNext(Single.just(LocalUser()))
        } else {
            Single.just(localUser)
        }
    }

    /**
     * Synchronized so the lock state and the indicator emission happen as one step across threads.
     */
    @Synchronized
    private fun setLoading(loading: Boolean) {
        loadingLock.setLoading(loading)
        loadingIndicator.onNext(loading)
    }

    @Synchronized
    fun loadingIndicator(): Flowable<Boolean> = loadingIndicator

    /**
     * Resets the lock first, then drops all pending loads, clears the loading flag and releases
     * the carousel subscriptions.
     */
    fun cancel() {
        loadingLock.reset()
        loadDisposables.clear()
        setLoading(false)
        carouselRepository.clearDisposable()
    }

    /**
     * Page numbering starts at 0.
     */
    private fun Int.isFirstPage() = this == 0

}
