/*
 * Drives the product chooser screen: it loads the current user's products page by page, turns UI
 * events into analytics calls and route events, and publishes a ChooseProductViewState. Events
 * arrive through accept. The activity-created event stores the input data once and starts the
 * first load, and later LoadMore, Refresh and Retry events reuse that data. loadProducts gets a
 * repository from the factory, maps the results into chooser items and merges them into state
 * through setState, which posts only on a real change. The page number, state, input data and
 * running subscription are mutable fields shared by these paths, and results are applied on the
 * main scheduler.
 */
package com.selmetec.youla.choose_product

import com.selmetec.youla.adapters.EmptyDummyItem
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.base.design.R as BaseResources
import com.selmetec.youla.choose_product.adapter.ChooseProductHeaderAdapterItem
import com.selmetec.youla.choose_product.adapter.ChooseProductItem
import com.selmetec.youla.choose_product.adapter.ChooseProductSimpleHeaderAdapterItem
import com.selmetec.youla.choose_product.contract.ChooseProductActivityResult
import com.selmetec.youla.choose_product.contract.ChooseProductInputData
import com.selmetec.youla.choose_product.contract.ChooseProductType
import com.selmetec.youla.choose_product.contract.ChooseProductsAnalytics
import com.selmetec.youla.choose_product.contract.api.ChooseProductRepositoryFactory
import com.selmetec.youla.choose_product.events.ChooseProductRouteEvent
import com.selmetec.youla.choose_product.events.ChooseProductUiEvent
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.BaseRouteEvent
import com.selmetec.youla.models.ErrorItem
import com.selmetec.youla.models.YAdapterItemFactory
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.product.GetProductsRequest
import com.selmetec.youla.providers.CurrentUserInfoProvider
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.getDpToPx
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.isNullOrDisposed
import com.selmetec.youla.presentation.viewmodel.BaseVm
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class ChooseProductViewModel @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val schedulersFactory: SchedulersFactory,
    private val adapterItemFactory: YAdapterItemFactory,
    private val repositoryFactory: ChooseProductRepositoryFactory,
    private val currentUserInfoProvider: CurrentUserInfoProvider,
    private val analytics: ChooseProductsAnalytics,
    private val mapper: ProductEntityToChooseProductItemMapper
) : BaseVm<ChooseProductViewState>() {

    /**
     * Zero-based page sent with each request; LoadMore increments it and Refresh resets it to 0.
     * Page 0 decides whether an empty or failed result shows a full-screen dummy.
     */
    private var page: Int = 0

    /**
     * Last state applied through setState; every update is a copy of it.
     */
    private var state = ChooseProductViewState()
    private var inputData: ChooseProductInputData? = null
    /**
     * Subscription of the current load. A null or disposed value means no load is running, which
     * LoadMore and Retry check before starting another.
     */
    private var loadDisposable: Disposable? = null

    /**
     * Built lazily because it needs a resource string; the title is left blank.
     */
    private val emptyItem by lazy {
        EmptyDummyItem(
            imageRes = BaseResources.drawable.pic_items,
            title = "",
            description = resourceProvider.getString(R.string.no_active_ads)
        )
    }

    override fun accept(event: UIEvent) {
        when (event) {
            is ChooseProductUiEvent.ChooseProductActivityCreated -> {
                // Input data is taken only from the first creation event, so a later creation
                // event keeps the stored data and triggers no reload.
                if (this.inputData == null) {
                    this.inputData = event.inputData
                    loadProducts()
                }
                // Posts the current state directly, because setState would skip an unchanged state
                // and a newly created view still needs one.
                postViewState(state)
                analytics.promotionProductScreenShow(inputData?.type)
            }
            is ChooseProductUiEvent.ChooseProductClick -> {
                analytics.promotionProductCardClick(event.chooseProductItem.id, inputData?.type)
                // In active-seller mode the selection is routed to promotion with an ACTIVE_SELLER
                // source. Otherwise the same product fields are returned as a plain chooser result
                // with no source.
                if (isActiveSellerMode()) {
                    postEvent(
                        ChooseProductRouteEvent.PromoteActiveSellerProduct(
                            result = ChooseProductActivityResult(
                                category = event.chooseProductItem.category,
                                subCategory = event.chooseProductItem.subCategory,
                                productId = event.chooseProductItem.id,
                                productName = event.chooseProductItem.name,
                                productImg = event.chooseProductItem.picUrl,
                                productPrice = event.chooseProductItem.price,
                                source = Source(Source.Screen.ACTIVE_SELLER)
                            )
                        )
                    )
                } else {
                    postEvent(
                        ChooseProductRouteEvent.ChooseProductResult(
                            result = ChooseProductActivityResult(
                                category = event.chooseProductItem.category,
                                subCategory = event.chooseProductItem.subCategory,
                                productId = event.chooseProductItem.id,
                                productName = event.chooseProductItem.name,
                                productImg = event.chooseProductItem.picUrl,
                                productPrice = event.chooseProductItem.price
                            )
                        )
                    )
                }
            }
            is ChooseProductUiEvent.CreateProduct -> {
                postEvent(ChooseProductRouteEvent.CreateProduct())
                analytics.clickCreateProductButton()
            }
            is BaseUiEvent.Back -> postEvent(BaseRouteEvent.Close())
            is BaseUiEvent.LoadMore -> {
                // Skips paging while a load is running or while the list ends in an error item.
                // The error item stays until Retry's load succeeds.
                if (loadDisposable.isNullOrDisposed() && !hasErrorItem()) {
                    page++
                    loadProducts()
                }
            }
            is BaseUiEvent.Refresh -> {
                // Clears loaded items before reloading, so buildItems starts from an empty list
                // and adds the header again.
                page = 0
                setState(state.copy(data = emptyList()))
                loadProducts()
            }
            is BaseUiEvent.Retry -> {
                // Reloads the same page number, because a failed attempt does not roll the page
                // back.
                if (loadDisposable.isNullOrDisposed()) {
                    loadProducts()
                }
            }
        }
    }

    private fun loadProducts() {
        // Marks loading. The create button is shown and the 72 dp bottom padding is applied only
        // in active-seller mode; otherwise the padding is 0.
        setState(
            state.copy(
                isLoading = true,
                isCreateProductBtnVisible = isActiveSellerMode(),
                recyclerBottomPadding = if (isActiveSellerMode()) {
                    72.getDpToPx()
                } else {
                    0
                }
            )
        )
        // Owner and target user are both the current user's id, and the input data is passed along
        // with the request.
        val activeProducts = repositoryFactory.getRepository(inputData)
            .getActiveProducts(
                GetProductsRequest(
                    page = page,
                    30,
                    true,
                    ownerId = currentUserInfoProvider.getUserId(),
                    targetUser = currentUserInfoProvider.getUserId()
                ),
                inputData
            )
        // Disposes any earlier load first so that only the latest request updates state. For
        // example, a Refresh during a page-2 load drops the page-2 result.
        loadDisposable?.dispose()
        loadDisposable = activeProducts
            .map { items -> items.map(mapper::map) }
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe(
                { items ->
                    if (items.isEmpty() && page == 0) {
                        // An empty first page shows the empty dummy and leaves data as it is,
                        // which is the empty list after a Refresh or on the first load.
                        setState(
                            state.copy(
                                isLoading = false,
                                dummy = getEmptyItem()
                            )
                        )
                    } else {
                        // A non-empty page, or an empty later page, goes through buildItems and
                        // clears the dummy. An empty later page only drops a trailing error item.
                        setState(
                            state.copy(
                                isLoading = false,
                                data = buildItems(items),
                                dummy = null
                            )
                        )
                    }
                },
                { error ->
                    if (page == 0) {
                        // A first-page failure shows a dummy that the item factory builds from the
                        // error.
                        setState(
                            state.copy(
                                isLoading = false,
                                dummy = adapterItemFactory.getEmptyItem(error)
                            )
                        )
                    } else {
                        // For later pages the error is appended as a trailing item at most once.
                        // That trailing ErrorItem is what blocks LoadMore until a load succeeds.
                        if (!hasErrorItem()) {
                            val oldItems = state.data.toMutableList()
                            oldItems.add(adapterItemFactory.getErrorItem(error))
                            setState(
                                state.copy(
                                    isLoading = false,
                                    data = oldItems
                                )
                            )
                        } else {
                            // An error item is already shown, so only the loading flag is cleared.
                            setState(
                                state.copy(
                                    isLoading = false
                                )
                            )
                        }
                    }
                }
            )
    }

    /**
     * Appends a page to the current items: it drops a trailing error item, inserts the header at
     * position 0 only if the list is then empty, and adds the new items. For example, a first load
     * of 3 items with a header gives 4 items, and a next page of 3 gives 7.
     */
    private fun buildItems(items: List<ChooseProductItem>): List<AdapterItem> {
        val oldItems = state.data.toMutableList()
        if (hasErrorItem()) {
            oldItems.removeLast()
        }

        // With a title, the header item carries both title and subtitle; without one, a simple
        // header with only the subtitle is used.
        inputData?.header?.takeIf { oldItems.isEmpty() }?.let { header ->
            if (header.title != null) {
                oldItems.add(0, ChooseProductHeaderAdapterItem(header.title, header.subtitle))
            } else {
                oldItems.add(0, ChooseProductSimpleHeaderAdapterItem(header.subtitle))
            }

        }
        oldItems.addAll(items)
        return oldItems
    }

    /**
     * True when the last list item is an ErrorItem, meaning a later-page load failed and no load
     * has succeeded since.
     */
    private fun hasErrorItem() = state.data.lastOrNull() is ErrorItem

    /**
     * Gives this method its own JVM name so its signature stays distinct from any accessor
     * generated for emptyItem.
     */
    @JvmName("getEmptyItemCall")
    private fun getEmptyItem(): EmptyDummyItem = emptyItem

    /**
     * Posts only when the new state differs by data-class equality, so identical updates cause no
     * extra render.
     */
    private fun setState(newState: ChooseProductViewState) {
        if (newState != state) {
            state = newState
            postViewState(state)
        }
    }

    /**
     * Only MY_ACTIVE_SELLER_PRODUCTS counts as active-seller mode; null input data does not.
     */
    private fun isActiveSellerMode() = inputData?.type == ChooseProductType.MY_ACTIVE_SELLER_PRODUCTS

    override fun onCleared() {
        super.onCleared()
        // Disposes any running load so its callbacks no longer update state after the ViewModel is
        // cleared.
        loadDisposable?.dispose()
    }
}
