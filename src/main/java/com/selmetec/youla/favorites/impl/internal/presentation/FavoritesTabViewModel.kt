/*
 * Drives the favorites tab. UI events start paged loads of favorite products through the
 * interactor, and the results are mapped to adapter items and posted as FavoritesTabViewState,
 * holding either a product list or an empty or error dummy. Each page request runs on the work
 * scheduler, delivers on main and is wrapped in Loading(true) and Loading(false) events. OnPause
 * starts watching favorite changes and sends the remove request, and the next Start cancels both
 * and reloads from page 0 if a change arrived in between.
 */
package com.selmetec.youla.favorites.impl.internal.presentation

import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.domain.model.product.Product
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.favorites.impl.dependencies.FavoritesTabProductClickHandler
import com.selmetec.youla.favorites.impl.internal.analytics.FavoritesTabAnalytics
import com.selmetec.youla.favorites.impl.internal.domain.FavoritesTabInteractor
import com.selmetec.youla.favorites.impl.internal.presentation.mapper.ProductDtoToAdapterItemMapper
import com.selmetec.youla.presentation.adapters.YAdapterItemFactory
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.adapters.product.model.ProductItemMeta
import com.selmetec.youla.presentation.adapters.product.model.ProductUIEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.viewmodel.BaseVm
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import javax.inject.Inject

/**
 * Page size sent to the interactor; it is also the divisor in the more-pages check.
 */
private const val PER_PAGE = 40

internal class FavoritesTabViewModel @Inject constructor(
        private val schedulersFactory: SchedulersFactory,
        private val favoritesTabInteractor: FavoritesTabInteractor,
        private val productDtoToAdapterItemMapper: ProductDtoToAdapterItemMapper,
        private val yAdapterItemFactory: YAdapterItemFactory,
        private val resourceProvider: ResourceProvider,
        private val productClickHandler: FavoritesTabProductClickHandler,
        private val favoritesTabAnalytics: FavoritesTabAnalytics
) : BaseVm<FavoritesTabViewState>() {

    /**
     * Null or disposed means no page request is in flight, which is what loadNextPage checks
     * before starting another.
     */
    private var loadDisposable: Disposable? = null

    private var removeRequestDisposable: Disposable? = null

    private var favoriteChangesDisposable: Disposable? = null

    /**
     * Changed only by onPageLoaded and loadFirstPage; LoadMore asks for the page after it.
     */
    private var pageNumber = 0
    private var hasMorePages = true
    /**
     * Set while paused when favorites change, and consumed by the next Start.
     */
    private var needsReload = false

    override fun accept(event: UIEvent?) {
        when (event) {
            is BaseUiEvent.Init -> loadFirstPage()
            is BaseUiEvent.Refresh -> loadFirstPage()
            is BaseUiEvent.LoadMore -> loadNextPage(pageNumber + 1)
            is BaseUiEvent.Start -> {
                // On leaving the paused state, stop the change watch and the remove request
                // started in OnPause, then decide whether to reload.
                favoriteChangesDisposable?.dispose()
                removeRequestDisposable?.dispose()
                if (needsReload) {
                    needsReload = false
                    loadFirstPage()
                }
            }
            is ProductUIEvent.Click.ProductClick -> {
                // Products with status 0, 1 or 3 are not opened on click
                val status = (event.meta as? ProductItemMeta)?.status
                if (status != null && status != 0 && status != 1 && status != 3) productClickHandler.handle(
                    event
                )
            }
            is ProductUIEvent.Click.FavoriteProductClick -> {
                // Analytics is sent only when meta is a ProductItemMeta; the toggle request below
                // runs either way.
                with(event.meta as? ProductItemMeta) {
                    if (this != null) {
                        favoritesTabAnalytics.favoriteClick(
                            event.isFavorite,
                            categoryId.orEmpty(),
                            subCategoryId.orEmpty(),
                            price,
                            productId
                        )
                    }
                }

                // The returned product list replaces the shown items; failures are only logged and
                // leave the current state as is.
                disposables += favoritesTabInteractor
                    .onProductFavoriteStatusChanged(event.meta.productId)
                    .map(this::mapProducts)
                    .subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
                    .subscribe(this::handleResult, this::logFavoriteError)
            }
            is FavoritesTabUiEvent.OnPause -> {
                // Any emission while paused marks the list stale so that the next Start reloads
                // it.
                favoriteChangesDisposable = favoritesTabInteractor.getFavoriteChanges()
                    .subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
                    .subscribeBy(onNext = this::onFavoritesChanged)
                // The request disposes its own handle once it completes or fails.
                removeRequestDisposable = favoritesTabInteractor.sendRemoveProductsRequest()
                    .subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
                    .doAfterTerminate { disposeRemoveRequest() }
                    .subscribe()
            }
        }
    }

    /**
     * The emitted value is not inspected: the first emission sets the flag and ends the
     * subscription.
     */
    private fun onFavoritesChanged(changed: Boolean) {
        needsReload = true
        favoriteChangesDisposable?.dispose()
    }

    private fun disposeRemoveRequest() {
        removeRequestDisposable?.dispose()
    }

    /**
     * On subscribe it posts Loading(true); after success or error it posts Loading(false) and
     * clears loadDisposable, so a later LoadMore can proceed.
     */
    private fun loadPage(page: Int): Single<List<AdapterItem>> =
        favoritesTabInteractor.getFavoriteProducts(page, PER_PAGE)
            .map(this::mapProducts)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSubscribe { showLoading() }
            .doAfterTerminate { onPageTerminated() }

    /**
     * The index passed to the mapper is the position within this page's list, so it starts at 0 on
     * every page.
     */
    private fun mapProducts(list: List<Product>): List<AdapterItem> =
        list.mapIndexed { index, product -> productDtoToAdapterItemMapper.mapProductToAdapterItem(index, product) }

    private fun showLoading() {
        postEvent(Loading(true))
    }

    private fun onPageTerminated() {
        postEvent(Loading(false))
        loadDisposable = null
    }

    private fun handleError(throwable: Throwable) {
        Timber.d(throwable)
        postViewState(
            FavoritesTabViewState(
                dummy = yAdapterItemFactory.getEmptyItem(throwable, true)
            )
        )
    }

    /**
     * An empty result shows the empty-favorites placeholder instead of an empty list.
     */
    private fun handleResult(data: List<AdapterItem>) {
        if (data.isNotEmpty()) {
            postViewState(FavoritesTabViewState(products = data))
        } else {
            postViewState(
                FavoritesTabViewState(
                    dummy = EmptyDummyItem(
                        imageRes = R.drawable.pic_favs,
                        title = resourceProvider.getString(com.selmetec.youla.favorites.impl.R.string.favorites_is_empty),
                        description = resourceProvider.getString(com.selmetec.youla.favorites.impl.R.string.favorites_empty_description)
                    )
                )
            )
        }
    }

    private fun loadNextPage(nextPage: Int) {
        // Only one page request at a time; once it succeeds or fails, the next one may start.
        if ((loadDisposable?.isDisposed ?: true) && hasMorePages) {
            loadDisposable = loadPage(nextPage)
                .subscribe(this::onPageLoaded, this::handleError)
        }
    }

    private fun onPageLoaded(data: List<AdapterItem>) {
        pageNumber++
        hasMorePages = data.size / PER_PAGE > pageNumber
        handleResult(data)
    }

    /**
     * The result goes through handleResult, not onPageLoaded, so pageNumber stays 0 and the first
     * LoadMore asks for page 1.
     */
    private fun loadFirstPage() {
        pageNumber = 0
        hasMorePages = true

        loadDisposable?.dispose()
        removeRequestDisposable?.dispose()

        // Page 0 is fetched only after the remove request completes, and an error in either step
        // reaches handleError.
        loadDisposable = favoritesTabInteractor.sendRemoveProductsRequest()
            .andThen(loadPage(pageNumber))
            .subscribe(this::handleResult, this::handleError)
    }

    private fun logFavoriteError(error: Throwable) {
        Timber.e(error)
    }

    override fun onCleared() {
        super.onCleared()
        favoriteChangesDisposable?.dispose()
        loadDisposable?.dispose()
    }
}
