/*
 * Drives the product list screen. init builds an interactor container from InteractorParams,
 * forwards its product-click route events, and turns each item list the pagination interactor
 * emits into a ProductListState on the main scheduler. The load calls post a loading state, then
 * delegate to the pagination interactor, and their results arrive through that subscription.
 * accept routes fragment UI events to back navigation, reload, favorite toggling or product
 * clicks. init must run before any member that reads the container, because those getters
 * dereference it with !!.
 */
package com.selmetec.youla.features.feed.presentation

import com.selmetec.youla.base.utils.ktx.uniqueLazyKey
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.domain.interfaces.YPaginationInteractor
import com.selmetec.youla.favorites.api.FavoriteService
import com.selmetec.youla.features.feed.domain.InteractorParams
import com.selmetec.youla.features.feed.domain.ProductClickInteractor
import com.selmetec.youla.features.feed.domain.ProductListInteractorContainer
import com.selmetec.youla.features.feed.domain.ProductListInteractorFactory
import com.selmetec.youla.features.feed.presentation.model.ProductListState
import com.selmetec.youla.main.navigation.YRouteEvent
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.adapters.product.model.ProductUIEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.LegacyYUIEvent
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.interfaces.PaginationViewModel
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.utils.ShowEventHandler
import com.selmetec.youla.presentation.viewmodel.BaseVm
import javax.inject.Inject

class ProductListVm @Inject constructor(
    private val interactorFactory: ProductListInteractorFactory,
    private val yExecutors: YExecutors,
    private val schedulersFactory: SchedulersFactory
) : BaseVm<ProductListState>(),
    PaginationViewModel {

    /**
     * Null until init. onCleared clears it only if it was set.
     */
    private var interactorContainer: ProductListInteractorContainer? = null

    private val favoriteService: FavoriteService
        get() = interactorContainer!!.favoriteService
    private val paginationInteractor: YPaginationInteractor
        get() = interactorContainer!!.paginationInteractor
    private val productClickInteractor: ProductClickInteractor
        get() = interactorContainer!!.productClickInteractor

    /**
     * A lazily created unique key for the slot that holds the item-list subscription.
     */
    private val uiKeyLazy = uniqueLazyKey("uiKey_")
    private val uiKey: String
        get() = uiKeyLazy.value
    /**
     * A fixed key, so each favorite toggle stores its subscription under the same slot.
     */
    private val favoriteKey = "favorite_key"
    private val routeEventsKey = "route_events_key"

    override val pageSize: Int
        get() = paginationInteractor.getPageSize()

    /**
     * The fragment reads this in onViewCreated, so init must already have run by then; for
     * carousels it runs in onCreate.
     */
    val analyticsScrollHandler: ShowEventHandler<*>
        get() = paginationInteractor.getAnalyticsScrollHandler()

    fun back() {
        accept(LegacyYUIEvent.Base(LegacyYUIEvent.BACK))
    }

    override fun accept(event: UIEvent) {
        when (event) {
            is BaseUiEvent.Back -> {
                postEvent(YRouteEvent.Back())
            }

            is LegacyYUIEvent.Base -> {
                // Event ids other than BACK and RETRY are ignored. RETRY comes from the fragment's
                // dummy retry button.
                when (event.id) {
                    LegacyYUIEvent.BACK -> {
                        postEvent(YRouteEvent.Back())
                    }
                    LegacyYUIEvent.RETRY -> {
                        reload()
                    }
                }
            }

            is ProductUIEvent.Click.FavoriteProductClick -> {
                toggleFavorite(event)
            }

            is ProductUIEvent.Click.ProductClick -> {
                productClickInteractor.productClick(event.meta)
            }
        }
    }

    /**
     * Two subscriptions are stored. Route events are reposted as they arrive, and item lists are
     * observed on the main scheduler and mapped in handleItems.
     */
    fun init(ip: InteractorParams) {
        val interactorContainer = interactorFactory.get(ip)
        this.interactorContainer = interactorContainer
        set(routeEventsKey, interactorContainer!!.productClickInteractor.getRouteEvents().subscribe { event: RouteEvent ->
            postEvent(event)
        })
        set(uiKey,
            paginationInteractor
                .observe()
                .observeOn(yExecutors.main())
                .subscribe { item -> handleItems(item) })
    }

    override fun loadFirst() {
        // Only loadFirst passes an explicit empty item list; loadNext, reload and start leave
        // items at the state's default.
        postViewState(ProductListState(isLoading = true, items = emptyList()))
        paginationInteractor.loadFirst()
    }

    override fun loadNext() {
        // When the interactor reports pagination stopped, neither a loading state nor a request is
        // issued.
        if (paginationInteractor.stopPagination().not()) {
            postViewState(ProductListState(isLoading = true))
            paginationInteractor.loadNext()
        }
    }

    override fun onCleared() {
        super.onCleared()
        interactorContainer?.clear()
    }

    override fun reload() {
        postViewState(ProductListState(isLoading = true))
        paginationInteractor.reload()
    }

    /**
     * Called by the fragment on every filter emission, and it asks the interactor for last().
     */
    fun start() {
        postViewState(ProductListState(isLoading = true))
        paginationInteractor.last()
    }

    private fun toggleFavorite(event: ProductUIEvent.Click.FavoriteProductClick) {
        // The toggle runs on the work scheduler and reports on main. Success does nothing here,
        // and a failure is posted as an Error event, which the fragment turns into a displayed
        // error.
        val disposable = favoriteService.toggle(event.meta.productId, event.isFavorite)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe({
                // no action on success
            }, {
                postEvent(Error(it))
            })
        set(favoriteKey, disposable)
    }

    /**
     * True only for a list of exactly one EmptyDummyItem. For example, [EmptyDummyItem] gives the
     * dummy state, while [EmptyDummyItem, product] is treated as a normal list.
     */
    private fun isEmptyDummy(items: List<AdapterItem>): Boolean =
        items.size == 1 && items[0] is EmptyDummyItem

    private fun handleItems(items: List<AdapterItem>) {
        if (isEmptyDummy(items)) {
            val emptyDummyItem: EmptyDummyItem = items[0] as EmptyDummyItem
            postViewState(ProductListState(dummy = emptyDummyItem))
        } else {
            postViewState(ProductListState(items = items))
        }
    }
}
