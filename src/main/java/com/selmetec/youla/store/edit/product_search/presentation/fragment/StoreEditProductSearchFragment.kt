/*
 * Hosts the store-edit product search screen: a search app bar, a paginated list with
 * pull-to-refresh, a filter view and a footer button, all driven by one BaseVm. User input becomes
 * UI events pushed into the view model: refresh, scrolling to the end, typed text, the keyboard
 * search action, and adapter and app bar clicks. View states, route events and service events come
 * back through the subscriptions made in subscribe. The view model must be created in onCreate
 * before onViewCreated wires the views and sends either RestoreState or Init. Chosen products
 * reach the parent as a fragment result under PRODUCT_SEARCH_RESULT_KEY.
 */
package com.selmetec.youla.store.edit.product_search.presentation.fragment

import android.os.Bundle
import com.selmetec.youla.store.edit.product_select.domain.model.StoreEditProductSearchData
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.click
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.hideSoftKeyboard
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.design.component.FooterButtonComponent
import com.selmetec.youla.design.view.recycler.scrolllistener.RvPaginationScrollListener
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.filters.api.presentation.BaseFiltersView
import com.selmetec.youla.filters.api.presentation.getBaseFilterView
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.model.TitleSearchAppBarModel
import com.selmetec.youla.presentation.view.TitleSearchAppBar
import com.selmetec.youla.presentation.view.YRecyclerView
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import com.selmetec.youla.store.R
import com.selmetec.youla.store.common.presentation.model.StoreEditBlockUiEvent
import com.selmetec.youla.store.domain.router.StoreEditRouter
import com.selmetec.youla.store.edit.product_search.presentation.model.StoreEditProductSearchServiceEvent
import com.selmetec.youla.store.edit.product_search.presentation.view_model.AppBarMode
import com.selmetec.youla.store.edit.product_search.presentation.view_model.StoreEditProductSearchViewState
import com.selmetec.youla.store.edit.product_select.presentation.adapter.StoreEditProductSelectAdapter
import com.selmetec.youla.store.info.show_case.presentation.model.StoreUIEvent
import com.selmetec.youla.utils.ktx.afterTextChangeEvents
import com.selmetec.youla.utils.ktx.editorActionEvents
import io.reactivex.BackpressureStrategy
import java.util.concurrent.TimeUnit
import javax.inject.Inject

const val PRODUCT_SEARCH_RESULT_KEY = "store_edit_product_search_result_key"

/**
 * Stores the data under the simple class name of StoreEditProductSearchData, which is the key the
 * search view model's init reads back. The block type goes under the same "block_type" key as
 * EXTRA_BLOCK_TYPE.
 */
fun createStoreEditProductSearchFragment(
        blockType: String,
        data: StoreEditProductSearchData
): StoreEditProductSearchFragment = StoreEditProductSearchFragment().apply {
    val bundle = Bundle()
    bundle.putString("block_type", blockType)
    bundle.putParcelable(StoreEditProductSearchData::class.simpleName, data)
    arguments = bundle
}

class StoreEditProductSearchFragment : BaseFragment(R.layout.store_edit_product_search_fragment), Injectable {

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var executors: YExecutors

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    @Inject
    lateinit var router: StoreEditRouter

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<BaseVm<StoreEditProductSearchViewState>>

    /**
     * Converted to pixels once and used as the swipe-refresh spinner's end position in
     * onViewCreated.
     */
    private val topOffset = 64.dpToPx

    private lateinit var recyclerView: YRecyclerView
    private lateinit var appBar: TitleSearchAppBar
    private lateinit var actionBtn: FooterButtonComponent
    private lateinit var fastFiltersContainer: FrameLayout

    /**
     * Null until the first app bar state arrives, and looked up again on every applyAppBar call.
     */
    private var queryEditText: EditText? = null

    private lateinit var viewModel: BaseVm<StoreEditProductSearchViewState>
    private lateinit var adapter: StoreEditProductSelectAdapter
    private lateinit var scrollMoreListener: RvPaginationScrollListener

    /**
     * Throws if the arguments are missing or lack the block type, so the fragment must be built
     * with createStoreEditProductSearchFragment.
     */
    val editBlockType: String get() = arguments?.getString(EXTRA_BLOCK_TYPE)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment through ViewModelRequest; the unchecked cast
        // only restores the generic type that the class literal cannot carry.
        viewModel = ViewModelRequest(viewModelFactory, @Suppress("UNCHECKED_CAST") (BaseVm::class.java as Class<BaseVm<StoreEditProductSearchViewState>>)).of(this)
        // Created once per fragment instance, so the same adapter outlives view recreation and is
        // reattached in each onViewCreated.
        adapter = StoreEditProductSelectAdapter(imageLoader, executors.workerExecutor)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the view model write its own state into the bundle; onViewCreated later sends that
        // bundle back as RestoreState.
        viewModel.accept(BaseUiEvent.SaveState(outState))
    }

    override fun onStop() {
        // Closes the keyboard whenever the screen stops.
        hideSoftKeyboard()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.recycler_view)
        appBar = view.findViewById(R.id.app_bar)
        actionBtn = view.findViewById(R.id.footer_bc)
        fastFiltersContainer = view.findViewById(R.id.fast_filters_container)

        recyclerView.run {
            // Keeps the spinner's start offset and moves only its end to topOffset.
            swipeRefreshLayout.setProgressViewOffset(false, swipeRefreshLayout.progressViewStartOffset, topOffset)
            setDummyTopMargin(com.selmetec.youla.base.design.R.dimen.empty_margin)
            setRefreshingEnabled(true)
            setOnRefreshListener {
                viewModel.accept(BaseUiEvent.Refresh())
            }
            // Inside run, recyclerView resolves to the inner RecyclerView of the YRecyclerView,
            // not to the fragment field. The adapter is qualified with the fragment label for the
            // same reason.
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = this@StoreEditProductSearchFragment.adapter
        }

        // Each load-more trigger becomes a LoadMore event; handleViewState resets this listener
        // after every new item list.
        scrollMoreListener = RvPaginationScrollListener(5).apply {
            setOnLoadMoreListener {
                viewModel.accept(BaseUiEvent.LoadMore())
            }
        }

        recyclerView.recyclerView.addOnScrollListener(
            scrollMoreListener
        )

        // Hidden until a view state turns on selection mode.
        actionBtn.button.visibility = View.GONE
        actionBtn.button.setOnClickListener {
            viewModel.accept(StoreEditBlockUiEvent.SaveClick())
        }

        // Add insets.
        appBar.applyInsets(sides = InsetsSides.TOP_ONLY)
        // The root takes only bottom insets, combining system bars, display cutout and the IME,
        // while the app bar takes only the top.
        view.findViewById<View>(com.selmetec.youla.store.R.id.root).applyInsets(
            type = WindowInsetsCompat.Type.systemBars() or
                WindowInsetsCompat.Type.displayCutout() or
                WindowInsetsCompat.Type.ime(),
            sides = InsetsSides.BOTTOM_ONLY
        )

        // RemoveFilter is sent only on a fresh start, before the subscriptions exist.
        if (savedInstanceState == null) {
            viewModel.accept(StoreUIEvent.RemoveFilter())
        }

        // Subscribing before RestoreState or Init is sent means the states and events those events
        // produce reach this view.
        subscribe()

        // A recreated screen restores from the saved bundle and skips Init; only a fresh start
        // sends Init with the fragment arguments.
        if (savedInstanceState != null) {
            viewModel.accept(BaseUiEvent.RestoreState(savedInstanceState))
            return
        }

        val bundle = requireArguments()
        viewModel.accept(BaseUiEvent.Init(bundle))
    }

    /**
     * Looked up from the child fragment manager on the first filter change and reused afterwards;
     * while it is still null, each later change tries the lookup again.
     */
    private var filtersView: BaseFiltersView? = null

    /**
     * Service events other than these four are ignored.
     */
    private fun handleServiceEvents(serviceEvent: ServiceEvent) {
        when (serviceEvent) {
            is Toast -> showToast(serviceEvent.message)
            is Error -> displayError(serviceEvent.throwable)
            is Loading -> showFullScreenLoading(serviceEvent.isLoading)
            is StoreEditProductSearchServiceEvent.AddProducts -> publishResult(serviceEvent.bundle)
        }
    }

    /**
     * The refresh indicator and the footer button's text and visibility are set on every state,
     * while the doIf sections handle the optional parts: app bar, placeholder, items and filter.
     */
    private fun handleViewState(state: StoreEditProductSearchViewState) {
        recyclerView.setRefreshing(state.isLoading)
        state.doIfAppBar(::applyAppBar)
        state.doIfDummy {
            recyclerView.showDummy(state.empty)
        }
        state.doIfData {
            recyclerView.hideDummy()
            adapter.setItems(it)
            scrollMoreListener.reset()
        }
        state.doIfFilterChange {
            if (filtersView == null) {
                filtersView = childFragmentManager.getBaseFilterView(FILTER_TAG)
            }

            filtersView?.update(it)
        }
        actionBtn.button.updateText(state.actionBtnText)
        actionBtn.button.visibility = if (state.isSelectionMode) View.VISIBLE else View.GONE
    }

    private fun applyAppBar(appBarMode: AppBarMode, hint: String, title: String) {
        appBar.update(
            TitleSearchAppBarModel(
                mode = appBarMode.mode,
                text = title,
                hint = hint,
                navigationBackIcon = appBarMode.navigationIcon
            )
        )
        // The query field is looked up after update, and each app bar update binds the search
        // input again.
        queryEditText = appBar.findViewById(com.selmetec.youla.core.R.id.query_et)
        bindSearchInput()
    }

    /**
     * Sends typed text, debounced by 100 ms, as StartSearch and the keyboard search action as
     * AcceptSearch. Each subscription is stored under a fixed key in disposables. Does nothing
     * while queryEditText is null.
     */
    private fun bindSearchInput() = queryEditText?.run {
        disposables["edit_text_after"] = afterTextChangeEvents()
            .debounce(100, TimeUnit.MILLISECONDS)
            .observeOn(schedulersFactory.main)
            .subscribe {
                viewModel.accept(
                    StoreUIEvent.StartSearch(
                        it.editable?.toString().orEmpty()
                    )
                )
            }

        disposables["edit_action"] = editorActionEvents
            .filter { it.actionId == EditorInfo.IME_ACTION_SEARCH }
            .observeOn(schedulersFactory.main)
            .subscribe {
                // Trims every leading and trailing character whose code is at or below a space, as
                // String.trim does, then closes the keyboard.
                viewModel.accept(StoreUIEvent.AcceptSearch(it.textView.text.trim { ch -> ch <= ' ' }.toString()))
                this@StoreEditProductSearchFragment.hideSoftKeyboard()
            }

        // Clearing the text triggers the text-change stream, so an empty StartSearch follows after
        // the debounce.
        appBar.findViewById<View>(com.selmetec.youla.core.R.id.clear_search_iv)?.click {
            setText("")
        }
    }

    /**
     * Adapter events and app bar clicks are merged and fed straight into the view model; under
     * backpressure only the latest click is kept. Route events go to the router, and subscribe
     * runs once per view creation.
     */
    private fun subscribe() {
        disposables += viewModel.viewStates.subscribe(::handleViewState)
        disposables += adapter.events
            .mergeWith(appBar.clicks().toFlowable(BackpressureStrategy.LATEST))
            .subscribe(viewModel)
        disposables += viewModel.getRouteEvents().subscribe(router)
        disposables += viewModel.getServiceEvents().subscribe(::handleServiceEvents)
    }

    private fun publishResult(bundle: Bundle) {
        // Passes the bundle from the AddProducts service event to the parent fragment.
        parentFragmentManager.setFragmentResult(PRODUCT_SEARCH_RESULT_KEY, bundle)
    }
}

/**
 * Must match the key written by createStoreEditProductSearchFragment.
 */
private const val EXTRA_BLOCK_TYPE = "block_type"
private const val FILTER_TAG = "edit_product_search_filter"
