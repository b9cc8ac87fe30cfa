/*
 * Loads a store's products page by page from the repository and pushes the resulting adapter
 * items, or a single empty-state item, into a products stream, while a second stream reports
 * whether a top or a bottom loader should show. loadFirst, reload and loadNext all go through
 * requestPage and then fetchPage, and they share pageCounter, paginationStopped and
 * loadedProductsCount. Each fetch maps the filter to search params and queries the repository on
 * the work scheduler, then delivers the result on the main scheduler. A new fetch cancels the one
 * still in flight because both use the same disposable key. invalidate re-reads the repository's
 * current data and emits it through the same success and error handlers.
 */
package com.selmetec.youla.store.info.pages.domain.interactor

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.filters.api.data.model.FilterOverwriteInfo
import com.selmetec.youla.filters.api.domain.LoadingInteractor
import com.selmetec.youla.filters.api.domain.model.LoadingIndicator
import com.selmetec.youla.fragment.ChangeProductFiltersMeta
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.common.presentation.factory.StoreEmptyItemFactory
import com.selmetec.youla.store.data.models.StoreProductsData
import com.selmetec.youla.store.data.repository.StoreProductsRepository
import com.selmetec.youla.store.domain.mapper.StoreFilterMapper
import com.selmetec.youla.store.domain.mapper.StoreProductEdgesMapper
import com.selmetec.youla.type.StoreProductsSearchParams
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import com.selmetec.youla.viewedproduct.data.ViewedProductsFilter
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class ProductsLoadingInteractor(
    private val productsRepository: StoreProductsRepository,
    private val filterMapper: StoreFilterMapper,
    private val schedulers: SchedulersFactory,
    private val emptyItemFactory: StoreEmptyItemFactory,
    private val productEdgesMapper: StoreProductEdgesMapper,
    private val viewedProductsFilter: ViewedProductsFilter,
    private val storeId: String,
) : LoadingInteractor,
    DisposableDelegate by DisposableDelegateImpl() {

    /**
     * A PublishProcessor keeps no last value, so only subscribers already present when a list is
     * emitted receive it.
     */
    private val productsProcessor = PublishProcessor.create<List<AdapterItem>>()
    private val paginationStopped = AtomicBoolean(false)
    /**
     * Holds the current page number, starting at FIRST_PAGE (0).
     */
    private val pageCounter = AtomicInteger(0)
    /**
     * Holds the product count from the last non-empty response, so a page that adds nothing can be
     * detected.
     */
    private val loadedProductsCount = AtomicInteger(0)
    /**
     * A BehaviorProcessor replays the latest indicator to each new subscriber.
     */
    private val loadingProcessor = BehaviorProcessor.create<LoadingIndicator>()
    private val filterOverwriteProcessor = PublishProcessor.create<FilterOverwriteInfo>()

    override fun getProcessor(): Flowable<List<AdapterItem>> = productsProcessor

    override fun feedShown() = Unit
    override fun onManualLoad() = Unit
    override fun isLoading(): Boolean = false

    private fun mapFilterToParams(filter: Filter): StoreProductsSearchParams {
        return filterMapper.apply(filter)
    }

    private fun requestProducts(pageNumber: Int, params: StoreProductsSearchParams):
            Single<StoreProductsData> {
        return productsRepository.loadProducts(storeId, params, pageNumber)
    }

    /**
     * For example, with the counter at 2, shouldIncrement true fetches page 3 and false fetches
     * page 2 again.
     */
    private fun requestPage(filter: Filter, pageCounter: AtomicInteger, shouldIncrement: Boolean) {
        // The first-page check uses the counter value before any increment
        if (isFirstPage(pageCounter.get())) {
            paginationStopped.set(false)
            loadedProductsCount.set(0)
        }
        val pageNumber = if (shouldIncrement) {
            pageCounter.incrementAndGet()
        } else {
            pageCounter.get()
        }
        fetchPage(filter, pageNumber)
    }

    private fun fetchPage(filter: Filter, pageNumber: Int) {
        // Disposes the previous list request so that only the latest page's result reaches
        // handleProducts.
        clearDisposable(LIST_DISPOSABLE_KEY)
        // The filter is mapped inside fromCallable, so the mapping runs on the work scheduler and
        // any exception it throws reaches handleError; doOnSubscribe shows the loader as soon as
        // the chain is subscribed.
        val disposable = Single.fromCallable { mapFilterToParams(filter) }
            .flatMap { params -> requestProducts(pageNumber, params) }
            .map { productsData -> handleProductsData(productsData) }
            .subscribeOn(schedulers.work)
            .observeOn(schedulers.main)
            .doOnSubscribe { disposable -> showLoadingState(pageNumber, disposable) }
            .subscribe(
                ::handleProducts,
                ::handleError,
            )
        addDisposable(LIST_DISPOSABLE_KEY, disposable)
    }

    /**
     * On success, publishes the items and clears both loading flags.
     */
    private fun handleProducts(products: List<AdapterItem>) {
        productsProcessor.onNext(products)
        emitLoadingIndicator(isTopLoading = false, isBottomLoading = false)
    }

    /**
     * Any failure in filter mapping, the request or handleProductsData is published as one empty
     * item built from the error.
     */
    private fun handleError(t: Throwable) {
        productsProcessor.onNext(listOf(emptyItemFactory.getEmptyItem(t)))
        emitLoadingIndicator(isTopLoading = false, isBottomLoading = false)
    }

    /**
     * Runs on the work scheduler. For example, with a previous count of 20, a response of 40 keeps
     * pagination going and stores 40, and a following response of 40 stops it; an empty or null
     * product list stops pagination and shows emptyData's title and message, or the default empty
     * item.
     */
    private fun handleProductsData(data: StoreProductsData): List<AdapterItem> = when {
        !data.products.orEmpty().isEmpty() -> {
            // The repository hands back every product loaded so far, so a page past the last one
            // adds none.
            val count = data.products.orEmpty().size
            paginationStopped.set(loadedProductsCount.getAndSet(count) == count)
            mapViewedProducts(data)
        }
        else -> {
            paginationStopped.set(true)
            if (data.emptyData != null) mapEmptyState(data.emptyData) else defaultEmptyState()
        }
    }

    /**
     * The mapper receives a callback that runs viewedProductsFilter over the string list it passes
     * in.
     */
    private fun mapViewedProducts(viewedProductsData: StoreProductsData): List<AdapterItem> {
        return viewedProductsData.products
            .orEmpty()
            .let { edge -> productEdgesMapper.map(edge) { applyViewedFilter(it) } }
    }

    private fun applyViewedFilter(items: List<String>) : Set<String> {
        return viewedProductsFilter.apply(items)
    }

    /**
     * Unlike mapViewedProducts, a null product list skips the mapper and yields an empty list; the
     * callback uses viewedProductsFilter as well.
     */
    private fun mapFavoriteData(favoritesData: StoreProductsData): List<AdapterItem> {
        return favoritesData.products
            ?.let { edge -> productEdgesMapper.map(edge) { applyFavoriteFilter(it) } }
            .orEmpty()
    }

    private fun applyFavoriteFilter(items: List<String>) : Set<String> {
        return viewedProductsFilter.apply(items)
    }

    private fun mapEmptyState(emptyData: ChangeProductFiltersMeta): List<AdapterItem> {
        return listOf(
            emptyItemFactory.getStoreEmptyItem(emptyData.title, emptyData.message)
        )
    }

    private fun defaultEmptyState(): List<AdapterItem> {
        return listOf(emptyItemFactory.getStoreEmptyItem())
    }

    private fun isFirstPage(page: Int) = (page == FIRST_PAGE)

    /**
     * Setting the counter to 0 before requestPage makes it reset paginationStopped and
     * loadedProductsCount, and page 0 is fetched without incrementing.
     */
    override fun loadFirst(filter: Filter, mainThreadLoadAction: (() -> Unit)?) {
        pageCounter.set(FIRST_PAGE)
        requestPage(filter, pageCounter, shouldIncrement = false)
    }

    /**
     * Fetches the current page number again without changing the counter.
     */
    override fun reload(filter: Filter) = requestPage(filter, pageCounter, shouldIncrement = false)

    /**
     * After an error the same page number is retried; otherwise the counter advances by one.
     */
    override fun loadNext(filter: Filter, afterError: Boolean) =
        requestPage(filter, pageCounter, !afterError)

    /**
     * Disposes every tracked subscription, including the list fetch and the one started by
     * invalidate.
     */
    override fun cancel() = clearAll()

    override fun stopPagination(): Boolean = paginationStopped.get()

    /**
     * Page 0 shows the top loader and any later page shows the bottom one.
     */
    private fun showLoadingState(pageNumber: Int, disposable: Disposable) {
        emitLoadingIndicator(isFirstPage(pageNumber), !isFirstPage(pageNumber))
    }

    @Synchronized
    override fun loadingIndicator(): Flowable<LoadingIndicator> = loadingProcessor

    private fun emitLoadingIndicator(isTopLoading: Boolean, isBottomLoading: Boolean) {
        loadingProcessor.onNext(LoadingIndicator(isTopLoading, isBottomLoading))
    }

    override fun filterOverwriteEvents(): Flowable<FilterOverwriteInfo> = filterOverwriteProcessor

    /**
     * No schedulers are set here, so the result is handled on whatever thread getProductsData
     * emits on, and this work is tracked under its own key, so it does not cancel a list fetch.
     */
    override fun invalidate() {
        val favoritesDisposable = productsRepository
            .getProductsData()
            .map { favoriteData -> mapFavoriteData(favoriteData) }
            .subscribe(
                ::handleProducts,
                ::handleError,
            )
        addDisposable(FAVORITE_LIST_DISPOSABLE_KEY, favoritesDisposable)
    }

    companion object {
        /**
         * Page numbering starts at 0, and only page 0 resets the pagination state.
         */
        private const val FIRST_PAGE = 0
        private const val LIST_DISPOSABLE_KEY = "products_list_dispose_key"
        private const val FAVORITE_LIST_DISPOSABLE_KEY = "products_favorite_list_dispose_key"
    }
}
