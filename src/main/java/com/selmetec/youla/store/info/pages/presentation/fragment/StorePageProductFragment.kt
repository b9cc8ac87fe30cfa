/*
 * Shows store products as a grid with pull-to-refresh and load-more paging. onCreate obtains the
 * show case view model with the activity, the product view model with this fragment, and the
 * adapter. onViewCreated sets up the grid, spinner, decoration and pagination listener,
 * subscribes, and only then sends Init with an empty bundle. View states pick the empty
 * placeholder or the products; service events from both view models go to handleService, adapter
 * events go to the product view model, and its route events go to the show case view model.
 */
package com.selmetec.youla.store.info.pages.presentation.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.data.model.filters.ColumnMode
import com.selmetec.youla.views.SideOffsetItemDecoration
import com.selmetec.youla.design.view.recycler.scrolllistener.RvPaginationScrollListener
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.LoadingWithFooter
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.SlideUp
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.view.YRecyclerView
import com.selmetec.youla.presentation.view.setRvPadding
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import com.selmetec.youla.store.R
import com.selmetec.youla.store.common.presentation.recycler.StoreSpanSizeLookup
import com.selmetec.youla.store.domain.models.StoreServiceEvent
import com.selmetec.youla.store.info.pages.presentation.adapter.AdapterItemStoreProductsCallback
import com.selmetec.youla.store.info.pages.presentation.adapter.StoreProductsAdapter
import com.selmetec.youla.store.info.pages.presentation.view_model.StorePageProductViewModel
import com.selmetec.youla.store.info.pages.presentation.view_model.StorePageProductViewState
import com.selmetec.youla.store.info.show_case.presentation.model.StoreUIEvent
import com.selmetec.youla.store.info.show_case.presentation.view_model.StoreShowCaseViewState
import java.util.concurrent.Executor
import javax.inject.Inject

/**
 * Takes no arguments; Init is later sent with Bundle.EMPTY.
 */
fun createPageProductsFragment(): StorePageProductFragment = StorePageProductFragment()

/**
 * The fragment is its own refresh listener, so pull-to-refresh and the empty-state button both end
 * in onRefresh.
 */
class StorePageProductFragment:
	BaseFragment(R.layout.store_page_fragment),
	Injectable,
	SwipeRefreshLayout.OnRefreshListener{

	@Inject lateinit var workExecutor: Executor
	@Inject lateinit var imageLoader: ImageLoader
	@Inject lateinit var resourceProvider: ResourceProvider
	@Inject lateinit var schedulersFactory: SchedulersFactory

	@Inject lateinit var viewModelFactory: ViewModelFactory<StorePageProductViewModel>
	@Inject lateinit var showcaseViewModelFactory: ViewModelFactory<BaseVm<StoreShowCaseViewState>>

	private val sideOffset = 4.dpToPx
	// Lazy because resourceProvider is injected after construction; it is first read in
	// onViewCreated as the spinner's resting offset.
	private val fastFiltersHeight by lazy {
		resourceProvider.getDimensionPixelSize(com.selmetec.youla.filters.api.R.dimen.fast_filters_height)
	}

	private lateinit var recyclerView: YRecyclerView
	private lateinit var showCaseViewModel: BaseVm<StoreShowCaseViewState>
	private lateinit var viewModel: StorePageProductViewModel
	private lateinit var adapter: StoreProductsAdapter
	private lateinit var scrollMoreListener: RvPaginationScrollListener

	// Driven by LoadingWithFooter: the top flag controls the refresh spinner and the bottom flag
	// the footer loader.
	private fun setLoadingState(loadingTop: Boolean, loadingBottom: Boolean) {
		recyclerView.setRefreshing(loadingTop)
		recyclerView.setLoadingBottom(loadingBottom)
	}

	private fun showEmptyState(data: EmptyDummyItem) {
		recyclerView.showDummy(data)
		adapter.clear()
	}

	private fun showProducts(data: List<AdapterItem>){
		adapter.setItems(data)
		scrollMoreListener.reset()
		recyclerView.hideDummy()
	}

	private fun subscribe() {
		// Unlike the page fragment, there is no distinctUntilChanged here, so every emitted state
		// sets the adapter items again.
		this += viewModel.viewStates
			.observeOn(schedulersFactory.main)
			.subscribe { state: StorePageProductViewState ->
				recyclerView.setRefreshing(state.isProgress)
				state.doIfEmpty { showEmptyState(it) }
				state.doIfProducts { showProducts(it) }
			}

		// Only adapter events reach the product view model here; the fragment's own UI events are
		// not merged in.
		disposables += adapter
			.events
			.subscribe(viewModel)

		disposables += showCaseViewModel
			.getServiceEvents()
			.subscribe { handleService(it) }

		disposables += viewModel
			.getServiceEvents()
			.subscribe { handleService(it) }

		disposables += viewModel
			.getRouteEvents()
			.subscribe { route -> showCaseViewModel.postEvent(route) }
	}

	private fun shouldSkipDecoration(index: Int): Boolean{
		return false
	}

	// Null keeps the current top or bottom padding; start and end stay as they are, and the list
	// jumps back to the top.
	private fun applyPadding(top: Int?, bottom: Int?){
		recyclerView.setRvPadding(
			rvPaddingStart = recyclerView.paddingStart,
			rvPaddingTop = top ?: recyclerView.rvPaddingTop,
			rvPaddingEnd = recyclerView.paddingEnd,
			rvPaddingBottom = bottom ?: recyclerView.rvPaddingBottom
		)

		recyclerView.recyclerView.scrollToPosition(0)
	}

	// Types other than these four fall through and are ignored; SlideUp scrolls only when the
	// adapter has items.
	private fun handleService(event: ServiceEvent){
		when(event){
			is SlideUp -> {
				if(adapter.itemCount > 0){
					recyclerView.recyclerView.scrollToPosition(0)
				}
			}

			is StoreServiceEvent.ChangePagePadding -> {
				applyPadding(event.topPadding, event.bottomPadding)
			}

			is Error -> displayError(event.throwable)
			is LoadingWithFooter -> setLoadingState(event.loadingTop, event.loadingBottom)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		showCaseViewModel = ViewModelRequest(
			showcaseViewModelFactory,
			@Suppress("UNCHECKED_CAST") (BaseVm::class.java as Class<BaseVm<StoreShowCaseViewState>>)
		).of(requireActivity())

		viewModel = ViewModelRequest(
			viewModelFactory,
			StorePageProductViewModel::class.java
		).of(this)

		adapter = StoreProductsAdapter(
			requireActivity(),
			AsyncDifferConfig.Builder(AdapterItemStoreProductsCallback())
				.setBackgroundThreadExecutor(workExecutor)
				.build(),
			imageLoader
		)
	}

	override fun onRefresh() {
		viewModel.accept(StoreUIEvent.Refresh())
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		recyclerView = view.findViewById(R.id.recycler_view)

		// Column count comes from ColumnMode.TILE; StoreSpanSizeLookup reads the adapter, which is
		// why the adapter is built in onCreate, before this runs.
		val gridLayoutManager = GridLayoutManager(context, ColumnMode.TILE.columnsCount)
			.apply {
				spanSizeLookup = StoreSpanSizeLookup(adapter)
			}

		// Inside this apply, recyclerView means the wrapper's inner RecyclerView, not the fragment
		// field, because the receiver's member wins.
		recyclerView.apply {
			setOnRefreshListener(this@StorePageProductFragment)
			// Start offset 0 and resting position at the fast filters height, without scaling.
			swipeRefreshLayout.setProgressViewOffset(false, 0, fastFiltersHeight)
			recyclerView.addItemDecoration(SideOffsetItemDecoration(sideOffset) { position ->
				shouldSkipDecoration(position)
			})
			setLayoutManager(gridLayoutManager)
			setDummyButtonListener { onRefresh() }
			setDummyTopMargin(R.dimen.store_empty_page_products_margin_top)
			setDummyGravity(Gravity.CENTER_HORIZONTAL or Gravity.TOP)

			// Its load-more callback sends BaseUiEvent.LoadMore to the product view model.
			scrollMoreListener = RvPaginationScrollListener(5).apply {
				setOnLoadMoreListener { viewModel.accept(BaseUiEvent.LoadMore()) }
			}

			recyclerView.addOnScrollListener(scrollMoreListener)
		}

		recyclerView.setAdapter(adapter)

		subscribe()

		// Sent after subscribe, so states produced in response are observed, and sent on every
		// view creation, including when the view is recreated from the back stack.
		viewModel.accept(BaseUiEvent.Init(bundle = Bundle.EMPTY))
	}
}
