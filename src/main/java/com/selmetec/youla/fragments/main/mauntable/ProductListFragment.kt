/*
 * Shows a two-column grid of products and keeps it in step with the view model's UI state. Setup
 * of the grid, adapter and scroll listeners is deferred until the activity is created, and it
 * needs appBar and prodListRv, which onCreateView assigns first. UI states are split in two:
 * states without data only drive the refresh spinner and placeholder, while data states are diffed
 * against the last diffed list before being applied on the main scheduler. Pull-to-refresh, the
 * placeholder retry button, app bar clicks and adapter events all reach the view model. Mounting
 * resets the filter under this screen's key and restarts the view model on each filter change.
 */
package com.selmetec.youla.fragments.main.mauntable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.selmetec.youla.R
import com.selmetec.youla.activities.main.CasaActivity
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.analitycs.helper.AdapterWrapper
import com.selmetec.youla.analitycs.helper.AnalyticsScrollDelegate
import com.selmetec.youla.analitycs.helper.AnalyticsScrollListener
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.feed.adapter.ProductListAdapter
import com.selmetec.youla.feed.contract.SettingsProvider
import com.selmetec.youla.feed.mapper.ProductsBaseDiff
import com.selmetec.youla.features.feed.presentation.model.ProductListState
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.InteractorParams
import com.selmetec.youla.models.TitleSearchAppBarModel
import com.selmetec.youla.presentation.model.CarouselMeta
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.ViewType
import com.selmetec.youla.utils.ktx.uniqueLazyKey
import com.selmetec.youla.views.NpaGridLayoutManager
import com.selmetec.youla.views.TitleSearchAppBar
import com.selmetec.youla.presentation.view.YRecyclerView
import com.selmetec.youla.views.loadingRecyclerView.FeedPaginationScrollListener
import com.selmetec.youla.vm.ProductListVm
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject

class ProductListFragment : MauntableFragment() {
    @Inject
    lateinit var vmFactory: ViewModelFactory<ProductListVm>

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var settingsProvider: SettingsProvider

    @Inject
    lateinit var rxFilterManager: RxFilterManager
    private val uiKey by uniqueLazyKey()
    private val clickKey by uniqueLazyKey()
    private val startKey by uniqueLazyKey("start_product_list")
    private lateinit var vm: ProductListVm
    private lateinit var adapter: ProductListAdapter
    private lateinit var fpsl: FeedPaginationScrollListener
    private lateinit var prodListRv: YRecyclerView
    private lateinit var appBar: TitleSearchAppBar
    private lateinit var layoutManager: GridLayoutManager
    /**
     * Grid span count: ordinary items take one span, so two sit side by side, while error and
     * empty rows take both.
     */
    private val curColumnCount: Int = 2

    private val clicks: PublishProcessor<UIEvent> = PublishProcessor.create()
    val supportedFilterKey: String
        get() = "PRODUCT_LIST_FILTER_KEY"

    /**
     * Stays -1 until the arguments bundle is read; a bundle without the container id gives 1003.
     */
    private var containerIndex = -1
    private var rootView: View? = null
    /**
     * Written and read in calculateDiff, which may run on different worker threads, so each write
     * must be visible to the next diff.
     */
    @Volatile
    private var diffedItems: List<AdapterItem> = emptyList()

    override fun init(a: CasaActivity) {
        super.init(a)
        // With no arguments bundle, only the superclass init runs and the view model is never
        // obtained.
        arguments?.let { bundle -> init(a, bundle) }
    }

    private fun init(a: CasaActivity, b: Bundle) {
        // The view model comes from the activity's store, so it is shared with anything else in
        // that activity that asks for ProductListVm.
        vm = ViewModelProvider(a.viewModelStore, vmFactory).get(ProductListVm::class.java)
        initVm(b)
        this.containerIndex = b.getInt(YIntent.ExtraKeys.CONTAINER_ID, 1003);

        putOnActivityCreatedAction {
            val title = b.getString(YIntent.ExtraKeys.TITLE);
            appBar.update(
                TitleSearchAppBarModel(
                    mode = 2,
                    text = title,
                )
            )
            val activity = activity!!
            layoutManager = NpaGridLayoutManager(activity, curColumnCount)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Positions outside the adapter, or an empty adapter, take the full width; at
                    // position 0 an ERROR item gets 2 spans and a product gets 1.
                    return if (position < 0
                        || adapter.itemCount == 0
                        || position >= adapter.itemCount
                    ) {
                        layoutManager.spanCount
                    } else when (adapter.getItemViewType(position)) {
                        ViewType.ERROR,
                        ViewType.EMPTY -> layoutManager.spanCount
                        else -> 1
                    }
                }
            }
            val inflater = LayoutInflater.from(activity)
            // The injected loader must also implement ImageLoaderProvider, or this cast throws.
            adapter = ProductListAdapter(inflater, imageLoader as ImageLoaderProvider)

            // Stable ids let the RecyclerView match item views by id across the diff updates
            // dispatched in updateList.
            adapter.setHasStableIds(true)

            val wrapper = AdapterWrapper.ListDelegation(adapter);
            val listener = AnalyticsScrollListener(
                listOf(
                    AnalyticsScrollDelegate(
                        wrapper,
                        layoutManager,
                        vm.analyticsScrollHandler
                    )
                )
            )
            // Pagination is driven by the view model and starts loading based on the carousel
            // threshold from settings.
            fpsl = FeedPaginationScrollListener(
                vm,
                layoutManager, provideThreshold()
            )
            // The spinner stays on until a state arrives with isLoading false.
            prodListRv.setRefreshing(true)
            prodListRv.setOnRefreshListener { vm.loadFirst() }
            // Retry goes through the same clicks processor as app bar clicks, so the view model
            // handles it in handleEvent.
            prodListRv.setDummyButtonListener { clicks.onNext(YUIEvent.Base(YUIEvent.RETRY)) }
            prodListRv.setLayoutManager(layoutManager)
            prodListRv.recyclerView.addOnScrollListener(fpsl);
            prodListRv.recyclerView.addOnScrollListener(listener);
            prodListRv.recyclerView.setAdapter(adapter)
            prodListRv.requestLayout()
            // Subscribing needs adapter.events and appBar, so it must come after the adapter is
            // built.
            oneTimeSubscribeToUi()
        }
    }

    override fun containerIndex(): Int {
        return containerIndex;
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun mount() {
        // Drops any stored filter for this key, makes the key active, then re-publishes the
        // current filter, which the subscription below turns into vm.start().
        rxFilterManager.removeFilterByKey(supportedFilterKey)
        rxFilterManager.switchFilterByKey(supportedFilterKey)
        rxFilterManager.updateCurrentFilter(rxFilterManager.currentFilter)
        addDisposable(
            startKey,
            rxFilterManager.getFilterChanges(supportedFilterKey).subscribe { vm.start() }
        )
    }

    /**
     * Nothing is released here; the filter subscription made in mount stays registered under
     * startKey.
     */
    override fun unmount() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return getOrCreateView {
            inflater.inflate(
                R.layout.fragment_product_list,
                container,
                false
            )
        }
    }

    /**
     * Inflates only once; later calls return the same root view and skip the findViewById lookups.
     */
    private fun getOrCreateView(inflateViewFunction: () -> View): View? {
        if (rootView == null) {
            rootView = inflateViewFunction()
            appBar = rootView!!.findViewById(R.id.appBar)
            prodListRv = rootView!!.findViewById(R.id.prodListRv)
        }
        return rootView
    }

    /**
     * Only the carousel id initialises the view model here, and that case requires carousel
     * metadata in the bundle, or the !! throws.
     */
    private fun initVm(b: Bundle) {
        val feedType = b.getInt(YIntent.ExtraKeys.INTERACTOR_ID);
        // carousel interactor id
        if (feedType == -1100) {
            val carouselMeta: CarouselMeta? = b.getParcelable(YIntent.ExtraKeys.KEY_BASE_DATA);
            vm.init(InteractorParams.Carousel(carouselMeta!!));
        }
    }

    private fun provideThreshold(): Int {
        return settingsProvider.carouselThreshold
    }

    private fun oneTimeSubscribeToUi() {
        // Non-data states pass with a null diff, so they only update the spinner and placeholder.
        val notDataUiState = vm.getUiState().filter{ uiState -> !uiState.isData() }
            .map { uiState -> uiState to null as DiffUtil.DiffResult? }
        val dataUiState = vm.getUiState().filter{ uiState -> uiState.isData() }
            .map(this::calculateDiff)
            .subscribeOn(yExecutors.work())
        // Both branches subscribe to getUiState separately; merging emits their results in arrival
        // order, so a slow diff can arrive after a later non-data state.
        val stateFlowable: Flowable<Pair<ProductListState, DiffUtil.DiffResult?>> = notDataUiState.mergeWith(dataUiState)

        // LATEST keeps only the newest app bar click if the processor's subscribers fall behind.
        appBar.clicks()
            .toFlowable(BackpressureStrategy.LATEST)
            .subscribe(clicks)

        addDisposable(uiKey, stateFlowable
            .observeOn(yExecutors.main())
            .subscribe { (state, diff) ->
                prodListRv.setRefreshing(state.isLoading)
                // The placeholder is shown only when the state reports itself empty.
                state.doIfEmpty { prodListRv.showDummy(state.dummy) }
                // Only data states with a list reach updateList; a data state with null items is
                // diffed but never applied.
                if (state.items != null && diff != null) {  // diff-dispatch
                    updateList(state, diff)
                }
            })

        addDisposable(clickKey, clicks.mergeWith(adapter.events)
            .subscribe { event -> vm.handleEvent(event) })
    }

    private fun updateList(state: ProductListState, diff: DiffUtil.DiffResult) {
        // The adapter receives the new list before the diff is dispatched, so the notify calls
        // match the items it already holds.
        fpsl.clear()
        prodListRv.hideDummy()
        adapter.setItems(state.items?.filterIsInstance<AdapterItem>())
        diff.dispatchUpdatesTo(adapter)
    }

    /**
     * Runs on the work scheduler and diffs the list of the previous data state against the
     * incoming one. Null lists count as empty, and moves are not detected. The result carries
     * only isLoading, items and the diff.
     */
    private fun calculateDiff(data: ProductListState): Pair<ProductListState, DiffUtil.DiffResult?> {
        val oldItems = diffedItems
        // the view model posts the older list items inside the current state model
        val newItems = data.items?.filterIsInstance<AdapterItem>() ?: emptyList()

        val diff = ProductsBaseDiff(oldItems, newItems)
        val calculateDiff = DiffUtil.calculateDiff(diff, false)
        // The baseline only advances on non-null items: with a 10-item baseline, a null-items
        // state diffs as 10 removals but keeps the 10-item baseline for the next diff.
        if (data.items != null) diffedItems = newItems

        // The returned state is a fresh copy rather than the incoming object.
        return ProductListState(data.isLoading, data.items) to calculateDiff
    }
}
