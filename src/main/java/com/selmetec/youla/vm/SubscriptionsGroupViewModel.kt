/*
 * Backs a paged list of subscriptions: the interactor does loading and paging, and its observed
 * lists come back on the main thread as SubscriptionsGroupState values. UI events reload, toggle
 * favorites, open products or load a user whose profile is then opened through a route event, with
 * progress and errors of that load on a separate user-state stream. init must run before anything
 * else, since it sets params, wires the click interactor to the route processor and starts
 * observing. All three streams are PublishProcessors, so nothing is replayed to late subscribers.
 */
package com.selmetec.youla.vm

import androidx.lifecycle.ViewModel

import com.selmetec.youla.adapters.EmptyDummyItem
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.analitycs.AnalyticsManager
import com.selmetec.youla.core_item.models.ProductUIEvent
import com.selmetec.youla.interactor.favorite.HomeFavoriteInteractor
import com.selmetec.youla.interactor.product.SubscriptionProductClickInteractor
import com.selmetec.youla.interactor.subscriptions.SubscriptionsGroupInteractor
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.RouteEvent
import com.selmetec.youla.pagination.PaginationViewModel
import com.selmetec.youla.utils.YExecutors
import com.selmetec.youla.utils.ktx.uniqueLazyKey
import com.selmetec.youla.utils.rx.CompositeDisposablesMap

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.processors.PublishProcessor

import javax.inject.Inject

class SubscriptionsGroupViewModel @Inject constructor(
    private val executors: YExecutors,
    private val interactor: SubscriptionsGroupInteractor,
    private val favoriteInteractor: HomeFavoriteInteractor,
    private val itemClickIteractor: SubscriptionProductClickInteractor
) : ViewModel(), PaginationViewModel {

    private lateinit var params: ProductListVmParams

    private val uiKeyDelegate by uniqueLazyKey("uiKey_")
    private val favoriteKey = "favorite_key"

    private val map = CompositeDisposablesMap()

    private val uiStatesProcessor = PublishProcessor.create<SubscriptionsGroupState>()
    fun getUiStates(): Flowable<SubscriptionsGroupState> = uiStatesProcessor

    private val userUiStates = PublishProcessor.create<SubscriptionsGroupUserState>()
    fun getUserUiStates(): Flowable<SubscriptionsGroupUserState> = userUiStates

    private val routeEvents = PublishProcessor.create<RouteEvent>()
    fun getRouteEvent(): Flowable<RouteEvent> = routeEvents

    fun handleEvent(event: UIEvent) {
        // Base ids other than BACK and RETRY are ignored, as are event types not listed below.
        when (event) {
            is YUIEvent.Base ->
                if (event.id == YUIEvent.BACK) routeEvents.onNext(RouteEvent.Back())
                else if (event.id == YUIEvent.RETRY) reload()
            is ProductUIEvent.Click.FavoriteProductClick -> handleFavorite(event)
            is ProductUIEvent.Click.ProductClick -> itemClickIteractor.productClick(event)
            is YUIEvent.Click.CarouselAction -> loadUser(event.item.id, "subscribes_to_profile")
            is YUIEvent.Click.SubscriptionShowProfile -> loadUser(event.ownerId, "subscribes_name")
        }
    }

    private fun handleFavorite(event: ProductUIEvent.Click.FavoriteProductClick) {
        map.put(
            favoriteKey, favoriteInteractor.onFavoriteClick(event, AnalyticsManager.Favourite.PAGE.CAROUSEL_FEED.name).run {
                // params.favoriteError sees failures before the empty subscribe handlers swallow
                // them; this throws if init has not set params.
                doOnError(params.favoriteError)
            }.subscribe({}, {})
        )
    }

    fun init() {
        interactor.init()
        params = ProductListVmParams(routeEvents)
        itemClickIteractor.init(params.routeProcessor)
        map.put(getUiKey(), fetchSubscriptions())
    }

    fun start() {
        interactor.last()
    }

    fun loadFirst() {
        // Unlike loadNext and reload, this loading state carries an empty list rather than null
        // items.
        uiStatesProcessor.onNext(SubscriptionsGroupState(true, emptyList()))
        interactor.loadFirst()
    }

    override fun loadNext() {
        // Once the interactor reports that pagination has stopped, no loading state is emitted and
        // no page is requested.
        if (!interactor.stopPagination()) {
            uiStatesProcessor.onNext(SubscriptionsGroupState(true))
            interactor.loadNext()
        }
    }

    fun reload() {
        uiStatesProcessor.onNext(SubscriptionsGroupState(true))
        interactor.reload()
    }

    override val pageSize: Int get() = interactor.pageSize

    override fun onCleared() {
        super.onCleared()
        interactor.clear()
        map.clearAll()
    }

    /**
     * Subscribed only once, in init; each emitted list replaces the UI state, with isLoading back
     * at false.
     */
    private fun fetchSubscriptions(): Disposable = interactor.observe()
        .observeOn(executors.main())
        .subscribe { successLoadData(it) }

    private fun loadUser(ownerId: String, sourceView: String) {
        // Success clears loading and routes to the profile tagged with sourceView; failure emits a
        // state carrying the error with isLoadUser false.
        userUiStates.onNext(SubscriptionsGroupUserState(true))
        interactor.loadUser(
            ownerId,
            Consumer {
                userUiStates.onNext(SubscriptionsGroupUserState(false))
                routeEvents.onNext(
                    RouteEvent.ShowUser(
                        it,
                        sourceView
                    )
                )
            },
            Consumer {
                userUiStates.onNext(SubscriptionsGroupUserState(errorUser = it))
            }
        )
    }

    private fun successLoadData(list: List<AdapterItem>) {
        // A list holding only an EmptyDummyItem means no subscriptions, so it becomes the empty
        // placeholder instead of items. Longer lists are sent as items even if they include one.
        if (list.size == 1 && isEmptyItem(list.first())) {
            val item = list.first() as EmptyDummyItem
            uiStatesProcessor.onNext(SubscriptionsGroupState(empty = item))
        } else {
            uiStatesProcessor.onNext(SubscriptionsGroupState(items = list))
        }
    }

    private fun isEmptyItem(item: AdapterItem): Boolean = item is EmptyDummyItem

    private fun getUiKey() = uiKeyDelegate
}
