/*
 * Drives a paginated product list. init gets an interactor container from the factory, subscribes
 * to the pagination interactor's list stream and turns each list into a ProductListState on
 * uiState. handleEvent routes UI events to back navigation, reload, favorite toggling or product
 * clicks, and route events go out on routeEventsProcessor. init must run before any method that
 * touches the interactor, because the accessors force-unwrap the container. Both processors are
 * PublishProcessors, so states or routes emitted before a subscriber attaches are lost.
 * Subscriptions are kept in dMap under keys and disposed with the container in onCleared.
 */
package com.selmetec.youla.vm

import androidx.lifecycle.ViewModel
import com.selmetec.youla.adapters.EmptyDummyItem
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.analitycs.AnalyticsManager
import com.selmetec.youla.analitycs.helper.DummyShowEventHandler
import com.selmetec.youla.analitycs.helper.handler.ShowEventHandler
import com.selmetec.youla.core_item.interactor.FavoriteInteractor
import com.selmetec.youla.core_item.models.ProductUIEvent
import com.selmetec.youla.features.feed.presentation.model.ProductListState
import com.selmetec.youla.interactor.ProductListInteractorContainer
import com.selmetec.youla.interactor.ProductListInteractorFactory
import com.selmetec.youla.interactor.product.ProductClickInteractor
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.InteractorParams
import com.selmetec.youla.models.RouteEvent
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.pagination.PaginationViewModel
import com.selmetec.youla.pagination.YPaginationInteractor
import com.selmetec.youla.utils.YExecutors
import com.selmetec.youla.utils.ktx.uniqueLazyKey
import com.selmetec.youla.utils.rx.CompositeDisposablesMap
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject

class ProductListVm @Inject constructor(
    private val interactorFactory: ProductListInteractorFactory,
    private val yExecutors: YExecutors,
    private val schedulersFactory: SchedulersFactory
) : ViewModel(), PaginationViewModel {

    private var interactorContainer: ProductListInteractorContainer? = null
    private val dMap = CompositeDisposablesMap()
    private val uiKey by uniqueLazyKey("uiKey_")
    private val favoriteKey = "favorite_key"
    private val routeEventsProcessor: PublishProcessor<RouteEvent> = PublishProcessor.create()
    private val uiState: PublishProcessor<ProductListState> = PublishProcessor.create()
    /**
     * Passed to the factory in init, so interactors receive the same route processor that
     * routeEvents() exposes, and this class takes favoriteError from it.
     */
    private val params = ProductListVmParams(routeEventsProcessor)

    /**
     * These getters throw if init has not set the container.
     */
    private val interactor: YPaginationInteractor
        get() = interactorContainer!!.paginationInteractor
    private val productClickInteractor: ProductClickInteractor
        get() = interactorContainer!!.productClickInteractor
    private val favoriteClickInteractor: FavoriteInteractor
        get() = interactorContainer!!.favoriteClickInteractor

    fun routeEvents(): Flowable<RouteEvent> = routeEventsProcessor

    fun getUiState(): Flowable<ProductListState> = uiState

    fun handleEvent(event: UIEvent) {
        // Back is checked first; a YUIEvent.Base with an id other than BACK or RETRY does nothing,
        // and so does any other event type.
        if (event is BaseUiEvent.Back) {
            routeEventsProcessor.onNext(RouteEvent.Back())
        } else if (event is YUIEvent.Base) {
            when (event.id) {
                YUIEvent.BACK -> routeEventsProcessor.onNext(RouteEvent.Back())
                YUIEvent.RETRY -> reload()
            }
        } else if (event is ProductUIEvent.Click.FavoriteProductClick) {
            handleFavoriteEvent(event)
        } else if (event is ProductUIEvent.Click.ProductClick) {
            productClickInteractor.productClick(event)
        }
    }

    private fun handleFavoriteEvent(event: ProductUIEvent.Click.FavoriteProductClick) {
        // Every favorite click subscribes under the same favoriteKey. Errors go to
        // params.favoriteError through doOnError, and the empty error callback keeps them from
        // reaching RxJava's global error handler.
        dMap.put(
            favoriteKey,
            favoriteClickInteractor
                .onFavoriteClick(event, AnalyticsManager.Favourite.PAGE.CAROUSEL_FEED.name)
                .transform(schedulersFactory)
                .doOnError(params.favoriteError)
                .subscribe({}, {})
        )
    }

    fun loadFirst() {
        // Only the first load clears the items while loading; loadNext and reload leave items to
        // ProductListState's default.
        uiState.onNext(ProductListState(isLoading = true, items = emptyList()))
        interactor.loadFirst()
    }

    override fun loadNext() {
        // Once stopPagination is true, no loading state is emitted and no page is requested.
        if (!interactor.stopPagination()) {
            uiState.onNext(ProductListState(isLoading = true))
            interactor.loadNext()
        }
    }

    fun reload() {
        uiState.onNext(ProductListState(isLoading = true))
        interactor.reload()
    }

    override val pageSize: Int get() = interactor.pageSize

    fun init(ip: InteractorParams) {
        interactorContainer = interactorFactory.get(ip, params)
        // observeOn moves delivery to the main executor, so uiState emits on that thread.
        dMap.put(uiKey, interactor.observe()
            .observeOn(yExecutors.main())
            .subscribe { list ->
                if (hasOnlyEmptyItem(list)) {
                    uiState.onNext(ProductListState(dummy = (list[0] as EmptyDummyItem).toDummyItem()))
                } else {
                    uiState.onNext(ProductListState(items = list))
                }
            })
    }

    fun start() {
        interactor.last()
    }

    private fun hasOnlyEmptyItem(items: List<AdapterItem>): Boolean {
        return items.size == 1 && items[0] is EmptyDummyItem
    }

    override fun onCleared() {
        super.onCleared()
        // Clears the container first, then disposes every tracked subscription; with no init, only
        // dMap is cleared.
        interactorContainer?.clear()
        dMap.clearAll()

    }

    /**
     * Creates a new DummyShowEventHandler on each read when the interactor has none; it still
     * needs init.
     */
    val analyticsScrollHandler: ShowEventHandler<*> get() = interactor.analyticsScrollHandler ?: DummyShowEventHandler()
}
