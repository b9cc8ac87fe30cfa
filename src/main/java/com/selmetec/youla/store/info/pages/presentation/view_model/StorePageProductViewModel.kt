/*
 * Drives the product list of a store page. Construction subscribes to product pages, the loading
 * indicator, favorite changes, viewed products and changes of the filter under STORE_FILTER_KEY,
 * storing each subscription in disposables under its own key. UI events in accept pick the action:
 * Init switches to the store filter and loads the first page, LoadMore loads the next page,
 * Refresh reloads, and product clicks either route or toggle a favorite. Each product emission
 * becomes either a list of items or an empty state. Every new view state is copied from the last
 * one with isProgress cleared.
 */
package com.selmetec.youla.store.info.pages.presentation.view_model

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.di.qualifier.StoreQualifier
import com.selmetec.youla.favorites.api.FavoriteService
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.filters.api.domain.LoadingInteractor
import com.selmetec.youla.filters.api.domain.model.LoadingIndicator
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.adapters.product.model.ProductUIEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.LoadingWithFooter
import com.selmetec.youla.presentation.events.SlideUp
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ProductMeta
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.store.common.presentation.factory.StoreEmptyItemFactory
import com.selmetec.youla.store.domain.models.StoreRouteEvent
import com.selmetec.youla.store.info.show_case.presentation.model.StoreUIEvent
import com.selmetec.youla.viewedproduct.data.ViewedProductRepository
import javax.inject.Inject

class StorePageProductViewModel @Inject constructor(
    @StoreQualifier private val productsInteractor: LoadingInteractor,
    private val favoriteService: FavoriteService,
    private val schedulersFactory: SchedulersFactory,
    private val rxFilterManager: RxFilterManager,
    private val viewedProductRepository: ViewedProductRepository,
    private val emptyFactory: StoreEmptyItemFactory
) : BaseVm<StorePageProductViewState>() {

    companion object {
        private const val STORE_FILTER_KEY = "STORE_FILTER_KEY"
        private const val DISPOSABLE_KEY_PRODUCTS = "products_list_dispose_key"
        private const val DISPOSABLE_KEY_LOAD_INDICATOR = "load_indicator"
        private const val DISPOSABLE_KEY_FAVORITE_LIST = "products_favorite_list_dispose_key"
        private const val DISPOSABLE_KEY_FAVORITE = "favorite_dispose_key"
        private const val DISPOSABLE_KEY_PRODUCT_VIEWED = "product_viewed_events_key"
        private const val DISPOSABLE_KEY_FILTER_CHANGE = "change_filter_dispose_key"
    }

    init {
        subscribeToStreams()
        subscribeFilterChanges()
    }

    private fun showEmptyState(emptyDummyItem: EmptyDummyItem) {
        postViewState(currentViewState().copy(items = null, empty = emptyDummyItem))
    }

    private fun showItems(adapterItems: List<AdapterItem>) {
        postViewState(currentViewState().copy(items = adapterItems, empty = null))
    }

    private fun showLoadingFooter(loadingTop: Boolean, loadingBottom: Boolean) {
        postEvent(LoadingWithFooter(loadingTop, loadingBottom))
    }

    private fun routeToProduct(productMeta: ProductMeta) {
        postEvent(StoreRouteEvent.ProductRoute(productMeta))
    }

    private fun showProducts(adapterItems: List<AdapterItem>) {
        // Examples: [EmptyDummyItem] shows the empty state; [EmptyDummyItem, product] shows both
        // as items; an empty list shows zero items, not the empty state.
        if (adapterItems.size == 1 && adapterItems.first() is EmptyDummyItem) {
            showEmptyState(adapterItems.first() as EmptyDummyItem)
        } else {
            showItems(adapterItems)
        }
    }

    private fun showThrowable(throwable: Throwable) {
        // A stream error clears the items and shows the empty item that the factory picks for that
        // throwable.
        postViewState(
            currentViewState().copy(
                items = null,
                empty = emptyFactory.getEmptyItem(throwable)
            )
        )
    }

    private fun showThrowableMessage(throwable: Throwable) {
        postEvent(Error(throwable))
    }

    private fun loadNextPage() {
        productsInteractor.loadNext(currentFilter, false)
    }

    /**
     * The order is SlideUp event, then progress on, then the first-page load. Progress goes off
     * again through the next currentViewState copy, for example when results arrive.
     */
    private fun refreshProducts() {
        postEvent(SlideUp())
        postViewState(currentViewState().copy(isProgress = true))
        productsInteractor.loadFirst(currentFilter)
    }

    private fun subscribeFilterChanges() {
        disposables
            .set(DISPOSABLE_KEY_FILTER_CHANGE,
                rxFilterManager.getFilterChanges(STORE_FILTER_KEY)
                    .subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
                    .subscribe({ onFilterChanged(it) }))
    }

    /**
     * Any filter change reloads from the first page with currentFilter; the emitted filter value
     * itself is not used.
     */
    private fun onFilterChanged(filter: Filter) {
        refreshProducts()
    }

    private fun subscribeToStreams() {
        disposables
            .set(DISPOSABLE_KEY_PRODUCTS,
                productsInteractor.getProcessor()
                    .subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
                    .subscribe({ showProducts(it) },
                               { showThrowable(it) }))
        // No schedulers are applied, so the indicator is handled on whatever thread the interactor
        // emits it.
        disposables
            .set(DISPOSABLE_KEY_LOAD_INDICATOR,
                productsInteractor.loadingIndicator()
                    .subscribe({ onLoadingIndicator(it) }))
        // Every favorites emission invalidates the product list rather than patching single items.
        disposables
            .set(DISPOSABLE_KEY_FAVORITE_LIST,
                favoriteService.provide()
                    .subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
                    .subscribe({ invalidateProducts() },
                               { ignoreError(it) }))
        disposables
            .set(DISPOSABLE_KEY_PRODUCT_VIEWED,
                viewedProductRepository
                    .getProductViewedEvents()
                    .subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
                    .subscribe { onProductViewed(it) })
    }

    private fun onLoadingIndicator(loadingIndicator: LoadingIndicator) {
        loadingIndicator.run {
            showLoadingFooter(isLoadingTop, isLoadingBottom)
        }
    }

    // Errors of the favorites stream are ignored
    private fun ignoreError(t: Throwable) {
    }

    private fun onProductViewed(productId: String) {
        invalidateProducts()
    }

    /**
     * The filter is switched to the store key before the refresh, so the first load reads the
     * store filter through currentFilter.
     */
    private fun init() {
        rxFilterManager.switchFilterByKey(STORE_FILTER_KEY, false)
        refreshProducts()
    }

    private fun onFavoriteClick(event: ProductUIEvent.Click.FavoriteProductClick) {
        // doOnError shows the error. The error consumer in subscribe() keeps it from RxJava's
        // global handler.
        disposables.set(DISPOSABLE_KEY_FAVORITE + event.meta.productId, favoriteService.toggle(event.meta.productId,
                event.isFavorite)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnError { showThrowableMessage(it) }
            .subscribe({ }, { }))
    }

    private fun invalidateProducts() {
        productsInteractor.invalidate()
    }

    /**
     * Example: a last state with isProgress = true comes back with false; with no state yet, a
     * default StorePageProductViewState is returned.
     */
    private fun currentViewState(): StorePageProductViewState {
        return viewStateProcessor.value
             ?.copy(isProgress = false)
             ?: StorePageProductViewState()
    }

    /**
     * Read on every access, so each load uses the filter current at the time of the call.
     */
    val currentFilter: Filter
        get() = rxFilterManager.getCurrentFilter()

    /**
     * Events matching none of these branches are ignored.
     */
    override fun accept(event: UIEvent) {
        when {
             event is BaseUiEvent.Init -> init()
             event is BaseUiEvent.LoadMore -> loadNextPage()
             event is StoreUIEvent.Refresh -> refreshProducts()
            event is ProductUIEvent.Click.ProductClick -> routeToProduct(event.meta)
            event is ProductUIEvent.Click.FavoriteProductClick -> onFavoriteClick(event)
        }
    }

}
