/*
 * Drives a store's product search screen: UI events come in through accept and lead to page loads,
 * filter edits or route events, and results go back out as StoreSearchProductsViewState through
 * one PublishProcessor. The screen works on its own filter, stored under STORE_SEARCH_FILTER_KEY,
 * and falls back to the manager's current filter while that key is absent. Product lists from the
 * loading interactor become either a list state or an empty state, and load errors become an empty
 * item built from the throwable. Any favorite change invalidates the loaded products.
 */
package com.selmetec.youla.store.presentation.view_model

import com.selmetec.youla.adapters.EmptyDummyItem
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.core_item.interactor.FavoriteInteractor
import com.selmetec.youla.core_item.models.ProductUIEvent
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.api.domain.LoadingInteractor
import com.selmetec.youla.filters.domain.model.Filter
import com.selmetec.youla.filters.presentation.model.FastFiltersUIEvent
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.YAdapterItemFactory
import com.selmetec.youla.models.YServiceEvent
import com.selmetec.youla.models.YUIEvent
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.presentation.model.ProductMeta
import com.selmetec.youla.store.domain.models.StoreRouteEvent
import com.selmetec.youla.store.presentation.models.StoreUIEvent
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform
import com.selmetec.youla.vm.BaseVm

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

import javax.inject.Inject

class StoreSearchProductsViewModel @Inject constructor(
    private val storeViewModel: StoreViewModel,
    private val productsInteractor: LoadingInteractor,
    private val favoriteInteractor: FavoriteInteractor,
    private val schedulersFactory: SchedulersFactory,
    private val emptyFactory: YAdapterItemFactory,
    private val rxFilterManager: RxFilterManager
) : BaseVm() {

    /**
     * PublishProcessor keeps no last value, so a view that subscribes to getStates late sees only
     * the states posted after it subscribed.
     */
    private val processor: PublishProcessor<StoreSearchProductsViewState> = PublishProcessor.create()

    fun getStates(): Flowable<StoreSearchProductsViewState> = processor

    /**
     * Both subscriptions exist from construction, so results and filter changes are already
     * observed when Init starts the first load.
     */
    init {
        subscribeProducts()
        subscribeFilter()
    }

    override fun accept(event: UIEvent) {
        when (event) {
            is BaseUiEvent.Init -> init()
            is StoreUIEvent.LoadMoreProducts -> startLoadNextProducts()
            is StoreUIEvent.Refresh -> startLoadProducts()
            is YUIEvent.Search -> startQuerySearch()
            is YUIEvent.ClearSearch -> {
                // Writes back a copy of currentFilter with an empty search and then reopens the
                // query screen; the filter is changed before routing.
                rxFilterManager.updateCurrentFilter(
                    currentFilter.copy(
                        search = ""
                    )
                )
                startQuerySearch()
            }
            is BaseUiEvent.Back -> {
                // Removing the keyed filter before leaving means a later Init reads the manager's
                // current filter again, because currentFilter falls back to it.
                rxFilterManager.removeFilterByKey(STORE_SEARCH_FILTER_KEY)
                postEvent(com.selmetec.youla.presentation.events.BaseRouteEvent.Back())
            }
            is ProductUIEvent.Click.ProductClick -> showProduct(event.meta)
            is ProductUIEvent.Click.FavoriteProductClick -> handleFavoriteAction(event)
            is FastFiltersUIEvent.FiltersClick -> showFilter()
        }
    }

    private fun startQuerySearch() {
        postEvent(StoreRouteEvent.SearchQueryRoute())
    }

    private fun init() {
        rxFilterManager.switchFilterByKey(STORE_SEARCH_FILTER_KEY, false)

        // Posts the query and filter before any products arrive, so the view fills the search
        // field first; items and empty stay null, so the product and empty handlers do nothing for
        // this state.
        postState(
            StoreSearchProductsViewState(
            currentFilter.search,
            false,
            null,
            null,
            currentFilter
        )
        )

        startLoadProducts()
    }

    private fun startLoadProducts() {
        // SlideUp goes out before every first-page load: on Init, on Refresh and on each filter
        // change.
        postEvent(YServiceEvent.SlideUp())
        productsInteractor.loadFirst(currentFilter)
    }

    /**
     * Resolved on every access rather than cached, so each load and page request uses the latest
     * keyed filter, or the current filter if no keyed one exists.
     */
    val currentFilter: Filter
        get() = rxFilterManager.getFilterByKey(STORE_SEARCH_FILTER_KEY)
            ?: rxFilterManager.getCurrentFilter()

    private fun startLoadNextProducts() {
        productsInteractor.loadNext(currentFilter, false)
    }

    private fun invalidateProducts() {
        productsInteractor.invalidate()
    }

    /**
     * Pages from the interactor go to showProducts and errors to showThrowable, both under
     * LOADING_TAG.
     */
    private fun subscribeProducts() {
        addDisposable(
            LOADING_TAG, productsInteractor.processor.transform(schedulersFactory)
                .subscribe(this::showProducts, this::showThrowable)
        )

        // обновляем список по нотификации об изменении избранного
        addDisposable(
            FAV_TAG, favoriteInteractor.provide().transform(schedulersFactory)
                .subscribe({ invalidateProducts() }, {})
        )
    }

    private fun subscribeFilter() {
        // Each emission of the keyed filter reposts query and filter and restarts from the first
        // page, the same two steps that init performs.
        addDisposable(CHANGE_FILTER_TAG, rxFilterManager.getFilterChanges(STORE_SEARCH_FILTER_KEY)
            .subscribe { filter ->
                postState(
                    StoreSearchProductsViewState(
                    filter.search,
                    false,
                    null,
                    null,
                    filter
                )
                )
                startLoadProducts()
            }
        )
    }

    private fun showProducts(list: List<AdapterItem>) {
        // Only a list of exactly one EmptyDummyItem counts as empty. A size-0 list goes to
        // showList, and so does a list holding an EmptyDummyItem plus products.
        if (list.size == 1 && list.first() is EmptyDummyItem) {
            showEmpty(list.first() as EmptyDummyItem)
        } else {
            showList(list)
        }
    }

    private fun showThrowable(throwable: Throwable) {
        // The error shows as an empty item in place of a list; query and filter stay null, so the
        // search field is left as it was.
        postState(StoreSearchProductsViewState(
            empty = emptyFactory.getEmptyItem(throwable, true)
        )
        )
    }

    private fun showEmpty(empty: EmptyDummyItem) {
        postState(StoreSearchProductsViewState(
            empty = empty)
        )
    }

    private fun showList(list: List<AdapterItem>) {
        postState(StoreSearchProductsViewState(
            items = list)
        )
    }

    private fun showProduct(meta: ProductMeta) {
        postEvent(StoreRouteEvent.ProductRoute(meta))
    }

    private fun showFilter() {
        // The filters screen opens for the store id held in the parent StoreViewModel's initData.
        postEvent(StoreRouteEvent.ShowFilters(storeViewModel.initData.storeId))
    }

    private fun handleFavoriteAction(event: ProductUIEvent.Click.FavoriteProductClick) {
        // A failure reaches the view as a one-off Error event through doOnError; the empty onError
        // in subscribe keeps the error from going unhandled.
        addDisposable(
            FAV_ACTION_TAG, favoriteInteractor.onFavoriteClick(event).transform(schedulersFactory)
                .doOnError(this::showThrowableMessage)
                .subscribe({}, {})
        )
    }

    private fun showThrowableMessage(throwable: Throwable) {
        postEvent(YServiceEvent.Error(throwable))
    }

    private fun postState(state: StoreSearchProductsViewState) {
        // Pushes straight to current subscribers; it is called from event handlers and from
        // subscriber callbacks alike.
        processor.onNext(state)
    }

    companion object {
        /**
         * Key of this screen's own filter in RxFilterManager, kept apart from the manager's
         * current filter; the tags below name the disposables.
         */
        private const val STORE_SEARCH_FILTER_KEY = "STORE_SEARCH_FILTER_KEY"
        private const val FAV_TAG = "products_favorite_list"
        private const val FAV_ACTION_TAG = "favorite"
        private const val LOADING_TAG = "products_list"
        private const val CHANGE_FILTER_TAG = "change_filter"
    }
}
