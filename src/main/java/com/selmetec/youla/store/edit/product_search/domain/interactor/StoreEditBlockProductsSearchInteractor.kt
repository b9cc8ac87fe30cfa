/*
 * Loads paged store block products for a search and pushes each result into one PublishProcessor
 * that callers observe through flowable. Events arrive through accept and go to the first-load,
 * next-page, reload or invalidate path. All loading paths share the page counter and last-page
 * flag, and each load's subscription is kept under the "load" key in disposables.
 */
package com.selmetec.youla.store.edit.product_search.domain.interactor

import com.selmetec.youla.di.qualifier.StoreEditQualifier
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.store.data.models.StoreBlockProductData
import com.selmetec.youla.store.data.repository.StoreBlockProductsRepository
import com.selmetec.youla.store.edit.product_search.domain.mapper.StoreBlockProductsFilterMapper
import com.selmetec.youla.store.edit.product_search.domain.model.StoreSearchEvent
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject

class StoreEditBlockProductsSearchInteractor @Inject constructor(
    private val filterMapper: StoreBlockProductsFilterMapper,
    private val repository: StoreBlockProductsRepository,
    @StoreEditQualifier
    private val storeId: String,
) : DisposableDelegate by DisposableDelegateImpl(), Consumer<StoreSearchEvent> {

    /**
     * Set from the response's hasNextPage, and reset only when a load starts at page 0.
     */
    private val lastPageReached: AtomicBoolean = AtomicBoolean(false)
    private val page: AtomicInteger = AtomicInteger(0)
    private val productsProcessor: PublishProcessor<StoreBlockProductData> = PublishProcessor.create()

    val flowable: Flowable<StoreBlockProductData>
        get() = productsProcessor

    fun clear() {
        clearAll()
    }

    private fun isFirstPage(page: Int) = page == 0

    private fun reload(filter: Filter) {
        page.set(0)
        loadPageData(filter, false)
    }

    private fun loadFirstPage(filter: Filter) {
        page.set(0)
        loadPageData(filter, false)
    }

    /**
     * Does nothing after the last page; after an error it requests the current page again instead
     * of advancing.
     */
    private fun loadNextPage(filter: Filter, afterError: Boolean) {
        if (!lastPageReached.get()) {
            loadPageData(filter, !afterError)
        }
    }

    private fun loadPageData(filter: Filter, shouldIncrement: Boolean) {
        // Starting from page 0 clears the last-page flag so that a new search can page again.
        if (isFirstPage(page.get())) {
            lastPageReached.set(false)
        }

        // For example, with page at 2, shouldIncrement true stores and requests 3, while false
        // requests 2 again.
        val page = if (shouldIncrement) {
            page.incrementAndGet()
        } else {
            page.get()
        }

        // Maps the filter to request params and then loads the page; on failure, the repository's
        // list data is emitted, copied with the throwable, so observers get an item rather than an
        // error.
        val disposable = Single.fromCallable { filterMapper.map(filter) }
            .flatMap { requestParams ->
                repository.loadStoreBlockProductListData(storeId, requestParams, page)
            }
            .doOnSuccess {
                // A null hasNextPage leaves the flag unchanged.
                lastPageReached.set(it.hasNextPage?.not() ?: return@doOnSuccess)
            }
            .onErrorResumeNext { throwable ->
                repository.getStoreBlockProductListData().map {
                    it.copy(throwable = throwable)
                }
            }
            .subscribe({
                productsProcessor.onNext(it)
            }, {

            })

        disposables["load"] = disposable
    }

    /**
     * Emits the repository's list data again without requesting a page.
     */
    private fun invalidate() {
        val disposable = repository.getStoreBlockProductListData()
            .subscribe({
                productsProcessor.onNext(it)
            }, {

            })

        disposables["invalidate"] = disposable
    }

    override fun accept(event: StoreSearchEvent) {
        when (event) {
            is StoreSearchEvent.FirstLoad -> loadFirstPage(event.filter)
            is StoreSearchEvent.NextLoad -> loadNextPage(event.filter, event.afterError)
            is StoreSearchEvent.Reload -> reload(event.filter)
            is StoreSearchEvent.Invalidate -> invalidate()
        }
    }

}
