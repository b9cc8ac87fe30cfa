/*
 * Loads feed pages one at a time through feedApi, using the cursor from the last page's pageInfo,
 * and reports each outcome to productLoadingSubscriber as a DataChange.Loading event. loadFirst,
 * loadNext and reload all go through loadPage, which asks loadingLock whether to skip. load then
 * builds an Rx chain: map the filter, fetch, run trackers, and pass the response to handleItems,
 * which stores pageInfo and hands the items to feedInteractor. Page 0 clears the cursor, carousel,
 * ad tracker and feedInteractor first. cancel resets the lock and disposes pending chains.
 */
package com.selmetec.youla.feed

import com.selmetec.youla.FeedQuery
import com.selmetec.youla.analitycs.SearchAnalytics
import com.selmetec.youla.analitycs.holder.LoadingTimeHolder
import com.selmetec.youla.api.FeedApi
import com.selmetec.youla.feed.contract.DataChange
import com.selmetec.youla.feed.contract.KeyConfig
import com.selmetec.youla.feed.contract.SettingsProvider
import com.selmetec.youla.feed.contract.isMain
import com.selmetec.youla.feed.impl.FeedInteractor
import com.selmetec.youla.feed.mapper.FeedFilterMapper
import com.selmetec.youla.filters.api.domain.LoadingInteractor
import com.selmetec.youla.filters.domain.model.Filter
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.performance.AdTracker
import com.selmetec.youla.performance.FeedLoadingTracker
import com.selmetec.youla.performance.GQLTracker
import com.selmetec.youla.performance.PerformanceManager
import com.selmetec.youla.features.feed.data.CarouselRepository
import com.selmetec.youla.utils.YExecutors
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

import org.reactivestreams.Subscriber

class GQLoadingInteractor(private val feedPageHolder: AtomicInteger,
                          private val productLoadingSubscriber: Subscriber<DataChange.Loading>,
                          private val loadingLock: LoadingLock,
                          private val executors: YExecutors,
                          private val config: KeyConfig,
                          private val filterMapper: FeedFilterMapper,
                          private val loadingTimeHolder: LoadingTimeHolder,
                          private val performanceManager: PerformanceManager,
                          private val feedLoadingTracker: FeedLoadingTracker,
                          private val adTracker : AdTracker,
                          private val feedApi: FeedApi,
                          private val feedInteractor: FeedInteractor,
                          private val carouselRepository: CarouselRepository,
                          private val settingsProvider: SettingsProvider,
                          private val searchAnalytics: SearchAnalytics,
                          private val gqlTracker: GQLTracker
) : LoadingInteractor {
    /**
     * Never emits or completes, so getProcessor subscribers get no items from this class.
     */
    private val processor = Flowable.never<List<AdapterItem>>()

    override fun invalidate() {

    }

    override fun getProcessor() = processor

    /**
     * Set when pageInfo reports no next page or a page yields no items; cleared on page 0; read by
     * stopPagination.
     */
    private val downloadedLastPageAlready = AtomicBoolean(false)
    /**
     * A BehaviorProcessor replays the latest state to new subscribers; only setLoading feeds it.
     */
    private val loadingIndicator : BehaviorProcessor<Boolean> = BehaviorProcessor.create()
    private val loadDisposables = DisposableDelegateImpl()

    /**
     * Cursor source for the next request; null until a response carries pageInfo, and then the
     * request sends "".
     */
    private val pageInfo = AtomicReference<FeedQuery.PageInfo>()
    /**
     * True only while page 0 came back empty and Empty was sent, so the success handler does not
     * also send Success.
     */
    private val sentEmptyDataChange = AtomicBoolean(false)

    override fun feedShown() {
        loadingLock.setFirstFeedShown()
    }

    override fun onManualLoad() {
        loadingLock.resetFirstLoadingSkip()
    }

    override fun stopPagination(): Boolean {
        return downloadedLastPageAlready.get()
    }
    override fun loadFirst(filter: Filter, mainThreadLoadAction: (() -> Unit)?) {
        feedPageHolder.set(0)
        loadPage(filter, feedPageHolder, mainThreadLoadAction = mainThreadLoadAction)
    }

    override fun loadNext(filter: Filter, afterError: Boolean) {
        // After an error the counter is not incremented, so the failed page is requested again,
        // e.g. page 2 fails and the next call loads 2, not 3.
        loadPage(filter, feedPageHolder, shouldIncrement = !afterError)
    }

    override fun reload(filter: Filter) {
        // Reuses the current page number without changing it.
        loadPage(filter, feedPageHolder)
    }

    override fun isLoading(): Boolean {
        return loadingLock.isLoading()
    }

    @Synchronized
    override fun loadingIndicator(): Flowable<Boolean> {
        return loadingIndicator
    }

    /**
     * Clearing the lock means the next loadPage is not skipped because of an in-flight load that
     * was just disposed.
     */
    override fun cancel() {
        loadingLock.reset()
        loadDisposables.clearAll()
    }

    private fun loadPage(filter: Filter, page: AtomicInteger, shouldIncrement: Boolean = false, mainThreadLoadAction: (() -> Unit)? = null) {
        // Runs before the skip check, so the flag and the loading time (-1) are reset even when
        // this load is then skipped.
        if (isFirstPage(page.get())) {
            downloadedLastPageAlready.set(false)
            loadingTimeHolder.set(config.loadingTimeKey, -1L)
        }
        if (loadingLock.shouldSkipLoading()) return

        // Only loadFirst supplies an action; other paths pass null here.
        executors.doOnMain(mainThreadLoadAction?.let { { it() } })

        // incrementAndGet returns the new value, so a holder at 3 loads page 4.
        load(
            if (shouldIncrement) page.incrementAndGet() else page.get(), filter
        )
    }
    private fun isFirstPage(page: Int) = page == 0

    private fun load(page: Int, filter: Filter) {
        // Computed once and captured by the callbacks below, so only the main feed's first page
        // drives gqlTracker and feedLoadingTracker.
        val isMainFirstPage = isFirstPage(page) && config.isMain()

        // Clearing pageInfo makes the first request use the empty cursor instead of the previous
        // feed's position.
        if (isFirstPage(page)) {
            pageInfo.set(null)
            downloadedLastPageAlready.set(false)
            carouselRepository.clear()
        }
        loadDisposables.addDisposable(
            Single.fromCallable { filterMapper.apply(filter,page) }
                .flatMap {
                    // pageInfo is read when the request is built, so it reflects the last handled
                    // page.
                    feedApi.load(it, pageInfo.get()?.cursor ?: "") }
                .doOnSubscribe {
                    performanceManager.stopTrace("s_app")

                    if (isMainFirstPage) {
                        gqlTracker.startLoading()
                        feedLoadingTracker.startTrace()
                    }
                    // Cleared on every subscription so a flag from an earlier empty page cannot
                    // suppress this load's Success.
                    sentEmptyDataChange.set(false)

                    if(isFirstPage(page)) {
                        adTracker.reset()
                        executors.doWork { feedInteractor.clearAll() }
                    }
                    setLoading(true)
                }
                .doOnSuccess {
                    if(isFirstPage(page)) {
                        // Replaces the -1 that loadPage stored, marking when page 0 arrived.
                        loadingTimeHolder.set(config.loadingTimeKey, System.currentTimeMillis())
                    }
                    // Called after every successful response, not only for page 0.
                    loadingLock.setFirstPageLoaded()
                }
                .doOnEvent { _, error ->
                    if (isMainFirstPage) {
                        gqlTracker.stopLoading(error == null)
                        feedLoadingTracker.setResult(error == null)
                    }
                }
                .doOnError { loadingLock.resetFirstLoadingSkip() }
                .flatMapCompletable { handleItems(page, it) }
                .subscribe(
                    {
                        // compareAndSet consumes the empty-page flag: if Empty was sent it flips
                        // to false and Success is skipped; otherwise Success is sent.
                        if(!sentEmptyDataChange.compareAndSet(true, false)) {
                            productLoadingSubscriber.onNext(DataChange.Loading.Success())
                        }
                        setLoading(false)
                    },
                    {
                        // Covers failures from the mapper, feedApi and feedInteractor.handle,
                        // tagged with the page that failed.
                        productLoadingSubscriber.onNext(DataChange.Loading.Error(it, page))
                        setLoading(false)
                    }
                )
        )
    }

    /**
     * Synchronized so the lock state and the indicator emissions keep the same order across
     * threads.
     */
    @Synchronized
    private fun setLoading(loading: Boolean) {
        loadingLock.setLoading(loading)
        loadingIndicator.onNext(loading)
    }


    private fun handleItems(page: Int, data: FeedQuery.Data?) : Completable {
            val items = data?.feed?.items
            // pageInfo is stored even when items are empty, so the cursor and threshold still
            // advance.
            data?.feed?.pageInfo?.let {
                pageInfo.set(it)
                downloadedLastPageAlready.set(!it.hasNextPage)
                settingsProvider.feedPageThreshold = it.threshold
            }

            if(!items.isNullOrEmpty())
                searchAnalytics.pageLoaded()


            // Items go to feedInteractor when they are non-null and either non-empty or on a later
            // page; e.g. page 0 with [] or any page with null items takes the else branch, while
            // page 3 with [] is still handled.
            if(items!=null && (page!=0 || !items.isEmpty())) {
                return feedInteractor.handle(page, data)
                        .doOnSubscribe {
                            gqlTracker.startParse(false)
                        }
                        .doOnEvent {
                            gqlTracker.stopParse()
                        }
            } else {
                // Resetting the lock clears its loading state, so a later load is not blocked.
                loadingLock.reset()
                downloadedLastPageAlready.set(true)
                // Empty is sent only for page 0; an empty later page just stops pagination.
                if(isFirstPage(page)){
                    sentEmptyDataChange.set(true)
                    productLoadingSubscriber.onNext(DataChange.Loading.Empty(page))
                }
                // Passes true to startParse, versus false in the branch above, so the tracker can
                // tell this path from real parsing.
                return Completable.complete()
                        .doOnSubscribe {
                            gqlTracker.startParse(true)

                        }
                        .doOnEvent {
                            gqlTracker.stopParse()
                        }
            }
    }
}
