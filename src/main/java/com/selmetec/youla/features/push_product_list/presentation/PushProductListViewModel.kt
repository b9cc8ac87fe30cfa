/*
 * Drives the product list screen. The Init event's bundle supplies the parcelled params, which
 * must be restored before any fetch. Each load result becomes a fresh state. Later changes from
 * the favorites service trigger a quiet reload. Favorite and product clicks go to separate
 * interactors, and each Rx chain is registered under its own key.
 */
package com.selmetec.youla.features.push_product_list.presentation

import android.os.Build
import android.os.Bundle
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.favorites.api.FavoriteService
import com.selmetec.youla.features.favorites.MainFavoriteInteractor
import com.selmetec.youla.features.push_product_list.domain.PushProductListClickInteractor
import com.selmetec.youla.features.push_product_list.domain.PushProductListInteractor
import com.selmetec.youla.features.push_product_list.domain.PushProductListParams
import com.selmetec.youla.features.push_product_list.domain.PushProductListSettingsHolder
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.adapters.product.model.ProductUIEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.viewmodel.BaseVm
import io.reactivex.Flowable
import javax.inject.Inject

/**
 * Keys passed to addDisposable, one for each kind of chain: list loading, favorites watching and
 * favorite toggling.
 */
private const val FETCH_KEY = "fetch_key"
private const val FAVORITE_KEY = "favorite_key"
private const val FAVORITE_CLICK_KEY = "favorite_click_key"

class PushProductListViewModel @Inject constructor(
    private val schedulersFactory: SchedulersFactory,
    private val favoritesService: FavoriteService,
    private val favoriteInteractor: MainFavoriteInteractor,
    private val itemClickInteractor: PushProductListClickInteractor,
    private val settingsHolder: PushProductListSettingsHolder
) : BaseVm<PushProductListState>() {

    /**
     * Assigned only in restoreParams; fetchList reads it, so it must be set before any fetch runs.
     */
    private lateinit var params: PushProductListParams
    private val interactor: PushProductListInteractor = settingsHolder.interactor

    init {
        observeFavorites()
    }

    /**
     * Success is ignored here; a failure is posted as an Error event on the main scheduler.
     */
    private fun handleFavoriteClick(event: ProductUIEvent.Click.FavoriteProductClick) {
        addDisposable(
            FAVORITE_CLICK_KEY, favoriteInteractor
                .onFavoriteClick(event.meta, event.isFavorite)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe({ }, {
                    postEvent(Error(it))
                })
        )
    }

    /**
     * Loads on the work scheduler and renders on main; refresh goes straight to the interactor and
     * defaults to false.
     */
    private fun fetchList(refresh: Boolean = false) {
        addDisposable(
            FETCH_KEY, interactor.loadList(params, refresh)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe { showResult(it) }
        )
    }

    /**
     * Started from init. skip(1) drops the first emission and distinctUntilChanged drops repeats,
     * so only later distinct values re-fetch, without posting a loading state.
     */
    private fun observeFavorites() {
        addDisposable(
            FAVORITE_KEY, favoritesService
                .provide()
                .skip(1)
                .distinctUntilChanged()
                .subscribeOn(schedulersFactory.work)
                .subscribe { fetchList() }
        )
    }

    /**
     * A list of exactly one EmptyDummyItem becomes an error state, and anything else is shown as
     * items: [dummy] gives error = dummy, and [] gives items = []. Both clear the loading flags.
     */
    internal fun showResult(list: List<AdapterItem>) {
        list.takeIf { list.size == 1 && list.first() is EmptyDummyItem }
            ?.let { it[0] as EmptyDummyItem }
            ?.let { postViewState(PushProductListState(error = it)) }
            ?: postViewState(PushProductListState(items = list))
    }

    /**
     * Reads the params stored under the class's simple name, using the typed getter on API 33 and
     * later; a missing entry throws through !!.
     */
    private fun restoreParams(bundle: Bundle) {
        params = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(
                PushProductListParams::class.simpleName,
                PushProductListParams::class.java
            )!!
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<PushProductListParams>(PushProductListParams::class.simpleName)!!
        }
        postViewState(PushProductListState(isLoading = true))
        fetchList()
    }

    /**
     * Adds navigation from product clicks to the base route stream.
     */
    override fun getRouteEvents(): Flowable<RouteEvent> =
        super.getRouteEvents().mergeWith(itemClickInteractor.getRouteEvents())

    fun getTitle(): String {
        return settingsHolder.title
    }

    override fun accept(event: UIEvent) {
        when (event) {
            is BaseUiEvent.Init -> restoreParams(event.bundle)
            is ProductUIEvent.Click.FavoriteProductClick -> handleFavoriteClick(event)
            is ProductUIEvent.Click.ProductClick -> itemClickInteractor.productClick(event.meta)
            is BaseUiEvent.Retry -> {
                // Retry shows the loading state before reloading, while Refresh passes true and
                // posts no loading state.
                postViewState(PushProductListState(isLoading = true))
                fetchList()
            }
            is BaseUiEvent.Refresh -> {
                fetchList(true)
            }
        }
    }
}
