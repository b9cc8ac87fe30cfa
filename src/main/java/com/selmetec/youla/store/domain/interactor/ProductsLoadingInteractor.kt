/*
 * Loads a store's products page by page and pushes each result, an empty-state item or an error
 * item onto one processor that the feed observes. Each load maps the filter, fetches from the
 * repository, converts edges to adapter items and switches threads through the schedulers factory.
 * The page counter and a last-page flag are shared across loads: an empty page sets the flag, and
 * a load that starts from page zero clears it.
 */
package com.selmetec.youla.store.domain.interactor

import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.api.domain.LoadingInteractor
import com.selmetec.youla.filters.domain.model.Filter
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.YAdapterItemFactory
import com.selmetec.youla.store.data.models.StoreProductsData
import com.selmetec.youla.store.data.repository.StoreRepository
import com.selmetec.youla.store.domain.mapper.StoreFilterMapper
import com.selmetec.youla.store.domain.mapper.StoreProductFromEdge
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class ProductsLoadingInteractor(
    private val storeRepository: StoreRepository,
    private val filterMapper: StoreFilterMapper,
    private val schedulersFactory: SchedulersFactory,
    private val emptyFactory: YAdapterItemFactory,
    private val storeProductEdgesMapper: StoreProductFromEdge,
    rxFilterManager: RxFilterManager,
    private val storeId: String
) : LoadingInteractor, DisposableDelegate by DisposableDelegateImpl() {

    private val _processor = PublishProcessor.create<List<AdapterItem>>()
    /**
     * Set once a response has no products. stopPagination reads it, and it is reset only when a
     * load starts from page zero.
     */
    private val downloadedLastPageAlready = AtomicBoolean(false)
    private val pageHolder = AtomicInteger(0)

    private val loadingIndicator: BehaviorProcessor<Boolean> = BehaviorProcessor.create()

    override val processor: Flowable<List<AdapterItem>> = _processor

    override fun stopPagination() = downloadedLastPageAlready.get()

    @Synchronized override fun loadingIndicator(): Flowable<Boolean> = loadingIndicator

    /**
     * Resets to page zero and loads it without incrementing, so the first request uses page 0.
     * mainThreadLoadAction is not used.
     */
    override fun loadFirst(filter: Filter, mainThreadLoadAction: (() -> Unit)?) {
        pageHolder.set(0)
        loadPage(filter, pageHolder, false)
    }

    /**
     * After an error the current page is retried instead of advancing. Otherwise, for example from
     * page 0, incrementAndGet requests page 1.
     */
    override fun loadNext(filter: Filter, afterError: Boolean) {
        loadPage(filter, pageHolder, !afterError)
    }

    override fun onManualLoad() {
    }

    override fun feedShown() {
    }

    override fun reload(filter: Filter) {
        loadPage(filter, pageHolder, false)
    }

    /**
     * Subscribes to the repository's products stream under the same key as page loads. A null
     * products list becomes an empty item list.
     */
    override fun invalidate() {
        addDisposable(LIST_KEY, storeRepository
            .productsData
            .map { data -> data.products?.let { storeProductEdgesMapper.apply(it) } ?: emptyList() }
            .subscribe(this::handleProducts, this::handleError))
    }

    override fun isLoading(): Boolean = false

    override fun cancel() {
        clearAll()
    }

    private fun loadPage(filter: Filter, page: AtomicInteger, shouldIncrement: Boolean) {
        // The flag check uses the counter value before incrementing, so loadNext from page 0
        // clears the flag and then requests page 1.
        if (isFirstPage(page.get())) {
            downloadedLastPageAlready.set(false)
        }
        load(filter, if (shouldIncrement) page.incrementAndGet() else page.get())
    }

    private fun load(filter: Filter, page: Int) {
        // Disposes any in-flight page request first, so a stale response cannot overwrite a newer
        // one.
        clearDisposable(LIST_KEY)

        addDisposable(LIST_KEY, Single.fromCallable { filterMapper.apply(filter) }
            .flatMap { storeRepository.loadProducts(storeId, it, page) }
            .doOnSuccess { data -> if (data.products.isNullOrEmpty()) downloadedLastPageAlready.set(true) }
            .map(this::handleProductsData)
            .transform(schedulersFactory)
            .subscribe(this::handleProducts, this::handleError))
    }

    /**
     * Non-empty products map to items. Otherwise emptyData from the response yields an empty item
     * with its title and message, and without it a default empty item is used.
     */
    private fun handleProductsData(data: StoreProductsData) = when {
        data.products != null && data.products.isNotEmpty() -> storeProductEdgesMapper.apply(data.products)
        data.emptyData != null -> listOf(
            emptyFactory.getStoreEmptyItem(
                data.emptyData.title,
                data.emptyData.message
                        )
        )
        else -> listOf(emptyFactory.storeEmptyItem)
    }

    private fun handleProducts(items: List<AdapterItem>) {
        _processor.onNext(items)
    }

    private fun handleError(throwable: Throwable) {
        // Errors become a single empty item instead of terminating the processor, so later loads
        // can still emit.
        _processor.onNext(listOf(emptyFactory.getEmptyItem(throwable, true)))
    }

    private fun isFirstPage(page: Int) = page == 0

    companion object {
        const val LIST_KEY = "products_list"
    }
}
