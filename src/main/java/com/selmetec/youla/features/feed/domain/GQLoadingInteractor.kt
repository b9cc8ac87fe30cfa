/*
 * Loads feed pages from FeedApi on the work executor and saves each response through
 * FeedItemsRepository. It reports results as DataChange events to productLoadingSubscriber and as
 * LoadingIndicator values. The public load calls pass through loadPage, which checks LoadingLock.
 * fetchPage then builds an Rx chain that runs onLoadSubscribe, handleResponse, and finally
 * onLoadSuccess or onLoadError. The chain shares mutable state across threads: pageInfo holds the
 * paging cursor, while paginationStopped and firstLoadingSkip are flags. Performance and ad-bundle
 * tracing runs only for page 0 when config.isMain is true.
 */
package com.selmetec.youla.features.feed.domain

import com.selmetec.youla.FeedQuery
import com.selmetec.youla.base.performance.PerformanceManager
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.data.model.filters.SuggestedCategoryMode
import com.selmetec.youla.feed.contract.SettingsProvider
import com.selmetec.youla.domain.model.DataChange
import com.selmetec.youla.features.feed.data.FeedApi
import com.selmetec.youla.features.feed.domain.analytics.BundleAnalytics
import com.selmetec.youla.features.feed.domain.analytics.PageLoadedAnalytics
import com.selmetec.youla.features.feed.domain.mapper.FeedFilterMapper
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.filters.api.data.model.FilterOverwriteInfo
import com.selmetec.youla.filters.api.domain.LoadingInteractor
import com.selmetec.youla.filters.api.domain.model.LoadingIndicator
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.type.SearchFilter
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import org.reactivestreams.Subscriber

class GQLoadingInteractor(
    private val feedPageHolder: AtomicInteger,
    private val productLoadingSubscriber: Subscriber<DataChange>,
    private val loadingLock: LoadingLock,
    private val executors: YExecutors,
    private val config: KeyConfig,
    private val filterMapper: FeedFilterMapper,
    private val performanceManager: PerformanceManager,
    private val feedLoadingTracker: FeedLoadingTracker,
    private val adTracker: AdTracker,
    private val feedApi: FeedApi,
    private val feedItemsRepository: FeedItemsRepository,
    private val settingsProvider: SettingsProvider,
    private val pageLoadedAnalytics: PageLoadedAnalytics,
    private val bundleAnalytics: BundleAnalytics,
    private val gqlTracker: GQLTracker
) : LoadingInteractor {
    /**
     * Flowable.never emits nothing and never completes; page data reaches consumers only through
     * feedItemsRepository.save.
     */
    private val adapterItems = Flowable.never<List<AdapterItem>>()
    /**
     * True once the server reports no next page or returns unusable items; cleared on every
     * first-page load.
     */
    private val paginationStopped = AtomicBoolean()
    private val loadingIndicatorProcessor =
        BehaviorProcessor.create<LoadingIndicator>()
    private val filterOverwriteProcessor =
        PublishProcessor.create<FilterOverwriteInfo>()
    private val disposables =  DisposableDelegateImpl()
    /**
     * Holds the page info of the latest response, whose cursor is sent with the next request;
     * cleared on first-page loads.
     */
    private val pageInfo = AtomicReference<FeedQuery.PageInfo?>()
    /**
     * Set when page 0 returns null or empty items; onLoadSuccess consumes it so no Success event
     * is sent for that load.
     */
    private val firstLoadingSkip = AtomicBoolean()

    override fun isLoading(): Boolean {
        return loadingLock.isLoading()
    }

    override fun getProcessor(): Flowable<List<AdapterItem>> {
        return adapterItems
    }

    override fun stopPagination(): Boolean {
        return paginationStopped.get()
    }

    override fun cancel() {
        loadingLock.reset()
        disposables.clearAll()
    }

    override fun invalidate() {
        // nothing to do
    }

    override fun loadFirst(filter: Filter, mainThreadLoadAction: (() -> Unit)?) {
        // Resetting to 0 makes fetchPage treat this load as the first page and clear the cursor.
        feedPageHolder.set(0)
        loadPage(filter, feedPageHolder, false, mainThreadLoadAction)
    }

    override fun loadNext(filter: Filter, afterError: Boolean) {
        // After an error the counter is not advanced, so the failed page is requested again. For
        // example, if page 2 failed, the retry fetches page 2 instead of page 3.
        loadPage(filter, feedPageHolder, !afterError, null)
    }

    override fun onManualLoad() {
        loadingLock.resetFirstLoadingSkip()
    }

    override fun reload(filter: Filter) {
        loadPage(filter, feedPageHolder, false, null)
    }

    override fun loadingIndicator(): Flowable<LoadingIndicator> {
        return loadingIndicatorProcessor
    }

    override fun filterOverwriteEvents(): Flowable<FilterOverwriteInfo> {
        return filterOverwriteProcessor
    }

    override fun feedShown() {
        loadingLock.setFirstFeedShown()
    }

    private fun loadPage(filter: Filter, page: AtomicInteger, increment: Boolean, action: (() -> Unit)?) {
        if (isFirstPage(page.get())) {
            paginationStopped.set(false)
        }
        // The lock decides whether to load, and the main-thread action is posted only when loading
        // goes ahead.
        if (!loadingLock.shouldSkipLoading()) {
            executors.doOnMain(action?.let { Runnable(it) })
            fetchPage(if (increment) page.incrementAndGet() else page.get(), filter)
        }
    }

    private fun fetchPage(pageNumber: Int, filter: Filter) {
        val first = isFirstPage(pageNumber)
        // Both flags are true only for page 0. The first controls tracing and bundle analytics,
        // the second controls filter-overwrite events.
        val shouldDropPage = first && config.isMain
        val shouldTrackFeed = first && !config.isMain
        if (first) {
            pageInfo.set(null)
            paginationStopped.set(false)
            executors.doWork {
                adTracker.reset()
            }
        }

        // doOnEvent runs on both success and error, so the load trace always stops. A failure
        // inside the save step skips doOnEvent but still reaches onLoadError.
        val disposable = Single.fromCallable { filter.applyFilter(pageNumber) }
            .flatMap { it.loadFeedPage() }
            .subscribeOn(executors.work())
            .observeOn(executors.work())
            .doOnSubscribe { onLoadSubscribe(first, shouldDropPage, it) }
            .doOnSuccess(::onFirstPageData)
            .doOnEvent { data, throwable ->
                onLoadEvent(shouldDropPage, data, throwable)
            }
            .doOnError { loadingLock.resetFirstLoadingSkip() }
            .flatMapCompletable { pageNumber.processFeedData(it) }
            .subscribe(
                { onLoadSuccess(shouldTrackFeed, filter) },
                { onLoadError(pageNumber, it) }
            )
        // Kept so cancel can dispose requests that are still in flight.
        disposables.addDisposable(disposable)
    }

    private fun onLoadSubscribe(
        first: Boolean,
        dropPage: Boolean,
        disposable: Disposable
    ) {
        performanceManager.stopTrace("s_app")
        firstLoadingSkip.set(false)
        // Page 0 shows the top indicator and later pages show the bottom one; either one marks the
        // lock as loading.
        setLoadingIndicator(first, !first)

        if (dropPage) {
            gqlTracker.startLoading()
            feedLoadingTracker.startTrace()
            bundleAnalytics.sendAdBundleRequest()
        }
    }

    private fun onFirstPageData(data: FeedQuery.Data) {
        loadingLock.setFirstPageLoaded()
    }


    private fun onLoadEvent(dropPage: Boolean, data: FeedQuery.Data?, throwable: Throwable?) {
        if (dropPage) {
            gqlTracker.stopLoading(throwable == null)
            feedLoadingTracker.setResult(throwable == null)
        }
    }

    private fun Int.processFeedData(data: FeedQuery.Data?): Completable {
        return handleResponse(this, data)
    }

    private fun Filter.applyFilter(pageNumber: Int): SearchFilter {
        return filterMapper.apply(this, pageNumber)
    }

    private fun SearchFilter.loadFeedPage(): Single<FeedQuery.Data> {
        val currentPageInfo = pageInfo.get()
        // The stored cursor is used; with no stored page info, an empty cursor is sent.
        val cursor = currentPageInfo?.cursor ?: ""
        return feedApi.load(this, cursor)
    }

    private fun handleResponse(
        page: Int,
        data: FeedQuery.Data?
    ): Completable {
        val items = data?.feed?.items
        val currentPageInfo = data?.feed?.pageInfo
        // Applied only when the response carries page info, so a response without it keeps the
        // previous cursor.
        if (currentPageInfo != null) {
            pageInfo.set(currentPageInfo)
            paginationStopped.set(!currentPageInfo.hasNextPage)
            settingsProvider.setFeedPageThreshold(currentPageInfo.threshold)
        }
        items?.forEach { item ->
            item.onBundleItem?.bundles?.forEach { bundle ->
                bundleAnalytics.sendAdBundleResponse(bundle.id)
            }
        }
        if (!items.isNullOrEmpty()) {
            pageLoadedAnalytics.pageLoaded()
        }
        // Since && binds tighter than ||, this matches null items on any page, or empty items on
        // page 0 only. An empty page 3 does not match and is left to hasNextPage.
        if (items == null || page == 0 && items.isEmpty()) {
            loadingLock.reset()
            paginationStopped.set(true)
            if (isFirstPage(page)) {
                firstLoadingSkip.set(true)
            }
        }
        // Runs even when data is null; the repository receives the page number with it.
        return feedItemsRepository.save(data, page)
    }

    private fun onLoadSuccess(shouldTrackFeed: Boolean, filter: Filter) {
        // compareAndSet both tests and clears the flag, so only the load that set it skips
        // Success.
        if (!firstLoadingSkip.compareAndSet(true,false)) {
            productLoadingSubscriber.onNext(DataChange.Loading.Success())
            if (
                shouldTrackFeed &&
                filter.suggestedCategoryMode == SuggestedCategoryMode.DEFAULT
            ) {
                // Uses the page info just saved by handleResponse and emits its category and
                // subcategory.
                pageInfo.get()?.filterOverwrite?.let { info ->
                    filterOverwriteProcessor.onNext(FilterOverwriteInfo(
                        categorySlug = info.category,
                        subcategorySlug = info.subcategory
                    ))
                }
            }
        }
        setLoadingIndicator(false, false)
    }

    private fun onLoadError(page: Int, throwable: Throwable) {
        productLoadingSubscriber.onNext(DataChange.Loading.Error(throwable, page))
        setLoadingIndicator(false, false)
    }

    /**
     * Synchronized so that the lock's loading state and the emitted indicator are updated together
     * when called from different threads.
     */
    @Synchronized
    private fun setLoadingIndicator(top: Boolean, bottom: Boolean) {
        loadingLock.setLoading(top || bottom)
        loadingIndicatorProcessor.onNext(LoadingIndicator(top, bottom))
    }

    private fun isFirstPage(page: Int): Boolean {
        return page == 0
    }
}
