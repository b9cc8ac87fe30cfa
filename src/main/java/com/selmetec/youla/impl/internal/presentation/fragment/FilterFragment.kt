/*
 * Shows the filter screen: it draws the view model's states into a list and controls, sends user
 * clicks and adapter events back to the view model, and handles one-off service events.
 * onViewCreated binds the views and applies insets, then setupViews, then subscribe. That order is
 * required because subscribe reads the viewModel and adapter that setupViews creates. The
 * searchCounterEnabled flag picks one of two control sets: a footer button with a reset menu item,
 * or a reset container with an accept menu item.
 */
package com.selmetec.youla.impl.internal.presentation.fragment

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.base.utils.ktx.hideKeyboard
import com.selmetec.youla.base.utils.ktx.hideSoftKeyboard
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.design.component.FooterButtonComponent
import com.selmetec.youla.design.view.TintToolbar
import com.selmetec.youla.design.view.recycler.itemdecorator.DividerItemDecoration
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.domain.model.FilterResources
import com.selmetec.youla.impl.internal.presentation.adapter.AdapterItemFilterCallback
import com.selmetec.youla.impl.internal.presentation.adapter.FilterAdapter
import com.selmetec.youla.impl.internal.presentation.model.FilterServiceEvent
import com.selmetec.youla.impl.internal.presentation.model.FilterUiEvent
import com.selmetec.youla.impl.internal.presentation.view_model.FilterViewModel
import com.selmetec.youla.impl.internal.presentation.viewstate.FilterViewState
import com.selmetec.youla.presentation.events.HideSoftKeyboard
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import io.reactivex.functions.Consumer
import javax.inject.Inject

class FilterFragment : BaseFragment(R.layout.filters_fragment_filters),
    Injectable,
    Consumer<ServiceEvent> {

    @Inject
    lateinit var filterResources: FilterResources

    @Inject
    lateinit var executors: YExecutors

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<FilterViewModel>

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var resourceProvider: ResourceProvider

    /**
     * Lazy, so the injected executors field is not read while the fragment is being constructed;
     * it is first read when setupViews builds the adapter.
     */
    private val differConfigLazy = lazy {
        AsyncDifferConfig.Builder(AdapterItemFilterCallback())
            .setBackgroundThreadExecutor(executors.workerExecutor)
            .build()
    }

    private val differConfig: AsyncDifferConfig<AdapterItem> by differConfigLazy
    private lateinit var adapter: FilterAdapter
    private lateinit var viewModel: FilterViewModel

    private lateinit var rootContainer: ViewGroup
    private lateinit var toolbar: TintToolbar
    private lateinit var recyclerView: RecyclerView
    private lateinit var resetFilterContainer: LinearLayout
    private lateinit var applyFilterBc: FooterButtonComponent

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootContainer = view.findViewById(R.id.root_layout)
        toolbar = view.findViewById(R.id.filters_toolbar)
        recyclerView = view.findViewById(R.id.filters_rv)
        resetFilterContainer = view.findViewById(R.id.reset_filter_container)
        applyFilterBc = view.findViewById(R.id.footer_bc)

        // The app bar takes only the top inset, while the root view takes the bottom inset from
        // system bars, the display cutout and the soft keyboard together.
        view.findViewById<View>(R.id.filters_app_bar)
            .applyInsets(sides = InsetsSides.TOP_ONLY)

        view.applyInsets(
            type = WindowInsetsCompat.Type.systemBars()
                    or WindowInsetsCompat.Type.displayCutout()
                    or WindowInsetsCompat.Type.ime(),
            sides = InsetsSides.BOTTOM_ONLY
        )

        // setupViews must come before subscribe, or subscribe would touch the uninitialised
        // lateinit viewModel and adapter.
        setupViews()
        subscribe()
    }

    /**
     * Receives events from viewModel.getServiceEvents(); any event type not matched here is
     * silently ignored, since the when has no else branch.
     */
    override fun accept(event: ServiceEvent) {
        when (event) {
            is Toast -> showToast(event.message)
            is FilterServiceEvent.ShowFooterButton -> showFooterButton(event)
            is FilterServiceEvent.HideFooterButton -> hideFooterButton(event)
            is FilterServiceEvent.SmoothScroll -> smoothScrollToItem(event.position)
            is FilterServiceEvent.ProgressChanged -> {
                // Moving focus to the root takes it away from any focused input before the
                // keyboard is hidden; smoothScrollToItem later checks for focus inside this same
                // root.
                rootContainer.requestFocus()
                hideSoftKeyboard()
            }
            is HideSoftKeyboard -> hideSoftKeyboard()
        }
    }

    /**
     * Only acts when the search counter is off; in counter mode updateButtonsVisibility keeps the
     * reset container hidden.
     */
    private fun showFooterButton(event: FilterServiceEvent.ShowFooterButton) {
        if (!event.searchCounterEnabled) {
            resetFilterContainer.visibility = View.VISIBLE
        }
    }

    private fun hideFooterButton(event: FilterServiceEvent.HideFooterButton) {
        if (!event.searchCounterEnabled) {
            resetFilterContainer.visibility = View.GONE
        }
    }

    private fun smoothScrollToItem(position: Int) {
        // Aligns the target item to the end, shifted by 80dp, scrolling slower than the default
        val linearSmoothScroller = object : LinearSmoothScroller(requireContext()) {
            init {
                targetPosition = position
            }

            // The incoming snapPreference is ignored and SNAP_TO_END is always used.
            override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
                return super.calculateDyToMakeVisible(view, SNAP_TO_END) + (-80).dpToPx
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // A larger time per pixel means a slower scroll: a distance the default scroller
                // covers in 100 ms takes 700 ms here.
                return super.calculateSpeedPerPixel(displayMetrics) * 7f
            }
        }

        // If nothing inside the root has focus, the scroll request is dropped; otherwise it runs
        // 150 ms later on the RecyclerView's message queue.
        if (rootContainer.findFocus() != null) {
            recyclerView.postDelayed({ recyclerView.runSmoothScroll(linearSmoothScroller) }, 150)
        }
    }

    /**
     * Does nothing when the layout manager is null or is not a LinearLayoutManager.
     */
    private fun RecyclerView.runSmoothScroll(smoothScroller: RecyclerView.SmoothScroller) {
        (layoutManager as? LinearLayoutManager)?.startSmoothScroll(smoothScroller)
    }

    private fun setupViews() {
        viewModel = ViewModelRequest(viewModelFactory, FilterViewModel::class.java).of(requireActivity())
        adapter = FilterAdapter(layoutInflater, imageLoader, differConfig)
        applyFilterBc.button.setOnClickListener {
            postEvent(FilterUiEvent.ApplyFilter())
            rootContainer.hideKeyboard()
        }
        resetFilterContainer.setOnClickListener { postEvent(FilterUiEvent.ResetFilterClick()) }
        recyclerView.adapter = adapter
        // With no item animator, list changes appear at once instead of being animated.
        recyclerView.itemAnimator = null
        recyclerView.addItemDecoration(
            DividerItemDecoration.Builder()
                .setEndPositionOffset(0)
                .setDividerColor(
                    requireContext().getColorCompat(com.selmetec.youla.base.design_resources.R.color.ui_divider)
                )
                .build()
        )
        toolbar.apply {
            inflateMenu(R.menu.filters_menu_filters_toolbar)
            setNavigationContentDescription(com.selmetec.youla.core.R.string.close_)
            tint()
            setOnMenuItemClickListener { item ->
                postEvent(FilterUiEvent.MenuItemClick(item))
                // Returning true marks the menu click as handled once the event has been posted.
                true
            }
            setNavigationOnClickListener { postEvent(FilterUiEvent.ToolbarNavigationClick()) }
        }
        subscribeOnKeyboardVisible()
    }

    private fun subscribe() {
        // States are moved to the main thread because renderState changes views.
        this += viewModel.states
            .observeOn(schedulersFactory.main)
            .doOnNext(::renderState)
            .subscribe()
        // Clicks from the fragment and from adapter rows go into a single stream that the view
        // model consumes.
        this += uiEvents
            .mergeWith(adapter.events)
            .subscribe(viewModel)
        // The fragment is the consumer here, so each service event arrives in accept.
        this += viewModel.getServiceEvents()
            .subscribe(this)
    }

    private fun renderState(state: FilterViewState) {
        // Data states replace the list; error states go to displayLoadingError.
        state.doIfData(::updateItems)
            .doIfError(::displayLoadingError)

        updateButtonsVisibility(state.searchCounterEnabled)

        // Button text and loading state are pushed only in counter mode, the only mode where the
        // footer button is visible.
        if (state.searchCounterEnabled) {
            applyFilterBc.button.updateText(state.applyButtonState.text)
            applyFilterBc.button.setComponentIsLoading(state.applyButtonState.isLoading)
        }
    }

    /**
     * Each pair is set as opposites. With the counter on, the footer button and the reset menu
     * item show; with it off, the reset container and the accept menu item show. findItem is
     * null-checked in case the menu lacks an item.
     */
    private fun updateButtonsVisibility(searchCounterEnabled: Boolean) = with(toolbar.menu) {
        resetFilterContainer.isVisible = !searchCounterEnabled
        applyFilterBc.isVisible = searchCounterEnabled
        findItem(R.id.filter_reset)?.isVisible = searchCounterEnabled
        findItem(R.id.filter_accept)?.isVisible = !searchCounterEnabled
    }

    private fun updateItems(items: List<AdapterItem>) {
        adapter.items = items
        // Compares the adapter's count right after assignment with the new list size. If they
        // differ, the list scrolls back to the top; for example, 12 shown and 5 submitted leads to
        // a scroll to position 0.
        if (adapter.itemCount != items.size) {
            recyclerView.smoothScrollToPosition(0)
        }
    }
}
