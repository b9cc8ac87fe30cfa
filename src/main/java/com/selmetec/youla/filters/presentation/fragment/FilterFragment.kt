/*
 * Shows the filter screen: a RecyclerView of filter items fed by FilterViewModel states, a toolbar
 * menu, a footer apply button and a reset container. onViewCreated finds the views, then
 * setupViews builds the adapter and listeners, then subscribe wires three streams. View model
 * states render into the list and buttons, fragment and adapter UI events flow into the view
 * model, and service events come back through accept. The searchCounterEnabled flag switches
 * between two button layouts: footer button plus reset menu item, or reset container plus accept
 * menu item.
 */
package com.selmetec.youla.filters.presentation.fragment

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.adapters.item_decorators.DividerItemDecoration
import com.selmetec.youla.design.component.FooterButtonComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.domain.model.FilterResources
import com.selmetec.youla.filters.presentation.adapter.AdapterItemFilterCallback
import com.selmetec.youla.filters.presentation.adapter.FilterAdapter
import com.selmetec.youla.filters.presentation.model.FilterServiceEvent
import com.selmetec.youla.filters.presentation.model.FilterUiEvent
import com.selmetec.youla.filters.presentation.view_model.FilterViewModel
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.models.events.HideSoftKeyboard
import com.selmetec.youla.models.events.Toast
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.YExecutors
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.base.utils.ktx.hideKeyboard
import com.selmetec.youla.base.utils.ktx.hideSoftKeyboard
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.utils.dpToPx
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.view_model.ViewModelRequest
import com.selmetec.youla.views.TintToolbar
import io.reactivex.functions.Consumer
import javax.inject.Inject

/**
 * Implements Consumer so the view model's service event stream can be subscribed to the fragment
 * directly.
 */
internal class FilterFragment : BaseFragment(R.layout.filters_fragment_filters),
    Injectable,
    Consumer<ServiceEvent> {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<FilterViewModel>

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    @Inject
    lateinit var filterResources: FilterResources

    @Inject
    lateinit var imageLoaderProvider: ImageLoaderProvider

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var executors: YExecutors

    /**
     * Lazy so that executors is read only on first use, after injection; building it at
     * construction would hit an uninitialized lateinit. The config is built once per fragment
     * instance.
     */
    private val asyncDifferConfig = lazy {
        AsyncDifferConfig
            .Builder(AdapterItemFilterCallback())
            .setBackgroundThreadExecutor(executors.workerExecutor)
            .build()
    }

    private lateinit var viewModel: FilterViewModel

    private lateinit var rootLayout: ViewGroup
    private lateinit var toolbar: TintToolbar
    private lateinit var recyclerView: RecyclerView

    private lateinit var footerButton: FooterButtonComponent
    private lateinit var resetFilterContainer: LinearLayout

    private lateinit var adapter: FilterAdapter

    /**
     * Forces the lazy config on its first call and returns the same instance afterwards.
     */
    private fun getDifferConfig(): AsyncDifferConfig<AdapterItem> = this.asyncDifferConfig.value

    /**
     * Scrolls to position only if some view under rootLayout holds focus, and only when the layout
     * manager is a LinearLayoutManager.
     */
    private fun smoothScrollToItem(position: Int) {
        val topSmoothScroller = object : LinearSmoothScroller(requireContext()) {
            init {
                targetPosition = position
            }

            // Always snaps to the end, ignoring the requested preference, then shifts by 80dp.
            override fun calculateDyToMakeVisible(view: View?, snapPreference: Int): Int {
                return super.calculateDyToMakeVisible(view, SNAP_TO_END) + (-80).dpToPx
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
                // This value is time per pixel, so multiplying it by 7 makes the scroll seven
                // times slower than the default.
                return super.calculateSpeedPerPixel(displayMetrics) * 7
            }
        }

        rootLayout.findFocus()?.let {
            // The scroll starts 150 ms after posting, not at once.
            recyclerView.postDelayed({
                (recyclerView.layoutManager as? LinearLayoutManager)?.startSmoothScroll(
                    topSmoothScroller
                )
            }, 150)
        }
    }

    private fun subscribe() {
        plusAssign(
            viewModel.states
                .observeOn(schedulersFactory.main)
                .doOnNext {
                    it.doIfData { adapterItems ->
                        adapter.setItems(adapterItems)
                        // Scrolls back to the top when the adapter's count, read right after
                        // setItems, differs from the new list's size; for example, 10 shown and 12
                        // received triggers it, while 12 and 12 does not.
                        if (adapter.itemCount != adapterItems.size) {
                            recyclerView.smoothScrollToPosition(0)
                        }
                    }.doIfError(::displayLoadingError)
                    // Runs for every state, data or error, so the button layout always follows the
                    // latest flag.
                    updateButtonsVisibility(it.searchCounterEnabled)
                    // Footer text and loading state are only pushed while the footer is the
                    // visible mode.
                    if (it.searchCounterEnabled) {
                        footerButton.button.updateText(it.applyButtonState.text)
                        footerButton.button.setComponentIsLoading(it.applyButtonState.isLoading)
                    }
                }
                .subscribe()
        )

        // Fragment UI events and adapter events reach the view model as one merged stream.
        plusAssign(
            uiEvents
                .mergeWith(adapter.events)
                .subscribe(viewModel)
        )
        plusAssign(
            viewModel.getServiceEvents().subscribe(this)
        )
    }

    /**
     * Only acts in the mode without the search counter; with the counter on, these events leave
     * the reset container alone.
     */
    private fun showFooterButton(event: FilterServiceEvent.ShowFooterButton) {
        if (!event.searchCounterEnabled) {
            resetFilterContainer.visibility = VISIBLE
        }
    }

    private fun hideFooterButton(event: FilterServiceEvent.HideFooterButton) {
        if (!event.searchCounterEnabled) {
            resetFilterContainer.visibility = GONE
        }
    }

    /**
     * Exactly one of the two button sets is visible; menu items missing from the menu are skipped
     * by the safe calls.
     */
    private fun updateButtonsVisibility(searchCounterEnabled: Boolean) {
        resetFilterContainer.visibility = if (searchCounterEnabled) GONE else VISIBLE
        footerButton.visibility = if (searchCounterEnabled) VISIBLE else GONE
        toolbar.menu.findItem(R.id.filter_reset)?.isVisible = searchCounterEnabled
        toolbar.menu.findItem(R.id.filter_accept)?.isVisible = !searchCounterEnabled
    }

    /**
     * Первоначальная настройка View.
     */
    private fun setupViews() {
        // The view model is requested with the activity rather than the fragment.
        viewModel = ViewModelRequest(viewModelFactory, FilterViewModel::class.java).of(requireActivity())
        adapter = FilterAdapter(
            layoutInflater,
            imageLoaderProvider,
            getDifferConfig()
        )
        footerButton.button.setOnClickListener {
            postEvent(FilterUiEvent.ApplyFilter())
            // The apply event is posted before the keyboard is hidden.
            rootLayout.hideKeyboard()
        }
        resetFilterContainer.setOnClickListener {
            postEvent(FilterUiEvent.ResetFilterClick())
        }

        recyclerView.adapter = adapter
        // A null animator turns off item change animations when the list is updated.
        recyclerView.itemAnimator = null
        recyclerView.addItemDecoration(
            DividerItemDecoration.Builder()
                .setEndPositionOffset(0)
                .setDividerColor(requireContext().getColorCompat(com.selmetec.youla.base.colors.R.color.ui_divider))
                .build()
        )
        // The menu must be inflated here, before subscribe runs, or updateButtonsVisibility finds
        // no items to toggle.
        toolbar.inflateMenu(R.menu.filters_menu_filters_toolbar)
        toolbar.setNavigationContentDescription(com.selmetec.youla.base.resources.R.string.close)
        toolbar.tint()
        toolbar.setOnMenuItemClickListener { item ->
            postEvent(FilterUiEvent.MenuItemClick(item))
            true
        }
        toolbar.setNavigationOnClickListener {
            postEvent(
                FilterUiEvent.ToolbarNavigationClick()
            )
        }
        subscribeOnKeyboardVisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rootLayout = view.findViewById(R.id.root_layout)
        toolbar = view.findViewById(R.id.filters_toolbar)
        recyclerView = view.findViewById(R.id.filters_rv)
        resetFilterContainer = view.findViewById(R.id.reset_filter_container)
        footerButton = view.findViewById(R.id.footer_bc)

        // setupViews must come first: it creates viewModel and adapter, which subscribe reads.
        setupViews()
        subscribe()
    }

    /**
     * События для получения.
     */
    override fun accept(event: ServiceEvent) {
        // Event types not listed here are ignored.
        when (event) {
            is Toast -> showToast(event.message)
            is FilterServiceEvent.ShowFooterButton -> showFooterButton(event)
            is FilterServiceEvent.HideFooterButton -> hideFooterButton(event)
            is FilterServiceEvent.SmoothScroll -> smoothScrollToItem(event.position)
            is FilterServiceEvent.ProgressChanged -> {
                // Moves focus to the root layout and then hides the keyboard, so no field keeps
                // input focus.
                rootLayout.requestFocus()
                hideSoftKeyboard()
            }
            is HideSoftKeyboard -> hideSoftKeyboard()
        }
    }
}
