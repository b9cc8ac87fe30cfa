/*
 * Drives a store product search screen. It reads its arguments from the Init bundle, switches the
 * shared filter manager to their filter key, and loads pages of products through the loading
 * interactor. Product pages, favorite changes and loading flags arrive on streams subscribed in
 * the constructor, and they become view-state updates or one-off events. Filter changes are
 * watched only after init, because that subscription needs the key from the bundle. Each
 * subscription is stored under a string key in the disposables map. Navigation and errors leave as
 * posted events, while items, empty state, title and filter live in the view state.
 */
package com.selmetec.youla.store.info.search.presentation.view_model

import android.os.Build
import android.os.Bundle
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.di.qualifier.StoreQualifier
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.favorites.api.FavoriteService
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.filters.api.domain.LoadingInteractor
import com.selmetec.youla.filters.api.domain.model.LoadingIndicator
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.adapters.product.model.ProductUIEvent
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.HideSoftKeyboard
import com.selmetec.youla.presentation.events.LoadingWithFooter
import com.selmetec.youla.presentation.events.SlideUp
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.events.YUIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ProductMeta
import com.selmetec.youla.presentation.model.TitleSearchAppBarType
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.store.R
import com.selmetec.youla.store.common.presentation.factory.StoreEmptyItemFactory
import com.selmetec.youla.store.domain.models.StoreRouteEvent
import com.selmetec.youla.store.info.search.presentation.model.StoreSearchProductData
import com.selmetec.youla.store.info.show_case.presentation.model.StoreUIEvent
import javax.inject.Inject

/**
 * These are the keys under which subscriptions are stored in disposables. The favorite key gets
 * the product id appended for each toggle.
 */
const val SEARCH_PRODUCTS_LIST_DISPOSE = "products_list_dispose_key"
const val SEARCH_FAVORITE_DISPOSE = "favorite_dispose_key"
const val SEARCH_CHANGE_FILTER_DISPOSE = "change_filter_dispose_key"

/**
 * [BaseVm] implementation.
 */
class StoreSearchProductsViewModel @Inject constructor(
    @StoreQualifier private val productsInteractor: LoadingInteractor,
    private val favoriteService: FavoriteService,
    private val schedulersFactory: SchedulersFactory,
    private val emptyFactory: StoreEmptyItemFactory,
    private val rxFilterManager: RxFilterManager,
    private val resourceProvider: ResourceProvider
) : BaseVm<StoreSearchProductsViewState>() {

    /**
     * This is set only by init from the bundle. Until then the filter key is empty and
     * resolveTitle returns null, because a null mode is not Toolbar and the query is null.
     */
    private var productData: StoreSearchProductData? = null

    init {
        subscribeToStreams()
    }

    private fun getCurrentFilter() = rxFilterManager.getCurrentFilter()

    /**
     * Runs from the constructor, before any Init event, so products, favorites and loading state
     * are observed from the start. Product and favorite streams subscribe on the work scheduler
     * and deliver on main, while the loading indicator keeps its own schedulers. Each favorite
     * emission invalidates the interactor's products, and errors from the favorite stream are
     * swallowed.
     */
    private fun subscribeToStreams() = disposables.apply {
        set(
            SEARCH_PRODUCTS_LIST_DISPOSE, productsInteractor.getProcessor()
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe(::showProducts, ::showThrowable)
        )
        set(
            "products_favorite_list_dispose_key", favoriteService.provide()
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe({ invalidateProducts() }, { ignoreError(it) }
                )
        )
        set(
            "load_indicator", productsInteractor.loadingIndicator()
                .subscribe(::applyLoadingIndicator)
        )
    }

    private fun ignoreError(throwable: Throwable) = Unit

    /**
     * Only the bottom-loading flag is used, and it is forwarded as a footer event.
     */
    private fun applyLoadingIndicator(indicator: LoadingIndicator) {
        showLoadingFooter(indicator.isLoadingBottom)
    }

    /**
     * Handles the Init event. The bundle must hold StoreSearchProductData under the class's simple
     * name, or the !! throws a NullPointerException.
     */
    private fun init(bundle: Bundle) {
        postEvent(HideSoftKeyboard())

        // From API 33 the typed getParcelable overload is used, and older versions use the untyped
        // one.
        val tiramisu = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        productData = if (tiramisu) {
            bundle.getParcelable(
                StoreSearchProductData::class.simpleName,
                StoreSearchProductData::class.java
            )!!
        } else {
            bundle.getParcelable<StoreSearchProductData>(StoreSearchProductData::class.simpleName)!!
        }

        // The bundle's filter key is made current before the first state is built, so
        // getCurrentFilter and resolveTitle below read that filter.
        rxFilterManager.switchFilterByKey(currentFilterKey(), true)

        productData?.let {
            postViewState(
                getCurrentState().copy(
                    query = resolveTitle(),
                    mode = it.filterMode,
                    filter = getCurrentFilter()
                )
            )
        }
        // Filter watching and the first page load come after the state post, so both use the
        // switched filter.
        observeFilterChanges()
        reloadFirstPage()
    }

    internal fun showProducts(list: List<AdapterItem?>) {
        // A list made of exactly one EmptyDummyItem means there are no results, and it becomes the
        // empty state. Otherwise nulls are dropped and the rest is shown, so [A, null, B] shows
        // [A, B].
        if (list.size == 1 && list.first() is EmptyDummyItem) {
            showEmptyState(list.first() as EmptyDummyItem)
        } else showItems(list.filterNotNull())
    }

    /**
     * Load errors clear the items and show an empty item that the factory picks for this
     * throwable.
     */
    internal fun showThrowable(throwable: Throwable) {
        postViewState(
            getCurrentState().copy(
                items = null,
                empty = emptyFactory.getEmptyItem(throwable)
            )
        )
    }

    /**
     * Favorite toggle failures go out as a one-off Error event and leave the list in place.
     */
    internal fun showThrowableMessage(throwable: Throwable) =
        postEvent(com.selmetec.youla.presentation.events.Error(throwable))

    /**
     * Common accept method.
     *
     * @param event    Event.
     */
    override fun accept(event: UIEvent) {
        // Events not listed here are ignored.
        when (event) {
            is BaseUiEvent.Init -> init(event.bundle)
            is BaseUiEvent.LoadMore -> loadNextPage()
            is StoreUIEvent.Refresh -> reloadFirstPage()
            is YUIEvent.Search -> {
                // A search from the menu removes the store search filter and opens search without
                // popping the previous screen. Any other search pops it.
                if (event.fromMenu) {
                    rxFilterManager.removeFilterByKey("STORE_SEARCH_FILTER_KEY")
                }
                openSearch(!event.fromMenu)
            }
            is YUIEvent.ClearSearch -> {
                // Copies the current filter with an empty string as its first parameter, then
                // opens search with pop.
                rxFilterManager.updateCurrentFilter(getCurrentFilter().copy(""))
                openSearch(true)
            }
            is BaseUiEvent.Back -> postEvent(BaseRouteEvent.Back())
            is ProductUIEvent.Click.ProductClick -> openProduct(event.meta)
            is ProductUIEvent.Click.FavoriteProductClick -> toggleFavorite(event)
        }
    }

    /**
     * Gets current state.
     *
     * @return current state
     */
    fun getCurrentState() = viewStateProcessor.value ?: StoreSearchProductsViewState()

    /**
     * The current filter is read on every call, so each page follows the latest filter.
     */
    private fun loadNextPage() {
        productsInteractor.loadNext(getCurrentFilter(), false)
    }

    /**
     * Scrolls the list up first, then requests page one with the current filter.
     */
    private fun reloadFirstPage() {
        postEvent(SlideUp())
        productsInteractor.loadFirst(getCurrentFilter())
    }

    private fun openProduct(meta: ProductMeta) {
        postEvent(StoreRouteEvent.ProductRoute(meta))
    }

    private fun openSearch(withPopPrev: Boolean) {
        postEvent(StoreRouteEvent.SearchQueryRoute(withPopPrev))
    }

    /**
     * Each emission for this screen's filter key updates the title and filter and then reloads
     * page one.
     */
    private fun observeFilterChanges() {
        disposables[SEARCH_CHANGE_FILTER_DISPOSE] =
            rxFilterManager.getFilterChanges(currentFilterKey())
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe { applyFilterChange(it) }
    }

    private fun applyFilterChange(filter: Filter) {
        postViewState(
            getCurrentState().copy(
                query = resolveTitle(), filter = filter
            )
        )
        reloadFirstPage()
    }

    /**
     * Gives an empty string while init has not run.
     */
    private fun currentFilterKey() = productData?.filterKey.orEmpty()

    /**
     * In Toolbar mode the title comes from the category: the store search string for the default
     * category, or else the category's SEARCH title. Every other mode shows the entered query.
     */
    private fun resolveTitle(): String? {
        return if (TitleSearchAppBarType.Toolbar == productData?.filterMode) {
            if (getCurrentFilter().isDefaultCategory) {
                resourceProvider.getString(R.string.store_search_products_title)
            } else getCurrentFilter().category.getTitle(Category.TitleType.SEARCH)
        } else {
            productData?.query
        }
    }

    /**
     * The disposable key is made per product, as favorite_dispose_key followed by the product id.
     * Errors are posted through showThrowableMessage.
     */
    private fun toggleFavorite(event: ProductUIEvent.Click.FavoriteProductClick) {
        disposables[SEARCH_FAVORITE_DISPOSE + event.meta.productId] = favoriteService.toggle(
            event.meta.productId,
            event.isFavorite
        )
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnError { showThrowableMessage(it) }
            .subscribe()
    }

    /**
     * Called on every emission of the favorite stream.
     */
    private fun invalidateProducts() {
        productsInteractor.invalidate()
    }

    private fun showItems(list: List<AdapterItem>) {
        postViewState(getCurrentState().copy(items = list, empty = null))
    }

    /**
     * The first flag passed to LoadingWithFooter is always false here.
     */
    private fun showLoadingFooter(isLoadingBottom: Boolean) {
        postEvent(LoadingWithFooter(false, isLoadingBottom))
    }

    /**
     * Clears the items so the view state holds only the empty item.
     */
    private fun showEmptyState(empty: EmptyDummyItem) {
        postViewState(getCurrentState().copy(items = null, empty = empty))
    }
}
