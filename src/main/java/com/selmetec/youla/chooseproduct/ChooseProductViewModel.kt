/*
 * Drives a paged list of products to pick from, reacting to UI events delivered through accept.
 * Each event changes a private ViewState, and every change is published through a
 * BehaviorProcessor, so any new subscriber gets the latest state. List changes also go out as
 * one-shot effects (a DiffUtil result or a full reset), and navigation goes out as route events.
 * loadProducts runs the request on the work scheduler, maps entities to list items, and on the
 * main scheduler either appends the page or shows a dummy or error item. The first
 * ChooseProductActivityCreated must come before paging events, since it sets the type that picks
 * the request.
 */
package com.selmetec.youla.chooseproduct

import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.DiffUtil

import com.selmetec.youla.R
import com.selmetec.youla.adapters.EmptyDummyItem
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.api.ProductsApi
import com.selmetec.youla.feed.mapper.ProductsBaseDiff
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.ErrorItem
import com.selmetec.youla.models.RouteEvent
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.models.YAdapterItemFactory
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.product.GetProductsRequest
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.TypeFormatter
import com.selmetec.youla.utils.rx.isNullOrDisposed
import com.selmetec.youla.utils.rx.SchedulersFactory

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor

import javax.inject.Inject

class ChooseProductViewModel @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val schedulersFactory: SchedulersFactory,
    private val adapterItemFactory: YAdapterItemFactory,
    private val productsApi: ProductsApi,
    private val accountManager: YAccountManager
) : ViewModel(), Consumer<UIEvent> {
    /**
     * Holds the in-flight request. LOAD_MORE and RETRY start a load only when this is null or
     * disposed, so at most one of them runs at a time.
     */
    private var loadProductsDisposable: Disposable? = null
    /**
     * State replays its latest value to late subscribers. Effects and route events are
     * PublishProcessors, so only current subscribers receive them.
     */
    private val viewStatePublisher: BehaviorProcessor<ViewState> = BehaviorProcessor.create()
    private val viewEffectsPublisher: PublishProcessor<ChooseProductsViewEffect> =
        PublishProcessor.create()
    private val routeEventsPublisher: PublishProcessor<RouteEvent> = PublishProcessor.create()
    /**
     * Replaced only through updateViewStateAndPost, which keeps it and the published value in
     * step.
     */
    private var viewState: ViewState = ViewState()
    private val mapper: Mapper = Mapper(resourceProvider)

    /**
     * Zero-based page sent with the request. REFRESH resets it to 0 and LOAD_MORE increments it
     * before loading.
     */
    private var page: Int = 0

    val viewStateFlowable: Flowable<ViewState> get() = viewStatePublisher
    val viewEffects: Flowable<ChooseProductsViewEffect> get() = viewEffectsPublisher
    val routeEvent: Flowable<RouteEvent> get() = routeEventsPublisher

    private val emptyDummy: EmptyDummyItem by lazy {
        EmptyDummyItem(
            R.drawable.pic_items,
            "",
            resourceProvider.getString(R.string.no_active_ads)
        )
    }

    /**
     * Null until the first creation event. Any value other than MY_ACTIVE_PRODUCTS loads an empty
     * list, which on page 0 shows the empty dummy.
     */
    private var type: ChooseProductType? = null

    override fun onCleared() {
        super.onCleared()
        // Stops the pending request so its callbacks do not touch state after clearing.
        loadProductsDisposable?.dispose()
    }

    override fun accept(t: UIEvent) {
        when (t) {
            is YUIEvent.ChooseProductActivityCreated -> {
                // Only the first creation event sets the type and starts loading. Later ones, such
                // as after the activity is recreated, just re-emit the current state.
                if (type == null) {
                    type = t.type
                    loadProducts()
                }
                postViewState()
            }
            is YUIEvent.Click.ChooseProductClick -> {
                postRouteEvent(
                    RouteEvent.ChooseProductResult(
                        t.chooseProductItem.id,
                        t.chooseProductItem.name,
                        t.chooseProductItem.picUrl
                    )
                )
            }
            is YUIEvent.Base -> {
                when (t.id) {
                    YUIEvent.CLOSE -> { postRouteEvent(RouteEvent.Close()) }
                    YUIEvent.LOAD_MORE -> {
                        // Paging pauses while the list ends in an error item, so a failed page is
                        // not skipped. RETRY then reloads the same page number.
                        if (loadProductsDisposable.isNullOrDisposed() && !isLastItemIsError()) {
                            page++
                            loadProducts()
                        }
                    }
                    YUIEvent.RETRY -> {
                        if (loadProductsDisposable.isNullOrDisposed()) {
                            loadProducts()
                        }
                    }
                    YUIEvent.REFRESH -> {
                        page = 0
                        // Clearing the data and sending DataSetChanged resets the adapter without
                        // a diff before page 0 is fetched again.
                        updateViewStateAndPost(viewState.copy(data = emptyList()))
                        postViewEffect(ChooseProductsViewEffect.DataSetChanged())
                        loadProducts()
                    }
                }
            }
        }
    }

    private fun loadProducts() {
        // Loading is flagged before the request is built, so the view shows progress even for the
        // immediate empty Single.
        updateViewStateAndPost(viewState.copy(isLoading = true))

        val call = when (type) {
            ChooseProductType.MY_ACTIVE_PRODUCTS -> {
                // Requests 30 items for the current account, with inactive products excluded.
                val userId = accountManager.userId
                productsApi.loadUserProducts(
                    GetProductsRequest(page, 30, true, userId, userId, showInactive = false)
                )
            }
            else -> Single.just(emptyList<ProductEntity>())
        }.map { items ->
            val list = ArrayList<YAdapterItem.ChooseProductItem>(items.size)
            items.forEach { item ->
                list.add(mapper.map(item))
            }
            list
        }

        // Any previous request is disposed first, so a REFRESH during a page load drops the older
        // result.
        loadProductsDisposable?.dispose()
        loadProductsDisposable = call
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe(
                { newItems ->
                    if (newItems.isEmpty() && page == 0) {
                        updateViewStateAndPost(
                            viewState.copy(
                                isLoading = false,
                                dummy = emptyDummy
                            )
                        )
                    } else {
                        val currentItems = viewState.data.toMutableList()
                        // Drop the trailing error item before appending the new page
                        if (isLastItemIsError()) {
                            currentItems.removeAt(currentItems.size - 1)
                        }
                        currentItems.addAll(newItems)
                        // The old list is captured before the state swap so the diff compares the
                        // two lists. For example, 30 items plus an error row become 60 items: one
                        // removal and 30 insertions.
                        val oldData = viewState.data
                        updateViewStateAndPost(
                            viewState.copy(
                                isLoading = false,
                                data = currentItems,
                                dummy = null
                            )
                        )
                        postViewEffect(
                            ChooseProductsViewEffect.ApplyDiff(
                                DiffUtil.calculateDiff(ProductsBaseDiff(oldData, currentItems))
                            )
                        )
                    }
                },
                { e ->
                    if (page == 0) {
                        updateViewStateAndPost(
                            viewState.copy(
                                isLoading = false,
                                dummy = adapterItemFactory.getEmptyItem(e)
                            )
                        )
                    } else {
                        // At most one error row is kept at the end. If one is already there, only
                        // the loading flag is cleared.
                        if (!isLastItemIsError()) {
                            val list = viewState.data.toMutableList()
                            list.add(adapterItemFactory.getErrorItem(e))
                            val oldData = viewState.data
                            updateViewStateAndPost(
                                viewState.copy(
                                    isLoading = false,
                                    data = list
                                )
                            )
                            postViewEffect(
                                ChooseProductsViewEffect.ApplyDiff(
                                    DiffUtil.calculateDiff(ProductsBaseDiff(oldData, list))
                                )
                            )
                        } else {
                            updateViewStateAndPost(
                                viewState.copy(
                                    isLoading = false
                                )
                            )
                        }
                    }
                }
            )
    }

    private fun updateViewStateAndPost(newState: ViewState) {
        // Data-class equality skips emitting when nothing changed. For example, copying isLoading
        // = false onto a state that already has it posts nothing.
        if (newState != viewState) {
            viewState = newState
            postViewState()
        }
    }

    private fun postViewState() {
        viewStatePublisher.onNext(viewState)
    }

    private fun postViewEffect(effect: ChooseProductsViewEffect) {
        viewEffectsPublisher.onNext(effect)
    }

    private fun postRouteEvent(routeEvent: RouteEvent) {
        routeEventsPublisher.onNext(routeEvent)
    }

    private fun isLastItemIsError(): Boolean {
        // An empty list gives null here, and `null is ErrorItem` is false.
        return viewState.data.takeIf { it.isNotEmpty() }?.last() is ErrorItem
    }

    /**
     * Turns a ProductEntity into a list row, using strings fetched once when the Mapper is
     * created.
     */
    private class Mapper(private val resourceProvider: ResourceProvider) {
        fun map(p: ProductEntity): YAdapterItem.ChooseProductItem =
            YAdapterItem.ChooseProductItem(
                p.id,
                p.name,
                p.firstImgUrl,
                TypeFormatter.formatCost(free, rub, p.discountedPrice.toDouble()),
                TypeFormatter.formatCost(free, rub, p.price.toDouble()),
                p.discount.discountStringOrEmpty()
            )

        /**
         * Zero or negative discounts give an empty string. A discount of 15 fills 15 into the
         * discount_percent format.
         */
        private fun Int.discountStringOrEmpty(): String =
            if (this > 0) {
                String.format(discountAndPercent, this)
            } else {
                ""
            }

        private val rub: String = resourceProvider.getString(R.string.roubles_short)
        private val free: String = resourceProvider.getString(R.string.free)
        private val discountAndPercent: String = resourceProvider.getString(R.string.discount_percent)
    }

    /**
     * Equality over all three fields decides whether a new state is published.
     */
    data class ViewState(
        val isLoading: Boolean = false,
        val data: List<AdapterItem> = emptyList(),
        val dummy: EmptyDummyItem? = null
    )

    /**
     * One-shot list updates: ApplyDiff carries a precomputed diff for incremental changes, and
     * DataSetChanged follows REFRESH's clearing of the list.
     */
    sealed class ChooseProductsViewEffect {
        data class ApplyDiff(val diffResult: DiffUtil.DiffResult) : ChooseProductsViewEffect()
        class DataSetChanged : ChooseProductsViewEffect()
    }
}
