/*
 * Shows a store's product search results in a grid and passes user input to
 * StoreSearchProductsViewModel. The fragment is created with a StoreSearchProductData argument,
 * gives the same bundle to the view model in Init, and reads the filter mode from it to build the
 * app bar. App bar clicks and adapter events are merged into one stream into the view model. View
 * states come back on the main scheduler and are bound piece by piece to the app bar, the list,
 * the empty dummy and the filters view. Route events are not handled here but posted to an
 * activity-scoped show-case view model.
 */
package com.selmetec.youla.store.info.search.presentation.fragment

import android.os.Bundle
import com.selmetec.youla.store.info.search.presentation.model.StoreSearchProductData
import android.os.Build
import android.view.View
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.GridLayoutManager
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.getDpToPx
import com.selmetec.youla.base.utils.ktx.hideSoftKeyboard
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.data.model.filters.ColumnMode
import com.selmetec.youla.views.SideOffsetItemDecoration
import com.selmetec.youla.design.view.recycler.scrolllistener.RvPaginationScrollListener
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.filters.api.presentation.BaseFiltersView
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.HideSoftKeyboard
import com.selmetec.youla.presentation.events.LoadingWithFooter
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.SEARCH
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.SlideUp
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.model.TitleSearchAppBarModel
import com.selmetec.youla.presentation.model.TitleSearchAppBarType
import com.selmetec.youla.presentation.view.TitleSearchAppBar
import com.selmetec.youla.presentation.view.YRecyclerView
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import com.selmetec.youla.store.R
import com.selmetec.youla.store.common.presentation.recycler.StoreSpanSizeLookup
import com.selmetec.youla.store.info.pages.presentation.adapter.AdapterItemStoreProductsCallback
import com.selmetec.youla.store.info.pages.presentation.adapter.StoreProductsAdapter
import com.selmetec.youla.store.info.search.presentation.view_model.StoreSearchProductsViewModel
import com.selmetec.youla.store.info.search.presentation.view_model.StoreSearchProductsViewState
import com.selmetec.youla.store.info.show_case.presentation.model.StoreUIEvent
import com.selmetec.youla.store.info.show_case.presentation.view_model.StoreShowCaseViewState
import io.reactivex.BackpressureStrategy
import java.util.concurrent.Executor
import javax.inject.Inject

/**
 * Stores the data under the class's simple name, the key onViewCreated reads with a non-null
 * assertion, so the fragment must be created through this function.
 */
fun createStoreSearchProductsFragment(data: StoreSearchProductData): StoreSearchProductsFragment {
    return StoreSearchProductsFragment().also { fragment ->
        fragment.arguments = Bundle().apply {
            putParcelable(StoreSearchProductData::class.simpleName, data)
        }
    }
}

class StoreSearchProductsFragment : BaseFragment(R.layout.store_search_products_fragment), Injectable {

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    /**
     * Used by the adapter's differ, so list diffs are computed off the main thread.
     */
    @Inject
    lateinit var workExecutor: Executor

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<StoreSearchProductsViewModel>

    @Inject
    lateinit var showCaseViewModelFactory: ViewModelFactory<BaseVm<StoreShowCaseViewState>>

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Built in onViewCreated from the argument's filter mode; searchBar copies it with the query
     * and mode from each view state.
     */
    private lateinit var initAppBarModel: TitleSearchAppBarModel
    private lateinit var appbarView: TitleSearchAppBar
    private lateinit var recyclerView: YRecyclerView
    private lateinit var scrollMoreListener: RvPaginationScrollListener

    /**
     * Looked up lazily by tag in bindViewState and kept after the first time it is found.
     */
    private var filtersView: BaseFiltersView? = null

    /**
     * The same spacing is applied around every grid item.
     */
    private val itemOffset = getDpToPx(4)

    private lateinit var viewModel: StoreSearchProductsViewModel

    private lateinit var showCaseViewModel: BaseVm<StoreShowCaseViewState>
    private lateinit var adapter: StoreProductsAdapter

    /**
     * The search view model is scoped to this fragment. The show-case view model and the adapter
     * are tied to the activity, so route events reach the activity-wide view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelRequest(viewModelFactory, StoreSearchProductsViewModel::class.java).of(this)

        requireActivity().let { activity ->
            showCaseViewModel =
                ViewModelRequest(showCaseViewModelFactory, @Suppress("UNCHECKED_CAST") (BaseVm::class.java as Class<BaseVm<StoreShowCaseViewState>>)).of(activity)
            adapter = StoreProductsAdapter(
                activity,
                AsyncDifferConfig.Builder(AdapterItemStoreProductsCallback())
                    .setBackgroundThreadExecutor(workExecutor)
                    .build(),
                imageLoader,
            )
        }
    }

    /**
     * Views and the recycler are set up before subscribe, so bound states find the adapter and
     * scroll listener ready, and subscribe runs before Init so the view model's reaction is
     * observed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        appbarView = view.findViewById(R.id.app_bar)

        recyclerView = view.findViewById(R.id.recycler_view)

        initAppBar()
        initRecycler()

        appbarView.applyInsets(sides = InsetsSides.TOP_ONLY)
        recyclerView.recyclerView.applyInsets(sides = InsetsSides.BOTTOM_ONLY)

        subscribe()

        val bundle = requireArguments()
        viewModel.accept(BaseUiEvent.Init(bundle))

        // From API 33 the typed getParcelable is used, and older versions fall back to the
        // deprecated untyped call; both assert the argument exists.
        val filterMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(
                StoreSearchProductData::class.simpleName,
                StoreSearchProductData::class.java
            )!!
        } else {
            @Suppress("deprecation")
            bundle.getParcelable<StoreSearchProductData>(StoreSearchProductData::class.simpleName)!!
        }.filterMode

        // Maps the search menu item to the SEARCH action and hides the filters button.
        initAppBarModel = TitleSearchAppBarModel(
            mode = filterMode,
            menu = R.menu.store_search_product_menu,
            menuToActionMap = mapOf(R.id.store_menu_search to SEARCH),
            filtersVisible = false
        )

        appbarView.update(initAppBarModel)
    }

    /**
     * The adapter outlives the view, so it is detached here to stop the old RecyclerView being
     * kept through it.
     */
    override fun onDestroyView() {
        recyclerView.recyclerView.adapter = null
        super.onDestroyView()
    }

    private fun initAppBar() {
        appbarView.unlockElevation()
    }

    /**
     * Pull-to-refresh stays disabled, and a refresh can start only from the dummy button.
     */
    private fun initRecycler() {
        recyclerView.setRefreshingEnabled(false)
        // The span lookup asks the adapter how many of the tile-mode columns each item takes.
        val layoutManager = GridLayoutManager(context, ColumnMode.TILE.columnsCount).apply {
            spanSizeLookup = StoreSpanSizeLookup(adapter)
        }
        recyclerView.recyclerView.addItemDecoration(
            SideOffsetItemDecoration(itemOffset, ::isOffsetExcluded)
        )

        recyclerView.recyclerView.setClipToPadding(false)

        recyclerView.setLayoutManager(layoutManager)

        // The dummy's button sends a Refresh event to the view model.
        recyclerView.setDummyButtonListener(View.OnClickListener { onDummyButtonClick(it) })

        // Reaching the end of the list sends LoadMore, and bindViewState resets the listener each
        // time new products arrive.
        val listener = RvPaginationScrollListener(5)
        listener.setOnLoadMoreListener { onLoadMore() }
        scrollMoreListener = listener
        recyclerView.recyclerView.addOnScrollListener(scrollMoreListener)
        recyclerView.setAdapter(adapter)
    }

    /**
     * Returns false for every position, so no item is excluded from the side offset.
     */
    private fun isOffsetExcluded(position: Int): Boolean {
        return false
    }

    private fun subscribe() {
        // App bar clicks keep only the latest value under backpressure and share one path into the
        // view model with the adapter events.
        disposables += appbarView.clicks()
            .toFlowable(BackpressureStrategy.LATEST)
            .mergeWith(adapter.events)
            .subscribe { viewModel.accept(it) }
        disposables += viewModel.viewStates
            .observeOn(schedulersFactory.main)
            .subscribe { vs -> bindViewState(vs) }
        // Route events are handed to the show-case view model instead of being handled here.
        disposables += viewModel.getRouteEvents()
            .subscribe { postRouteEvent(it) }
        disposables += viewModel.getServiceEvents()
            .subscribe { handleService(it) }
    }

    /**
     * Each part of the state is applied only when it is present, so a state with only a query
     * changes only the app bar.
     */
    private fun bindViewState(viewState: StoreSearchProductsViewState) {
        viewState.doOnQuery { query, mode -> searchBar(query, mode) }
        viewState.doIfEmpty { emptyData -> showEmpty(emptyData) }
        // New products replace the list, re-arm pagination and hide any dummy shown before.
        viewState.doIfProducts { products ->
            adapter.items = products
            scrollMoreListener.reset()
            recyclerView.hideDummy()
        }
        // If the filter fragment is not attached yet, this update is skipped and the lookup runs
        // again on the next filter state.
        viewState.doIfFilterChange { filter ->
            // Обновляем фильтр
            if (filtersView == null) {
                filtersView = childFragmentManager.findFragmentByTag("search_fast_filter") as? BaseFiltersView
            }
            filtersView?.update(filter)
        }
    }

    private fun searchBar(query: String, mode: TitleSearchAppBarType) {
        appbarView.update(
            initAppBarModel.copy(mode = mode, text = query)
        )
    }

    private fun showEmpty(emptyDummyItem: EmptyDummyItem) {
        showDummy(emptyDummyItem)
    }

    /**
     * Any service event not listed here is ignored.
     */
    private fun handleService(event: ServiceEvent) {
        when (event) {
            is SlideUp -> recyclerView.recyclerView.scrollToPosition(0)
            is Error -> displayError(event.throwable)
            is HideSoftKeyboard -> hideSoftKeyboard()
            is LoadingWithFooter -> setBottomLoading(event.loadingBottom)
        }
    }

    private fun setBottomLoading(loadingBottom: Boolean) {
        recyclerView.setLoadingBottom(loadingBottom)
    }

    private fun postRouteEvent(event: RouteEvent) {
        showCaseViewModel.postEvent(event)
    }

    private fun onRefresh() {
        viewModel.accept(StoreUIEvent.Refresh())
    }

    private fun onLoadMore() {
        viewModel.accept(BaseUiEvent.LoadMore())
    }

    private fun onDummyButtonClick(v: View) {
        onRefresh()
    }

    /**
     * Clears the adapter so the dummy is the only thing shown, and keeps refreshing disabled.
     */
    private fun showDummy(emptyDummyItem: EmptyDummyItem) {
        recyclerView.setRefreshingEnabled(false)
        recyclerView.showDummy(emptyDummyItem)
        adapter.items = emptyList()
    }
}
