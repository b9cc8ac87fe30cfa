/*
 * Drives the recommended products screen by turning interactor results into states on the states
 * stream and click handling into route events. startLoad emits a loading state and then subscribes
 * to the list load, and showResult maps each emitted list to either a dummy state or a data state.
 * Emissions from the favorites service trigger the same reload. Every subscription is stored in
 * one keyed map, which release clears.
 */
package com.selmetec.youla.recommended_list.presentation.view_models

import androidx.lifecycle.ViewModel

import com.selmetec.youla.adapters.EmptyDummyItem
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.analitycs.AnalyticsManager
import com.selmetec.youla.core_item.models.ProductUIEvent
import com.selmetec.youla.interactor.favorite.HomeFavoriteInteractor
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.RouteEvent
import com.selmetec.youla.recommended_list.domain.RecommendedProductsClickInteractor
import com.selmetec.youla.recommended_list.domain.RecommendedProductsInteractor
import com.selmetec.youla.services.FavoritesService
import com.selmetec.youla.utils.rx.CompositeDisposablesMap
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform
import com.selmetec.youla.vm.ProductListVmParams

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

import javax.inject.Inject

class RecommendedProductsViewModel @Inject constructor(
    private val schedulersFactory: SchedulersFactory,
    private val favoritesService: FavoritesService,
    private val favoriteInteractor: HomeFavoriteInteractor,
    private val itemClickIteractor: RecommendedProductsClickInteractor,
    private val recommendedProductsInteractor: RecommendedProductsInteractor
) : ViewModel() {
    private val productsKey = "fetch_key"

    private val favoriteKey = "favorite_key"
    private val favoriteClickKey = "favorite_click_key"

    /**
     * A PublishProcessor does not replay, so a subscriber that attaches after startLoad misses the
     * loading state and any earlier results.
     */
    private val processor: PublishProcessor<RecommendedProductsState> = PublishProcessor.create()
    private val routeProcessor: PublishProcessor<RouteEvent> = PublishProcessor.create()
    private val disposableMap = CompositeDisposablesMap()
    val states: Flowable<RecommendedProductsState>
        get() = processor

    val routeEvents: Flowable<RouteEvent>
        get() = routeProcessor

    /**
     * Assigned in init only after observableFavorite runs; handleFavorite reads
     * params.favoriteError, which is safe once construction finishes.
     */
    private lateinit var params: ProductListVmParams


    /**
     * The processors and the disposable map are declared above this block, so they are already
     * initialized when observableFavorite stores its subscription.
     */
    init {
        observableFavorite()
        params = ProductListVmParams(routeProcessor)
        // Hands the route processor to the click interactor so that product clicks can emit on
        // routeEvents.
        itemClickIteractor.init(params.routeProcessor)
    }

    fun startLoad() {
        // The loading state is sent before the load subscription starts, so it precedes any result
        // state.
        sendState(RecommendedProductsState(isLoading = true))
        loadList()
    }

    fun handleEvent(event: UIEvent) {
        when (event) {
            is ProductUIEvent.Click.FavoriteProductClick -> handleFavorite(event)
            is ProductUIEvent.Click.ProductClick -> itemClickIteractor.productClick(event)
        }
    }

    fun release() {
        disposableMap.clearAll()
    }

    private fun loadList() {
        // Each reload, including those triggered by favorites, stores its subscription under the
        // same productsKey.
        disposableMap[productsKey] = recommendedProductsInteractor.loadList()
            .transform(schedulersFactory)
            .subscribe { showResult(it) }
    }

    private fun handleFavorite(event: ProductUIEvent.Click.FavoriteProductClick) {
        disposableMap[favoriteClickKey] = favoriteInteractor.onFavoriteClick(
            event,
            AnalyticsManager.Favourite.PAGE.RECOMMENDED_LIST.name
        )
            .transform(schedulersFactory)
            .doOnError(params.favoriteError)
            .subscribe({}, {})
    }

    private fun showResult(list: List<AdapterItem>) {
        // A single EmptyDummyItem becomes a dummy state with items null. For example, [dummy]
        // gives an error state, while [dummy, product] and an empty list both give data states.
        if (list.size == 1) {
            list.first()
                .let { adapterItem ->
                    if (adapterItem is EmptyDummyItem) {
                        sendState(RecommendedProductsState(error = adapterItem))
                    } else {
                        sendState(RecommendedProductsState(items = list))
                    }
                }
        } else {
            sendState(RecommendedProductsState(items = list))
        }
    }

    // Reloads the list whenever favorites change
    private fun observableFavorite() {
        // Subscribed on the work scheduler with no observeOn, so loadList is called on whichever
        // thread the service emits.
        disposableMap[favoriteKey] = favoritesService.provide()
            .subscribeOn(schedulersFactory.work)
            .subscribe { notifyObservers() }
    }

    private fun notifyObservers() {
        loadList()
    }


    private fun sendState(state: RecommendedProductsState) {
        processor.onNext(state)
    }


}
