/*
 * Shows recommended products in a two-column grid. onCreate builds the toolbar, grid layout and
 * adapter, gets the view model, subscribes, then starts loading. subscribe splits the view model's
 * states: non-data states go to the main scheduler and drive the full-screen loader and the dummy
 * view, while data states first get a DiffUtil result against the adapter's current items and then
 * pass through transform(schedulersFactory). Adapter events go back to the view model, route
 * events open a product screen, and onDestroy releases the view model.
 */
package com.selmetec.youla.recommended_list.presentation

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.selmetec.youla.R
import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.feed.adapter.ProductListAdapter
import com.selmetec.youla.feed.mapper.ProductsBaseDiff
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.models.RouteEvent
import com.selmetec.youla.recommended_list.domain.RecommendedProductsInteractor
import com.selmetec.youla.recommended_list.presentation.view_models.RecommendedProductsState
import com.selmetec.youla.recommended_list.presentation.view_models.RecommendedProductsViewModel
import com.selmetec.youla.utils.ViewModelRequest
import com.selmetec.youla.utils.ViewType
import com.selmetec.youla.utils.ktx.uniqueLazyKey
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform
import com.selmetec.youla.views.NpaGridLayoutManager
import com.selmetec.youla.views.TintToolbar
import com.selmetec.youla.presentation.view.YRecyclerView
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class RecommendedProductsActivity : BaseActivity(), HasAndroidInjector {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<RecommendedProductsViewModel>

    @Inject
    lateinit var interactor: RecommendedProductsInteractor

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    @Inject
    lateinit var imageLoader: ImageLoaderProvider

    lateinit var recyclerView: YRecyclerView
    lateinit var toolbar: TintToolbar

    private val curColumnCount = 2
    /**
     * Key under which the adapter-events subscription is registered with addDisposable.
     */
    private val clickKey by uniqueLazyKey()

    private lateinit var viewModel: RecommendedProductsViewModel
    private lateinit var layoutManager: GridLayoutManager
    private lateinit var adapter: ProductListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_recommended_products)

        toolbar = findViewById(R.id.toolbar)
        recyclerView = findViewById(R.id.recycler_view)

        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.setTitle(R.string.recommended_products_title)
        recyclerView.setRefreshingEnabled(false)

        // The lookup reads adapter and layoutManager only when the grid asks for span sizes, so
        // assigning adapter on the next line is early enough.
        layoutManager = NpaGridLayoutManager(this, curColumnCount).apply {
            spanSizeLookup = spanSizeLookup()
        }
        adapter = ProductListAdapter(LayoutInflater.from(this), imageLoader)

        recyclerView.setDummyTopMargin(R.dimen.empty_margin)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter

        // The view model must exist before subscribe reads its streams, and subscribe runs before
        // startLoad so the subscriptions are in place when loading begins.
        viewModel = ViewModelRequest(viewModelFactory, RecommendedProductsViewModel::class.java).of(this)

        subscribe()
        viewModel.startLoad()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released after super.onDestroy, once the disposables from subscribe have been handed to
        // addDisposable.
        viewModel.release()
    }

    private fun subscribe() {
        val fullScreenObservable = viewModel.states
                .filter { !it.isDataState }
                .observeOn(schedulersFactory.main)

        val dataObservable = viewModel.states
                .filter { it.isDataState }
                .map { calculateDiff(it) }
                .transform(schedulersFactory)

        // Every merged state updates the loading flag; the dummy branch shows the state's error
        // and the diff branch applies new items.
        val disposable = fullScreenObservable.mergeWith(dataObservable)
                .subscribe {
                    showFullScreenLoading(it.isLoading)

                    it.doIfDummy {
                        recyclerView.showDummy(it.error)
                    }
                    it.doIfDataDiff {
                        updateItems(it)
                    }
                }

        addDisposable(disposable)

        addDisposable(clickKey, adapter.events
                .subscribe { event ->
                    viewModel.handleEvent(event)
                })

        // Each route event is cast to RouteEvent.ProductScreen, and its intent is executed with
        // this activity.
        val routeDisposable = viewModel.routeEvents
                .subscribe { (it as RouteEvent.ProductScreen).intent.execute(this) }

        addDisposable(routeDisposable)
    }

    /**
     * Null item lists on either side count as empty, and moves are not detected. For example, an
     * empty adapter and a state with 10 items give a diff of 10 insertions. The returned state
     * keeps only items and diff.
     */
    private fun calculateDiff(state: RecommendedProductsState): RecommendedProductsState {
        val oldItems = adapter.items ?: emptyList()
        val newItems = state.items ?: emptyList()
        val diff = ProductsBaseDiff(oldItems, newItems)
        return RecommendedProductsState(items = state.items, diff = DiffUtil.calculateDiff(diff, false))
    }

    /**
     * Items are replaced before the diff is dispatched, so the change notifications match the new
     * list. With a null diff, the items change but no notification is sent.
     */
    fun updateItems(state: RecommendedProductsState) {
        recyclerView.hideDummy()
        adapter.items = state.items
        state.diff?.dispatchUpdatesTo(adapter)
    }

    private fun spanSizeLookup(): GridLayoutManager.SpanSizeLookup {
        return object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Positions outside the adapter, or an empty adapter, get the full row of
                // spanCount (2).
                if (position < 0 || adapter.itemCount == 0 || position >= adapter.itemCount) {
                    return layoutManager.spanCount
                }
                // error and empty placeholders take the full row
                val viewType = adapter.getItemViewType(position)
                // An error view at position 0 spans 2 columns, while each product spans 1, so
                // products sit two per row.
                return if (viewType == ViewType.ERROR || viewType == ViewType.EMPTY)
                    layoutManager.spanCount
                else
                    1
            }
        }
    }

}
