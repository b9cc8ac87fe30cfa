/*
 * Shows a category list, with an optional ad row on top, driven by the activity-scoped
 * CategorySearchVm. onCreate adds this screen's category to the view model, restarting the list
 * first for a new root, and onDestroy calls removeLast. onStart wires adapter events, service
 * events, the ad stream and search-container clicks into the view model. It then either re-renders
 * the cached screenState or subscribes to the view model's states. Every render goes through
 * updateItems, which merges in the ad row and restarts an idle timer that replays scroll
 * analytics. onStop drops the adapter and service subscriptions and saves the first visible
 * position for the next start.
 */
package com.selmetec.youla.categories.impl.internal.presentation.search

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.adverts.api.data.RbAdvertisement
import com.selmetec.youla.adverts.api.presentation.rb.RBAdActionsMapper
import com.selmetec.youla.adverts.api.presentation.rb.showRbAdActions
import com.selmetec.youla.analitycs.api.pixel.PixelEngine
import com.selmetec.youla.analytics.AnalyticsScrollDelegate
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.classTag
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.base.utils.ktx.uniqueLazyKey
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.categories.api.presentation.CategoriesScreenData
import com.selmetec.youla.categories.api.presentation.SearchTabCategoryFragmentContract
import com.selmetec.youla.categories.impl.R
import com.selmetec.youla.categories.impl.internal.analytics.CategoriesAdShowEventHandler
import com.selmetec.youla.categories.impl.internal.presentation.adapter.ad.CategoriesAdAdapterItem
import com.selmetec.youla.categories.impl.internal.presentation.adapter.separator.CategoriesSeparatorAdapterItem
import com.selmetec.youla.design.component.action_sheet.ActionSheetComponent
import com.selmetec.youla.design.view.TintToolbar
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.adapters.AdapterWrapper
import com.selmetec.youla.presentation.delegate.PendingEventsDelegate
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.OnTabSelected
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.interfaces.MainFragmentChildren
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.TitleSearchAppBarModel
import com.selmetec.youla.presentation.utils.MainFragmentChildrenBackPressedCallback
import com.selmetec.youla.presentation.view.TitleSearchAppBar
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import com.selmetec.youla.utils.delegates.PendingUniqueEventsDelegate
import com.google.android.material.appbar.AppBarLayout
import io.reactivex.Flowable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import androidx.fragment.app.Fragment

class SearchTabCategoryFragment : BaseFragment(R.layout.fragment_search_category),
    MainFragmentChildren,
    Injectable,
    PendingEventsDelegate by PendingUniqueEventsDelegate(),
    SearchTabCategoryFragmentContract {

    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var categorySearchVmFactory: ViewModelFactory<CategorySearchVm>
    @Inject
    lateinit var pixelEngine: PixelEngine
    @Inject
    lateinit var categoriesAdShowEventHandler: CategoriesAdShowEventHandler
    @Inject
    lateinit var schedulersFactory: SchedulersFactory
    @Inject
    lateinit var rbAdActionsMapper: RBAdActionsMapper
    // Lateinit
    private lateinit var categorySearchVm: CategorySearchVm
    private lateinit var adapter: CategorySearchAdapter
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var categoryRecyclerView: RecyclerView
    private lateinit var analyticsScrollListener: RecyclerView.OnScrollListener
    private lateinit var categoryToolbar: TintToolbar
    private lateinit var searchContainer: TitleSearchAppBar
    private lateinit var appBar: AppBarLayout
    // lazy
    private val tagKey by classTag(this)
    private val adKey by uniqueLazyKey()
    private val clicksKey by uniqueLazyKey()
    private val screenData by lazyNone { readScreenData() }
    // state
    private var screenState: CategorySearchScreenState? = null
    /**
     * Holds the last ad row from observeAd, or null when there is none or the user closed it.
     * render pairs it with the cached screenState, which is set on the first non-null render and
     * reused on later starts.
     */
    private var adItem: CategoriesAdAdapterItem? = null
    /**
     * At most one ad action sheet is kept; showAdActions dismisses the previous one before opening
     * another.
     */
    private var adActionSheet: ActionSheetComponent? = null

    /**
     * Copied from screenData in onCreate. When true, leaving this screen by back or by toolbar
     * navigation also calls the view model's backToMain.
     */
    override var newRoot: Boolean = false
    /**
     * Once scrolling stops, waits 600 ms and then calls the analytics listener with zero deltas so
     * it re-checks which rows are visible. Each new idle state cancels the pending timer and
     * starts over, so only the last idle state within 600 ms reports. updateItems also triggers
     * this by passing state 0.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                clearDisposable(TIMER)
                disposables[TIMER] =
                    Flowable.timer(600, TimeUnit.MILLISECONDS, schedulersFactory.computation)
                        .observeOn(schedulersFactory.main)
                        .subscribe {
                            clearDisposable(TIMER)
                            analyticsScrollListener.onScrolled(categoryRecyclerView, 0, 0)
                        }
            }
        }
    }

    /**
     * The view model must be set before screenData is used. A new root restarts the view model's
     * list before this screen's category is added. The back callback calls the view model's back
     * and then backToMainIfNewRoot, the same steps as the toolbar's navigation click.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        categorySearchVm =
            ViewModelRequest(categorySearchVmFactory, CategorySearchVm::class.java).of(
                requireActivity()
            )
        if (screenData.newRoot) {
            categorySearchVm.restartList()
        }
        categorySearchVm.addCategory(screenData.addCategory)
        this.adapter = CategorySearchAdapter(imageLoader)
        this.newRoot = screenData.newRoot

        MainFragmentChildrenBackPressedCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    categorySearchVm.back()
                    backToMainIfNewRoot()
                }
            },
        ).attach(requireActivity().onBackPressedDispatcher)
    }

    /**
     * Clears the subscriptions that onStart stores under tagKey, adKey and clicksKey. The adapter
     * and service subscriptions were already cleared in onStop.
     */
    override fun onDestroy() {
        categorySearchVm.removeLast()
        clearDisposable(tagKey)
        clearDisposable(adKey)
        clearDisposable(clicksKey)
        super.onDestroy()
    }

    /**
     * Both listeners and the pending timer reference categoryRecyclerView, so they are removed
     * together with the view. The adapter is created in onCreate and outlives the view.
     */
    override fun onDestroyView() {
        categoryRecyclerView.removeOnScrollListener(analyticsScrollListener)
        categoryRecyclerView.removeOnScrollListener(scrollListener)
        clearDisposable(TIMER)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        categorySearchVm.accept(SearchTabCategoryUiEvent.Resume())
    }

    /**
     * Adapter events and search-container clicks go straight into the view model as a consumer.
     * Service events are merged with those from getPendingServiceEvents before handleServiceEvents
     * receives them.
     */
    override fun onStart() {
        super.onStart()
        categorySearchVm.subscribeToFeed()

        addDisposable(
            ADAPTER_EVENTS,
            adapter
                .events
                .subscribe(categorySearchVm)
        )

        addDisposable(
            SERVICE_EVENTS,
            categorySearchVm
                .getServiceEvents()
                .mergeWith(getPendingServiceEvents())
                .subscribe(::handleServiceEvents)
        )

        // The emitted value is cast to CategoriesAdAdapterItem? and cached, so later renders keep
        // the ad. Each emission re-renders with the cached screenState. If no state has arrived
        // yet, the list then holds only the ad and its separator.
        disposables[adKey] = categorySearchVm.observeAd()
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe { ad ->
                adItem = ad.get() as CategoriesAdAdapterItem?
                render(screenState = screenState, adAdapterItem = adItem)
            }

        disposables[clicksKey] = searchContainer
            .clicks()
            .subscribe(categorySearchVm)

        // On a restart with a cached state, the view model's states are not subscribed again. The
        // saved position is restored only if it still fits the adapter, and then the cached state
        // is rendered. Without a cached state, the fragment subscribes and shows a loading error
        // only while the list is empty, so an error never replaces content already on screen.
        screenState?.let { state ->
            if (state.hasAdapterPosition(adapter)) {
                categoryRecyclerView.scrollToPosition(state.selectedPos)
            }
            render(screenState = state, adAdapterItem = adItem)
        } ?: run {
            disposables[tagKey] = categorySearchVm.observe().subscribeBy(
                onError = { e ->
                    if (adapter.itemCount == 0) {
                        displayLoadingError(e)
                    }
                },
                onNext = { renderState ->
                    render(screenState = renderState, adAdapterItem = adItem)
                }
            )
        }
    }

    /**
     * The saved first visible position lets onStart scroll back to it. The full-screen loader is
     * hidden so it does not stay up while the screen is away.
     */
    override fun onStop() {
        super.onStop()
        clearDisposable(ADAPTER_EVENTS)
        clearDisposable(SERVICE_EVENTS)
        hideFullScreenLoading()
        saveScrollPosition()
    }

    /**
     * The adapter comes from onCreate, so a recreated view is bound to the items it already holds.
     * analyticsScrollListener must be assigned here before any render, because updateItems calls
     * it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appBar = view.findViewById(R.id.category_app_bar)
        appBar.applyInsets(sides = InsetsSides.TOP_ONLY)
        categoryRecyclerView = view.findViewById(R.id.category_rv)
        categoryToolbar = view.findViewById(R.id.category_toolbar)
        searchContainer = view.findViewById(R.id.search_container)
        searchContainer.sharedAnimationKey = ANIMATION_ID
        searchContainer.update(
            TitleSearchAppBarModel(
                mode = categorySearchVm.titleSearchAppBarType,
                isNavigable = false,
                islandStyle = categorySearchVm.isIslandStyle()
            )
        )
        // This placeholder title is replaced with screenState.title on the first non-null render.
        categoryToolbar.title = " "
        categoryToolbar.tint()
        categoryToolbar.setNavigationOnClickListener {
            categorySearchVm.back()
            backToMainIfNewRoot()
        }

        layoutManager = LinearLayoutManager(context)
        categoryRecyclerView.layoutManager = layoutManager
        categoryRecyclerView.adapter = adapter

        analyticsScrollListener = AnalyticsScrollDelegate(
            adapter = AdapterWrapper.ListDelegation(adapter),
            lm = layoutManager,
            handler = categoriesAdShowEventHandler
        )
        categoryRecyclerView.addOnScrollListener(analyticsScrollListener)
        categoryRecyclerView.addOnScrollListener(scrollListener)
    }

    /**
     * Writes into the cached state object. On an empty list findFirstVisibleItemPosition gives
     * NO_POSITION, which hasAdapterPosition rejects. Does nothing before the first render.
     */
    private fun saveScrollPosition() {
        screenState?.selectedPos = layoutManager.findFirstVisibleItemPosition()
    }

    /**
     * Reads the CategoriesScreenData that createSearchTabCategoryFragment stores under the class's
     * simple name. Android 13 and above use the typed getParcelable; older versions use the
     * deprecated one. The !! throws if the fragment was created without that argument.
     */
    private fun readScreenData() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        requireArguments().getParcelable<CategoriesScreenData>(
            CategoriesScreenData::class.simpleName,
            CategoriesScreenData::class.java,
        )!!
    } else {
        @Suppress("DEPRECATION")
        requireArguments().getParcelable<CategoriesScreenData>(
            CategoriesScreenData::class.simpleName
        )!!
    }

    /**
     * Error events show the loading error only while the list is empty, so existing rows stay on
     * screen. Events that match no branch are ignored.
     */
    private fun handleServiceEvents(event: ServiceEvent) {
        when (event) {
            is CategoriesAdServiceEvent.ShowAdChoiceActionsDialog -> showAdActions(event.options)
            is CategoriesAdServiceEvent.RememberPosition -> saveScrollPosition()

            is OnTabSelected -> {
                onTabSelected(event.isReselected)
            }

            is Loading -> {
                showFullScreenLoading(event.isLoading)
            }

            is Error -> {
                if (adapter.itemCount == 0) {
                    displayLoadingError(event.throwable)
                }
            }
        }
    }

    /**
     * The sheet sends a chosen option to onAdOptionSelected and its dismissal to
     * onAdActionsDismissed, which drops the stored reference.
     */
    private fun showAdActions(options: List<RbAdvertisement.Option>) {
        dismissAdActions()
        adActionSheet = showRbAdActions(
            options = options,
            context = requireContext(),
            selectedHandler = ::onAdOptionSelected,
            mapper = rbAdActionsMapper,
            dismissListener = ::onAdActionsDismissed,
        )
    }

    private fun dismissAdActions() {
        adActionSheet?.dismiss()
        adActionSheet = null
    }

    private fun onAdActionsDismissed() {
        dismissAdActions()
    }

    /**
     * An option that closes the ad removes the row at once, by clearing adItem and re-rendering,
     * before the choice is forwarded to the view model. Other options leave the ad in place.
     */
    private fun onAdOptionSelected(option: RbAdvertisement.Option) {
        if (option.shouldCloseAd) {
            adItem = null
            render(screenState = screenState, adAdapterItem = null)
        }
        categorySearchVm.accept(CategoriesUiEvent.Ad.ClickOption(option))
    }

    /**
     * A null state keeps the current title and header visibility, but still replaces the items
     * with an empty list plus any ad. Exactly one of the search container and the toolbar is
     * visible: the search container for a fake parent category, the toolbar otherwise.
     */
    private fun render(screenState: CategorySearchScreenState?, adAdapterItem: CategoriesAdAdapterItem?) {
        if (screenState != null) {
            this.screenState = screenState
            categoryToolbar.title = screenState.title
            searchContainer.visibility = if (screenState.showSearchHeader()) View.VISIBLE else View.GONE
            categoryToolbar.visibility = if (screenState.showSearchHeader()) View.GONE else View.VISIBLE
        }
        updateItems(screenState?.items ?: emptyList(), adAdapterItem)
    }

    /**
     * With an ad, the ad and a separator are put in front, so items [A, B] become [ad, separator,
     * A, B]. The whole list is rebound with notifyDataSetChanged. The analytics listener then runs
     * once with zero deltas, and the idle handler is called with state 0 (SCROLL_STATE_IDLE),
     * which restarts the 600 ms analytics timer.
     */
    private fun updateItems(items: List<AdapterItem>, categoriesAdItem: CategoriesAdAdapterItem?) {
        if (categoriesAdItem == null) {
            adapter.setItems(items)
        } else {
            val allItems = items.toMutableList().apply {
                add(0, categoriesAdItem)
                add(1, CategoriesSeparatorAdapterItem())
            }
            adapter.setItems(allItems)
        }
        adapter.notifyDataSetChanged()
        analyticsScrollListener.onScrolled(categoryRecyclerView, 0, 0)
        scrollListener.onScrollStateChanged(categoryRecyclerView, 0)
    }

    /**
     * When the list has items, a reselect while the first row is at the top calls the view model's
     * search; otherwise the list smooth-scrolls to the top. Example: reselecting at row 5 scrolls
     * up, and a second reselect then searches. When the list is empty, only a fresh selection
     * sends Refresh; a reselect does nothing.
     */
    private fun onTabSelected(isReselected: Boolean) {
        if (adapter.itemCount > 0) {
            val isTop =
                isReselected && layoutManager.findFirstVisibleItemPosition() == 0
            if (isTop) categorySearchVm.search()
            else categoryRecyclerView.smoothScrollToPosition(0)
        } else {
            if (!isReselected) {
                categorySearchVm.accept(SearchTabCategoryUiEvent.Refresh())
            }
        }
    }

    private fun backToMainIfNewRoot() {
        if (newRoot) {
            categorySearchVm.backToMain()
        }
    }

    /**
     * Keys for the subscriptions cleared in onStop and onDestroyView. ANIMATION_ID is public and
     * is set as the search container's shared animation key.
     */
    companion object {
        private const val TIMER = "timer"
        private const val ADAPTER_EVENTS = "adapter_events"
        private const val SERVICE_EVENTS = "service_events"
        const val ANIMATION_ID = "appbar_search"
    }
}

/**
 * Puts the data under the key that readScreenData expects. CategoriesScreen builds this fragment
 * through here.
 */
fun createSearchTabCategoryFragment(data: CategoriesScreenData): Fragment =
    SearchTabCategoryFragment().apply {
        arguments = Bundle().apply {
            putParcelable(CategoriesScreenData::class.simpleName, data)
        }
    }
