/*
 * Drives the favourites tab: UI events arrive through accept, which starts paged loads, favourite
 * toggles, and remote-update and removal subscriptions on the interactor. Each stream maps product
 * DTOs to adapter items by list index and ends in handleResult, which posts either the product
 * list or an empty-state dummy, while page-load and remote-update failures go to handleError.
 * pageIndex, canLoadMore and pageDisposable are shared by the first-page and next-page paths, and
 * a non-null pageDisposable marks a load in flight. Remote updates are subscribed on OnPause and
 * disposed on the next Start event.
 */
package com.selmetec.youla.favorites.presentation

import com.selmetec.youla.adapters.EmptyDummyItem
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.core_item.models.ProductUIEvent
import com.selmetec.youla.favorites.R
import com.selmetec.youla.favorites.analytics.FavoritesTabAnalytics
import com.selmetec.youla.favorites.domain.FavoritesTabInteractor
import com.selmetec.youla.favorites.presentation.mapper.ProductDtoToAdapterItemMapper
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.YAdapterItemFactory
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.models.events.Loading
import com.selmetec.youla.presentation.model.ProductItemMeta
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.viewmodel.BaseVm
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import timber.log.Timber
import javax.inject.Inject

class FavoritesTabViewModel @Inject constructor(
    private val schedulersFactory: SchedulersFactory,
    private val favoritesTabInteractor: FavoritesTabInteractor,
    private val productDtoToAdapterItemMapper: ProductDtoToAdapterItemMapper,
    private val yAdapterItemFactory: YAdapterItemFactory,
    private val resourceProvider: ResourceProvider,
    private val productClickHandler: FavoritesTabProductClickHandler,
    private val favoritesTabAnalytics: FavoritesTabAnalytics
) : BaseVm<FavoritesTabViewState>() {

    /**
     * Set while a page load runs and cleared when it terminates; loadNextPage treats null as "no
     * load in flight".
     */
    private var pageDisposable: Disposable? = null
    private var removedProductsDisposable: Disposable? = null
    /**
     * Live from an OnPause event until the next Start event, and disposed in onCleared.
     */
    private var remoteUpdatesDisposable: Disposable? = null
    /**
     * Zero-based index of the last page loaded; LoadMore requests pageIndex + 1.
     */
    private var pageIndex = 0
    private var canLoadMore = true

    /**
     * Init and Refresh both reset paging, LoadMore advances it, and events not listed here are
     * ignored.
     */
    override fun accept(event: UIEvent?) {
        when (event) {
            is BaseUiEvent.Init -> loadFirstPage()
            is BaseUiEvent.Refresh -> loadFirstPage()
            is BaseUiEvent.LoadMore -> loadNextPage(pageIndex + 1)
            is BaseUiEvent.Start -> remoteUpdatesDisposable?.dispose()
            is ProductUIEvent.Click.ProductClick -> {
                // A click whose meta is not a ProductItemMeta is dropped before reaching the click
                // handler.
                val meta = event.meta as? ProductItemMeta ?: return
                if (meta.status in listOf(0, 1, 3)) {
                    // products with these statuses are not opened
                } else {
                    productClickHandler.handle(event)
                }
            }
            is ProductUIEvent.Click.FavoriteProductClick -> {
                // Analytics go out only when meta is a ProductItemMeta, but the favourite change
                // below runs for every click.
                val meta = event.meta as? ProductItemMeta
                if (meta != null) {
                    favoritesTabAnalytics.favoriteClick(
                        event.isFavorite,
                        meta.categoryId.orEmpty(),
                        meta.subCategoryId.orEmpty(),
                        meta.price,
                        meta.productId
                    )
                }
                // The interactor emits the updated product list, which replaces the shown list
                // through handleResult; errors are only logged, so the view keeps its current
                // state.
                disposables += favoritesTabInteractor.onProductFavoriteStatusChanged(event.meta.productId)
                    .map { products -> products.mapIndexed { index, product -> productDtoToAdapterItemMapper.mapProductToAdapterItem(index, product) } }
                    .subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
                    .subscribe(::handleResult, { Timber.e(it) })
            }
            is FavoritesTabUiEvent.OnPause -> {
                // Remote favourites changes keep reaching the view while the tab is paused, so it
                // is current when shown again.
                remoteUpdatesDisposable = favoritesTabInteractor.subscribeOnRemoteFavoritesUpdates()
                    .map { products -> products.mapIndexed { index, product -> productDtoToAdapterItemMapper.mapProductToAdapterItem(index, product) } }
                    .observeOn(schedulersFactory.main)
                    .subscribe(::handleResult, ::handleError)

                // Sends pending removals to the server, then applies them locally on the work
                // scheduler and shows the resulting list; the subscription disposes itself once it
                // ends.
                removedProductsDisposable = favoritesTabInteractor.sendRemoveProductsRequest()
                    .andThen(favoritesTabInteractor.updateRemovedProductsLocally().subscribeOn(schedulersFactory.work))
                    .map { products -> products.mapIndexed { index, product -> productDtoToAdapterItemMapper.mapProductToAdapterItem(index, product) } }
                    .doAfterTerminate { removedProductsDisposable?.dispose() }
                    .subscribe(::handleResult, {
                        Timber.e(it)
                    }, {})
            }
        }
    }

    /**
     * Pending removals are sent before the first page is requested, so that page is loaded only
     * after the request completes.
     */
    private fun loadFirstPage() {
        pageIndex = 0
        canLoadMore = true
        // Cancels any running load so an older page cannot overwrite the fresh result.
        pageDisposable?.dispose()
        pageDisposable = favoritesTabInteractor.sendRemoveProductsRequest()
            .andThen(loadPage(pageIndex))
            .doAfterTerminate { pageDisposable = null }
            .subscribe(::handleResult, ::handleError)
    }

    private fun loadNextPage(page: Int) {
        // A LoadMore that arrives while a load is running, or after paging has ended, does
        // nothing.
        if (pageDisposable == null && canLoadMore) {
            // Example: page 1 returns 80 items, pageIndex becomes 1 and 80 / 40 = 2 > 1, so paging
            // continues; with 70 items, 70 / 40 = 1, so canLoadMore turns false.
            pageDisposable = loadPage(page)
                .subscribe({ list ->
                    pageIndex++
                    // more pages are expected only while the result keeps growing by full pages
                    canLoadMore = list.size / 40 > pageIndex
                    handleResult(list)
                }, ::handleError)
        }
    }

    /**
     * Requests 40 products per page, shows a loading indicator while the call runs, and clears
     * pageDisposable on termination for whichever caller subscribed.
     */
    private fun loadPage(page: Int): Single<List<AdapterItem>> {
        return favoritesTabInteractor.getFavoriteProducts(page, 40)
            .map { list -> list.mapIndexed { index, product -> productDtoToAdapterItemMapper.mapProductToAdapterItem(index, product) } }
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSubscribe { postEvent(Loading(true)) }
            .doAfterTerminate {
                postEvent(Loading(false))
                pageDisposable = null
            }
    }

    /**
     * An empty list yields the empty-favourites dummy instead of an empty product list.
     */
    private fun handleResult(list: List<AdapterItem>) {
        if (list.isNotEmpty()) {
            postViewState(FavoritesTabViewState(products = list))
        } else {
            postViewState(
                FavoritesTabViewState(
                    dummy = EmptyDummyItem(
                        com.selmetec.youla.base.design.R.drawable.pic_favs,
                        resourceProvider.getString(R.string.favorites_is_empty),
                        resourceProvider.getString(R.string.favorites_empty_description)
                    )
                )
            )
        }
    }

    /**
     * Any failure replaces the whole view state with the factory's error item, dropping the
     * products shown before.
     */
    private fun handleError(error: Throwable) {
        Timber.d(error)
        postViewState(
            FavoritesTabViewState(
                dummy = yAdapterItemFactory.getEmptyItem(error, true)
            )
        )
    }

    /**
     * Cancels the remote-updates stream and any page load still running.
     */
    override fun onCleared() {
        super.onCleared()
        remoteUpdatesDisposable?.dispose()
        pageDisposable?.dispose()
    }
}
