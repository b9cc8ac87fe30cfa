/*
 * Loads a product list from the interactor that the settings holder supplies and turns each result
 * into a PushProductListState, either an empty-placeholder error or the items. UI events drive it.
 * Init reads params from the bundle and starts the first load. Retry shows loading again, while
 * Refresh reloads with the refresh flag. Favorite clicks go to the favorite interactor and product
 * clicks to the click interactor. A favorites subscription made at construction triggers later
 * silent reloads. Each Rx chain is registered through addDisposable under its own fixed key.
 */
package com.selmetec.youla.push_product_list.presentation

import android.os.Build
import android.os.Bundle
import com.selmetec.youla.adapters.EmptyDummyItem
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.core_item.models.ProductUIEvent
import com.selmetec.youla.interactor.favorite.HomeFavoriteInteractor
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.RouteEvent
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.push_product_list.domain.PushProductListClickInteractor
import com.selmetec.youla.push_product_list.domain.PushProductListInteractor
import com.selmetec.youla.push_product_list.domain.PushProductListParams
import com.selmetec.youla.push_product_list.domain.PushProductListSettingsHolder
import com.selmetec.youla.services.FavoritesService
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.viewmodel.BaseVm
import io.reactivex.Flowable
import javax.inject.Inject

private const val FETCH_KEY = "fetch_key"
private const val FAVORITE_CLICK_KEY = "favorite_click_key"
private const val FAVORITE_KEY = "favorite_key"

class PushProductListViewModel @Inject constructor(
    private val schedulers: SchedulersFactory,
    private val favoritesService: FavoritesService,
    private val favoriteInteractor: HomeFavoriteInteractor,
    private val itemClickInteractor: PushProductListClickInteractor,
    private val settingsHolder: PushProductListSettingsHolder,
) : BaseVm<PushProductListState>() {

    /**
     * Stays null until an Init event sets it, so a reload fired earlier by a favorites change
     * passes null to the interactor.
     */
    private var params: PushProductListParams? = null
    /**
     * Read once at construction, so changing the holder's interactor afterwards has no effect
     * here.
     */
    private val interactor: PushProductListInteractor = settingsHolder.interactor

    /**
     * Runs at construction, before any Init event reaches accept.
     */
    init {
        observeFavorites()
    }

    val title: String
        get() = settingsHolder.title

    private fun handleFavoriteClick(event: ProductUIEvent.Click.FavoriteProductClick) {
        // Success needs no handling here; only a failure reaches the UI, as an Error event.
        addDisposable(
            FAVORITE_CLICK_KEY,
            favoriteInteractor.onFavoriteClick(
                event,
                settingsHolder.favoriteSource
            )
                .subscribeOn(schedulers.work)
                .observeOn(schedulers.main)
                .subscribe({ }, { postEvent(Error(it)) })
        )
    }

    private fun loadList(
        refresh: Boolean
    ) {
        // refresh is handed to the interactor unchanged; every emitted list goes to showResult on
        // the main scheduler.
        addDisposable(
            FETCH_KEY,
            interactor
                .loadList(params, refresh)
                .subscribeOn(schedulers.work)
                .observeOn(schedulers.main)
                .subscribe(::showResult)
        )
    }

    private fun observeFavorites() {
        // skip(1) drops the first emission, so only later changes reload. distinctUntilChanged()
        // drops only an immediate repeat. The reload starts on the work
        // scheduler, but loadList still delivers results on main.
        addDisposable(
            FAVORITE_KEY,
            favoritesService
                .provide()
                .skip(1)
                .distinctUntilChanged()
                .subscribeOn(schedulers.work)
                .subscribe { loadList(false) }
        )
    }

    fun showResult(list: List<AdapterItem>) {

        // Only a list of exactly one EmptyDummyItem counts as empty. [EmptyDummyItem] becomes the
        // error state, while [EmptyDummyItem, product] and an empty list both go to the items
        // branch.
        if (list.size == 1 && list.first() is EmptyDummyItem) {
            postViewState(
                PushProductListState(
                    isLoading = false,
                    isRefreshing = false,
                    error = list[0] as EmptyDummyItem?
                )
            )
        } else {
            postViewState(
                PushProductListState(
                    isLoading = false,
                    isRefreshing = false,
                    items = list
                )
            )
        }
    }

    private fun handleInit(bundle: Bundle) {
        // The key is the class's simple name, "PushProductListParams", so the sender must store
        // the params under that exact key.
        params =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33 and later use the type-checked overload; older versions fall back to the
                // untyped one.
                bundle.getParcelable(
                    PushProductListParams::class.simpleName,
                    PushProductListParams::class.java
                )
            } else {
                bundle.getParcelable(PushProductListParams::class.simpleName)
            }
        // Shows the full loading state before the first fetch, as the result replaces it with
        // isLoading = false.
        postViewState(
            PushProductListState(
                isLoading = true,
                isRefreshing = false
            )
        )
        loadList(false)
    }

    override fun accept(event: UIEvent) {
        when (event) {
            is BaseUiEvent.Init -> {
                handleInit(event.bundle)
            }

            is ProductUIEvent.Click.FavoriteProductClick -> {
                handleFavoriteClick(event)
            }

            is ProductUIEvent.Click.ProductClick -> {
                itemClickInteractor.productClick(event)
            }

            is BaseUiEvent.Retry,
            is BaseUiEvent.Refresh -> {
                // Refresh reloads with refresh = true and leaves the current state alone. Retry
                // first resets to the loading state and then loads with refresh = false.
                val refresh = event is BaseUiEvent.Refresh
                if (refresh) {
                    loadList(true)
                } else {
                    postViewState(
                        PushProductListState(
                            isLoading = true,
                            isRefreshing = false
                        )
                    )
                    loadList(false)
                }
            }

            else -> Unit

        }
    }

    override fun getRouteEvents(): Flowable<RouteEvent> {
        val routeEvents = super.getRouteEvents()
        // Base route events and product-click navigation reach the view as one stream.
        return routeEvents.mergeWith(itemClickInteractor.routeEvents)

    }
}
