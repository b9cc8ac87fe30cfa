/*
 * Shows a store's product search results in a grid, passing user input to a view model and drawing
 * the states it emits. onCreate gets the view model for the host activity and builds the adapter,
 * whose item differences are computed on the injected executor. onViewCreated wires up the views,
 * paging and subscriptions, then sends an Init event with the fragment arguments. App bar clicks
 * and adapter events are merged into one stream that the view model consumes. Its states update
 * the app bar query, the empty dummy, the product list and the fast filters child fragment, and a
 * SlideUp service event scrolls back to the top.
 */
package com.selmetec.youla.store.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.selmetec.youla.adapters.EmptyDummyItem
import com.selmetec.youla.views.SideOffsetItemDecoration
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.filters.presentation.BaseFiltersView
import com.selmetec.youla.fragments.BaseFragment
import com.selmetec.youla.models.ServiceEvent
import com.selmetec.youla.models.TitleSearchAppBarModel
import com.selmetec.youla.models.YServiceEvent
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.models.filters.ColumnMode
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.store.R
import com.selmetec.youla.store.domain.router.FRAGMENT_SEARCH_FAST_FILTER
import com.selmetec.youla.store.presentation.adapter.AdapterItemStoreProductsCallback
import com.selmetec.youla.store.presentation.adapter.StoreProductsAdapter
import com.selmetec.youla.store.presentation.models.StoreUIEvent
import com.selmetec.youla.store.presentation.recycler.StoreSpanSizeLookup
import com.selmetec.youla.store.presentation.view_model.StoreSearchProductsViewModel
import com.selmetec.youla.utils.ViewModelRequest
import com.selmetec.youla.utils.getDpToPx
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.design.view.recycler.scrolllistener.PaginationScrollListener
import com.selmetec.youla.views.TitleSearchAppBar
import com.selmetec.youla.presentation.view.YRecyclerView

import io.reactivex.BackpressureStrategy

import java.util.concurrent.Executor

import javax.inject.Inject

class StoreSearchProductsFragment : BaseFragment(), Injectable {
    /**
     * Computed when the fragment is constructed: 4 dp converted to pixels, used as the side offset
     * of every grid item.
     */
    private val sideMargin = getDpToPx(4)

    @Inject
    lateinit var imageLoaderProvider: ImageLoaderProvider

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<StoreSearchProductsViewModel>

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    @Inject
    lateinit var workExecutor: Executor

    private lateinit var viewModel: StoreSearchProductsViewModel

    private lateinit var appbarView: TitleSearchAppBar
    var fastFiltersView: BaseFiltersView? = null
    private lateinit var recyclerView: YRecyclerView

    private lateinit var adapter: StoreProductsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Requested against the activity rather than the fragment, and throws if the fragment is
        // not attached yet.
        viewModel = ViewModelRequest(viewModelFactory, StoreSearchProductsViewModel::class.java)
            .of(activity!!)

        // List diffs run on workExecutor instead of the default background executor.
        val diffUtilConfig = AsyncDifferConfig.Builder(AdapterItemStoreProductsCallback())
            .setBackgroundThreadExecutor(workExecutor)
            .build()

        adapter = StoreProductsAdapter(activity!!, diffUtilConfig, imageLoaderProvider)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.store_search_products_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appbarView = view.findViewById(R.id.app_bar)
        recyclerView = view.findViewById(R.id.recycler_view)

        appbarView.unlockElevation()
        recyclerView.setRefreshingEnabled(false)

        val layoutManager = GridLayoutManager(context, ColumnMode.TILE.columnsCount)
        // The column count comes from ColumnMode.TILE, and StoreSpanSizeLookup decides how many of
        // those columns each adapter item spans.
        layoutManager.spanSizeLookup = StoreSpanSizeLookup(adapter)

        // no item is excluded from the side offsets
        recyclerView.recyclerView.addItemDecoration(
            SideOffsetItemDecoration(sideMargin) { false }
        )

        recyclerView.layoutManager = layoutManager
        recyclerView.setDummyButtonListener(View.OnClickListener { onRefresh() })
        // The cast requires the inner list's layout manager to be a LinearLayoutManager, which the
        // GridLayoutManager set above is.
        recyclerView.recyclerView.addOnScrollListener(object : PaginationScrollListener(recyclerView.recyclerView.layoutManager as LinearLayoutManager) {
            override fun onLoadMore() {
                viewModel.accept(StoreUIEvent.LoadMoreProducts())
            }
        })
        recyclerView.setAdapter(adapter)

        // Subscriptions are attached before Init is sent, so states produced in response to Init
        // already have an observer; arguments!! throws if the fragment has no arguments.
        subscribe()
        viewModel.accept(BaseUiEvent.Init(arguments!!))
    }

    private fun subscribe() {
        // With LATEST, only the newest click is kept if the view model falls behind; the merged
        // stream is consumed directly by the view model.
        this += appbarView.clicks()
            .toFlowable(BackpressureStrategy.LATEST)
            .mergeWith(adapter.events)
            .subscribe(viewModel)

        this += viewModel.getStates()
            .observeOn(schedulersFactory.main)
            .subscribe {
                it.doOnQuery { query ->
                    appbarView.update(TitleSearchAppBarModel(8, text = query))
                }
                it.doIfEmpty { emptyModel ->
                    showEmpty(emptyModel)
                }
                it.doIfProducts { items ->
                    adapter.setItems(items)
                    // New items are applied before the dummy is hidden, so an empty placeholder is
                    // not left over the list.
                    recyclerView.hideDummy()
                }
                it.doIfFilterChange { filter ->
                    // the fast filters fragment is looked up lazily on the first filter change
                    if (fastFiltersView == null) {
                        // as? yields null when no fragment has this tag or it has another type;
                        // the update is then skipped and the lookup is retried on the next filter
                        // change.
                        fastFiltersView = childFragmentManager.findFragmentByTag(FRAGMENT_SEARCH_FAST_FILTER) as? BaseFiltersView
                    }
                    fastFiltersView?.update(filter)
                }
            }

        this += viewModel
            .serviceEvents
            .subscribe(this::handleService)
    }

    fun showEmpty(item: EmptyDummyItem) {
        recyclerView.setRefreshingEnabled(false)
        recyclerView.showDummy(item)

        // Clearing the adapter keeps earlier products from showing behind the dummy.
        adapter.clear()
    }

    private fun onRefresh() {
        viewModel.accept(StoreUIEvent.Refresh())
    }

    private fun handleService(event: ServiceEvent) {
        when (event) {
            is YServiceEvent.SlideUp -> recyclerView.recyclerView.scrollToPosition(0)
        }
    }

    override fun onDestroyView() {
        // The adapter is created in onCreate and outlives the view, so it is detached here to stop
        // it holding the destroyed RecyclerView.
        recyclerView.recyclerView.adapter = null
        super.onDestroyView()
    }
}
