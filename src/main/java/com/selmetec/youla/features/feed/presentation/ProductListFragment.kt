/*
 * Hosts a two-column product grid driven by ProductListVm. onCreate gets the view model and, for
 * the carousel interactor id, initializes it with the carousel metadata from the arguments.
 * onViewCreated builds the adapter, layout manager and scroll listeners, then subscribes to view
 * states and events. onStart registers this screen's filter key, and each filter emission restarts
 * loading through vm.start(). States are rendered on the main scheduler, while events from the app
 * bar, retry button and adapter flow back into vm.accept.
 */
package com.selmetec.youla.features.feed.presentation

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.selmetec.youla.R
import com.selmetec.youla.analytics.AnalyticsScrollDelegate
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.base.utils.ktx.uniqueLazyKey
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.design.view.recycler.layoutmanager.NpaGridLayoutManager
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.feed.contract.SettingsProvider
import com.selmetec.youla.features.feed.domain.InteractorParams
import com.selmetec.youla.features.feed.domain.analytics.AnalyticsScrollListener
import com.selmetec.youla.features.feed.presentation.adapter.ProductListAdapter
import com.selmetec.youla.features.feed.presentation.model.ProductListState
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.main.casa.CasaActivity
import com.selmetec.youla.presentation.adapters.AdapterWrapper
import com.selmetec.youla.presentation.adapters.toAsyncDiffConfig
import com.selmetec.youla.presentation.delegate.PendingEventsDelegate
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.LegacyYUIEvent
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.interfaces.MainFragmentChildren
import com.selmetec.youla.presentation.model.TitleSearchAppBarModel
import com.selmetec.youla.presentation.model.TitleSearchAppBarType
import com.selmetec.youla.presentation.utils.LegacyPaginationScrollListener
import com.selmetec.youla.presentation.utils.ViewType
import com.selmetec.youla.presentation.view.TitleSearchAppBar
import com.selmetec.youla.presentation.view.YRecyclerView
import com.selmetec.youla.utils.YError
import com.selmetec.youla.utils.delegates.PendingUniqueEventsDelegate
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class ProductListFragment :
	BaseFragment(),
	MainFragmentChildren,
	Injectable,
	PendingEventsDelegate by PendingUniqueEventsDelegate()
{

	@Inject
	lateinit var settingsProvider: SettingsProvider

	@Inject
	lateinit var imageLoader: ImageLoader

	@Inject
	lateinit var vmFactory: ViewModelFactory<ProductListVm>

	@Inject
	lateinit var rxFilterManager: RxFilterManager // watch filter change

	@Inject
	lateinit var executors: YExecutors

	/**
	 * Holds the inflated root. onCreateView returns the same view again rather than inflating a
	 * new layout each time.
	 */
	private var contentView: View? = null

	private lateinit var vm: ProductListVm

	private lateinit var adapter: ProductListAdapter
	private lateinit var paginationListener: LegacyPaginationScrollListener
	/**
	 * Kept nullable so that a listener attached by an earlier onViewCreated can be detached before
	 * a new one is added.
	 */
	private var analyticsScrollListener: AnalyticsScrollListener? = null

	private lateinit var layoutManager: GridLayoutManager

	/**
	 * Slot in disposables for the filter-change subscription, so every onStart writes to the same
	 * key.
	 */
	private val startKey by uniqueLazyKey("start_product_list")

	/**
	 * Products take one column each, and error or empty rows take both columns.
	 */
	private val spanCount = 2

	override val uiEvents: PublishProcessor<UIEvent> = PublishProcessor.create()

	private lateinit var appBar: TitleSearchAppBar
	private lateinit var productListView: YRecyclerView

	/**
	 * Resolved on first use, so the arguments Bundle is read once and then reused.
	 */
	private val screenData: ProductListScreenData by lazyNone { readScreenData() }

	/**
	 * Read from settings each time it is accessed; in this class that happens only when the
	 * pagination listener is built.
	 */
	private val carouselThreshold: Int
		get() = settingsProvider.getCarouselThreshold()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		vm = ViewModelProvider(viewModelStore, vmFactory)
			.get(ProductListVm::class.java)

		// -1100 is the id that ProductListScreenData.createForCarousel sets. Only that case calls
		// vm.init here, and the view model needs init before any of its interactor-backed members
		// are read.
		if (screenData.interactorId == -1100) {
			// Throws IllegalStateException if a carousel screen was created without its
			// CarouselMeta.
			check(screenData.item != null)
			screenData.item?.let { vm.init(InteractorParams.Carousel(it)) }
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return inflateRootView { inflateLayout(inflater, container) }
	}

	override fun onStart() {
		super.onStart()
		// The key's filter is removed and made current, and the current filter is pushed again,
		// all before subscribing. Each filter then emitted for the key calls startOnFilter.
		rxFilterManager.removeFilterByKey(supportedFilterKey)
		rxFilterManager.switchFilterByKey(supportedFilterKey)
		rxFilterManager.updateCurrentFilter(rxFilterManager.getCurrentFilter())
		disposables[startKey] = rxFilterManager.getFilterChanges(supportedFilterKey).subscribe(::startOnFilter)
	}

	/**
	 * findViewById runs only on first inflation, so the appBar and productListView lateinits are
	 * assigned once per cached view.
	 */
	private fun inflateRootView(inflateViewFunction: () -> View): View? {
		if (contentView == null) {
			contentView = inflateViewFunction.invoke()
			contentView?.let { contentView ->
				appBar = contentView.findViewById(R.id.appBar)
				productListView = contentView.findViewById(R.id.prodListRv)
			}
		}
		return contentView
	}

	private fun inflateLayout(inflater: LayoutInflater, container: ViewGroup?): View {
		return inflater.inflate(R.layout.fragment_product_list, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		configureAppBar()
		view.findViewById<View>(R.id.fakeStatusBar).applyInsets(sides = InsetsSides.TOP_ONLY)

		layoutManager = NpaGridLayoutManager(requireActivity(), spanCount)
		layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
			// Positions outside the adapter's range, including every position while it is empty,
			// take the full row. For example, in a 4-item adapter position 5 gets 2 spans, and an
			// ERROR row at position 0 also gets 2.
			override fun getSpanSize(position: Int): Int = if (position >= 0 && adapter.itemCount != 0 && position < adapter.itemCount) {
				when (adapter.getItemViewType(position)) {
					ViewType.ERROR,
					ViewType.EMPTY -> layoutManager.spanCount
					else -> 1
				}
			} else {
				layoutManager.spanCount
			}
		}

		val inflater = LayoutInflater.from(activity)

		adapter = ProductListAdapter(
			inflater = inflater,
			imageLoader = imageLoader,
			diffConfig = ProductDiffItemCallback()
				.toAsyncDiffConfig(executors.workerExecutor),
		)
		val differ = AdapterWrapper.AsyncListDiffer(adapter)
		val analyticsScrollDelegates: List<AnalyticsScrollDelegate<*>> = listOf(
			AnalyticsScrollDelegate(differ, layoutManager, vm.analyticsScrollHandler,)
		)
		// The cached root view means onViewCreated can run again on the same RecyclerView. Old
		// listeners are removed first so that pagination and analytics do not fire twice per
		// scroll.
		if (::paginationListener.isInitialized) {
			productListView.recyclerView.removeOnScrollListener(paginationListener)
		}
		this.analyticsScrollListener?.let { productListView.recyclerView.removeOnScrollListener(it) }
		val analyticsScrollListener = AnalyticsScrollListener(analyticsScrollDelegates)
		this.analyticsScrollListener = analyticsScrollListener
		paginationListener = LegacyPaginationScrollListener(vm, layoutManager, carouselThreshold)

		// The refresh indicator shows until the first rendered state sets it from state.isLoading.
		productListView.setRefreshing(true)
		productListView.setOnRefreshListener { reloadFirstPage() }
		productListView.setDummyButtonListener(::onRetryClicked)
		productListView.setLayoutManager(layoutManager)
		productListView.recyclerView.addOnScrollListener(paginationListener)
		productListView.recyclerView.addOnScrollListener(analyticsScrollListener)
		productListView.recyclerView.adapter = this.adapter
		productListView.requestLayout()

		// This must run after the adapter is created, because the UI-event stream merges
		// adapter.events.
		subscribeToViewModel()
	}

	private fun configureAppBar() {
		appBar.update(TitleSearchAppBarModel(
			mode = TitleSearchAppBarType.Toolbar,

			text = screenData.title
		))
		appBar.applyInsets(sides = InsetsSides.TOP_ONLY)
	}

	private fun reloadFirstPage() = vm.loadFirst()

	private fun onRetryClicked(retryButton: View) {
		uiEvents.onNext(LegacyYUIEvent.Base(LegacyYUIEvent.RETRY))
	}

	private fun readScreenData(): ProductListScreenData {
		val bundle = requireArguments()
		// The Bundle key is the class simpleName, matching createProductListFragment. Android 13
		// and newer use the typed overload, and older versions use the deprecated one. The
		// trailing !! throws if the arguments lack the data.
		return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			bundle.getParcelable(
				ProductListScreenData::class.simpleName,
				ProductListScreenData::class.java
			)
		}
		else {
			@Suppress("DEPRECATION")
			bundle.getParcelable(ProductListScreenData::class.simpleName)
		}!!
	}

	private fun subscribeToViewModel() {
		// Non-data states are delivered as they come, data states are prepared on the work scheduler
		val renderChanges: Flowable<ProductListState> = vm.viewStates
			.filter { !it.isData() }
			.mergeWith(
				vm.viewStates
					.filter { it.isData() }
					.subscribeOn(executors.work())
			)

		// App bar clicks are fed into uiEvents with LATEST backpressure, so they reach vm.accept
		// with the other UI events.
		appBar.clicks()
			.toFlowable(BackpressureStrategy.LATEST)
			.subscribe(uiEvents)

		disposables += renderChanges
			.observeOn(executors.main())
			.subscribe(::renderState)

		// Fixed string keys give each event stream a single slot in disposables.
		disposables["UI_EVENTS_DISP_KEY"] = uiEvents.mergeWith(adapter.events)
			.subscribe(::dispatchUiEvent)

		disposables["SERVICE_EVENTS_DISP_KEY"] = vm.getServiceEvents()
			.subscribe(::handleServiceEvent)

		disposables["ROUTER_EVENTS_DISP_KEY"] = vm.getRouteEvents()
			.subscribe(::handleRouteEvent)
	}

	private fun handleServiceEvent(event: ServiceEvent) {
		// Only Error events are handled, with an empty fallback message; any other ServiceEvent is
		// ignored.
		when (event) {
			is Error -> {
				displayError(YError.fromThrowable(event.throwable, ""))
			}
		}
	}

	private fun handleRouteEvent(event: RouteEvent) {
		// Route events are passed on only when the host is a CasaActivity; under any other
		// activity they are dropped.
		when(val activity = requireActivity()) {
			is CasaActivity -> { activity.acceptRouteEvent(event) }
		}
	}

	/**
	 * Every state updates the refresh indicator. The empty and data branches each run only for
	 * their matching kind of state.
	 */
	private fun renderState(state: ProductListState) {
		productListView.setRefreshing(state.isLoading)
		state.doIfEmpty { renderEmpty(state) }
		state.doIfData { renderData(state) }
	}

	private fun renderEmpty(state: ProductListState) {
		productListView.showDummy(state.dummy)
	}

	private fun renderData(state: ProductListState) {
		showItems(state)
	}

	/**
	 * Pagination state is cleared and any dummy is hidden before the new list goes to the adapter.
	 * The adapter diffs that list on the worker executor.
	 */
	private fun showItems(state: ProductListState) {
		paginationListener.clear()
		productListView.hideDummy()
		adapter.setItems(state.items)
	}

	private fun dispatchUiEvent(event: UIEvent) {
		vm.accept(event)
	}

	/**
	 * The same key is used in onStart for the remove, switch and subscribe calls.
	 */
	val supportedFilterKey: String get() {
		return "PRODUCT_LIST_FILTER_KEY"
	}

	/**
	 * The filter value itself is not read; any emission restarts loading from the view model.
	 */
	private fun startOnFilter(filter: Filter) {
		vm.start()
	}
}

/**
 * Stores the data under the class simpleName, which is the key that readScreenData reads back.
 */
fun createProductListFragment(data: ProductListScreenData): ProductListFragment =
    ProductListFragment().apply {
        arguments = Bundle().apply {
            putParcelable(ProductListScreenData::class.simpleName, data)
        }
    }
