/*
 * Shows a screen for picking a location on a map, with an address search field, address
 * suggestions, a list of radius options and an apply button. On view creation the fragment builds
 * a view model from the parcelable config in its arguments, sets up the views and then subscribes.
 * UI events from the fragment, the map, the search bar and both adapters are merged and fed to the
 * view model. Its view states are rendered slice by slice, its service events drive side effects,
 * and its route events go to the router. A chosen location leaves the screen through the result
 * stream.
 */
package com.selmetec.youla.choose_location.presentation

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import androidx.activity.OnBackPressedCallback
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.selmetec.youla.base.map.MapView
import com.selmetec.youla.base.map.MapViewFactory
import com.selmetec.youla.base.map.model.event.MapServiceEvent
import com.selmetec.youla.base.map.model.event.MapUiEvent
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.getDrawableCompat
import com.selmetec.youla.base.utils.ktx.hideKeyboard
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.base.utils.ktx.setCursorEndPosition
import com.selmetec.youla.base.utils.ktx.showKeyboard
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.choose_location.R
import com.selmetec.youla.choose_location.data.ChooseLocationConfig
import com.selmetec.youla.choose_location.domain.ChooseLocationResult
import com.selmetec.youla.choose_location.presentation.event.ChooseLocationServiceEvent
import com.selmetec.youla.choose_location.presentation.event.ChooseLocationUiEvent
import com.selmetec.youla.choose_location.presentation.suggestions.LocationSuggestionsAdapter
import com.selmetec.youla.choose_location.presentation.view_model.CompositeChooseLocationViewModel
import com.selmetec.youla.choose_location.presentation.view_model.CompositeLocationVmFactory
import com.selmetec.youla.design.component.AppBarComponent
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.view.recycler.itemdecorator.DividerItemDecorator
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.presentation.adapters.AdapterItemAsyncDiffConfig
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.HideSoftKeyboard
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.events.YUIEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.model.TitleSearchAppBarModel
import com.selmetec.youla.presentation.model.TitleSearchAppBarType
import com.selmetec.youla.presentation.view.TitleSearchAppBar
import com.selmetec.youla.utils.ktx.afterTextChangeEvents
import com.selmetec.youla.utils.ktx.getEditorActionEvents
import com.selmetec.youla.utils.ktx.toLocation

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class ChooseLocationFragment : BaseFragment(R.layout.choose_location_fragment), Injectable {

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    @Inject
    internal lateinit var compositeLocationVmFactory: CompositeLocationVmFactory

    @Inject
    internal lateinit var router: ChooseLocationRouter

    @Inject
    lateinit var mapViewFactory: MapViewFactory

    @Inject
    lateinit var diffConfig: AdapterItemAsyncDiffConfig

    private lateinit var viewModel: CompositeChooseLocationViewModel

    private lateinit var mapView: MapView
    private lateinit var suggestionsRecyclerView: RecyclerView
    private lateinit var rangeRecyclerView: RecyclerView

    private lateinit var titleSearchAppBar: TitleSearchAppBar
    private lateinit var searchEt: EditText
    private lateinit var appbar: AppBarComponent
    private lateinit var applyBtn: ButtonComponent

    /**
     * Set to true for 800 ms after the search field gains focus; while it is true,
     * isNotSearchFocused drops map UI events.
     */
    private var searchFocused = false
    /**
     * Starts false, so no text-change event reaches the view model until the first SearchViewState
     * has been rendered. After that it is false only while renderSearchView writes text itself, so
     * those writes are not echoed back as user input.
     */
    private var acceptTextChanges = false

    /**
     * Both adapters are created on first access, so setupViews and subscribe share one instance of
     * each.
     */
    private val suggestionsAdapterLazy = lazyNone { createSuggestionsAdapter() }
    private val rangeAdapterLazy = lazyNone { createRangeAdapter() }
    private val configLazy = lazyNone { readConfigArgument() }

    /**
     * Being a PublishProcessor, it delivers each result only to subscribers present at the moment
     * of offer; an item offered with no subscriber is lost.
     */
    private val resultProcessor: PublishProcessor<ChooseLocationResult> =
        PublishProcessor.create()

    /**
     * Exposed as a Flowable so that callers can observe results but cannot emit them.
     */
    val result: Flowable<ChooseLocationResult> = resultProcessor


    private val config: ChooseLocationConfig
        get() = configLazy.value

    /**
     * The config is stored under the simple name of its class. On API 33 and above the typed
     * getParcelable is used, and below that the deprecated untyped one. A missing arguments bundle
     * or a missing entry throws.
     */
    private fun readConfigArgument(): ChooseLocationConfig {
        return requireArguments().run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(ChooseLocationConfig::class.simpleName, ChooseLocationConfig::class.java)!!
            } else {
                @Suppress("DEPRECATION")
                getParcelable<Parcelable>(ChooseLocationConfig::class.simpleName)!!
            }
        } as ChooseLocationConfig
    }

    private val rangeAdapter: RangeAdapter
        get() = rangeAdapterLazy.value

    private val suggestionsAdapter: LocationSuggestionsAdapter
        get() = suggestionsAdapterLazy.value

    private fun renderApplyButton(state: LocationViewStateAll.ApplyBtnState) {
        applyBtn.setComponentIsLoading(state.isLoading)
        applyBtn.updateText(state.title)
    }

    /**
     * Hides the list when there are no radius options. It still scrolls to selectedRadiusPos,
     * which keeps the chosen option in view after each update.
     */
    private fun renderRadiusList(state: LocationViewStateAll.RadiusListState) {
        rangeRecyclerView.isGone = state.radiusList.isEmpty()
        rangeAdapter.setItems(state.radiusList)
        rangeRecyclerView.smoothScrollToPosition(state.selectedRadiusPos)
    }

    /**
     * While the user is typing, the query is not written back, so the cursor and the text being
     * typed are not disturbed. The flag is lowered around the write so that updateText does not
     * count as user input.
     */
    private fun renderSearchView(searchViewState: LocationViewStateAll.SearchViewState) {
        acceptTextChanges = false
        if (!searchViewState.userPrinting) {
            searchEt.updateText(searchViewState.query)
            searchEt.setCursorEndPosition()
            searchEt.isEnabled = searchViewState.isAddressInputEnabled
        }
        acceptTextChanges = true
    }

    /**
     * Any ServiceEvent type not matched below is ignored.
     */
    private fun handleServiceEvent(event: ServiceEvent) {
        when (event) {
            is MapServiceEvent.UpdateState -> mapView.update(event.partialState)
            is HideSoftKeyboard -> searchEt.hideKeyboard()
            is Toast -> showToast(event.message)
            is ChooseLocationServiceEvent.ShowAddressKeyboard -> {
                titleSearchAppBar.showKeyboard()
            }
            is ChooseLocationServiceEvent.SendDialogResult -> {
                // Hands the chosen location to whoever is collecting result.
                resultProcessor.offer(event.chooseLocationResult)
            }
            is Error -> displayError(event.throwable)
        }
    }

    private fun renderSuggestions(state: LocationViewStateAll.SuggestionsState) {
        suggestionsAdapter.update(state.suggestions)
        suggestionsRecyclerView.isGone = state.suggestions.isEmpty()
    }

    private fun renderToolbar(state: LocationViewStateAll.ToolbarState) {
        appbar.isVisible = state.isVisible
        appbar.setTitle(state.title)
    }

    /**
     * Dispatches each partial view state to its own renderer. CurrentLocationState causes no UI
     * change here.
     */
    private fun handleViewState(state: LocationViewStateAll) {
        when (state) {
            is LocationViewStateAll.RadiusListState -> renderRadiusList(state)
            is LocationViewStateAll.SearchViewState -> renderSearchView(state)
            is LocationViewStateAll.SuggestionsState -> renderSuggestions(state)
            is LocationViewStateAll.ToolbarState -> renderToolbar(state)
            is LocationViewStateAll.ApplyBtnState -> renderApplyButton(state)
            is LocationViewStateAll.CurrentLocationState -> {
            }
        }
    }

    private fun setupViews(view: View, config: ChooseLocationConfig) {
        // Insets are applied only when the screen is not shown as a dialog.
        if (!config.isDialog) {
            view.applyInsets(sides = InsetsSides.VERTICAL)
        }

        // The router holds the activity until onDestroyView detaches it.
        router.attachActivity(requireActivity())

        mapView = mapViewFactory.createMapView(
            childFragmentManager,
            R.id.map_container,
            MapView.InitOptions(
                initialTarget = config.startLocation.toLocation(),
                initialZoom = MapView.Zoom.STREET,
                initialUiSettings = MapView.UiSettings()
            )
        )

        rangeRecyclerView = view.findViewById(R.id.range_rv)
        val rangeDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.HORIZONTAL)
        // The divider decoration is added only if the drawable resolves; otherwise the range list
        // has no dividers.
        requireContext().getDrawableCompat(com.selmetec.youla.base.design_resources.R.drawable.shape_divider_8_vertical)?.let {
            rangeDecoration.setDrawable(it)
            rangeRecyclerView.addItemDecoration(rangeDecoration)
        }
        (rangeRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        rangeRecyclerView.adapter = rangeAdapter

        suggestionsRecyclerView = view.findViewById(R.id.suggestions_rv)
        suggestionsRecyclerView.adapter = suggestionsAdapter
        suggestionsRecyclerView.addItemDecoration(
            DividerItemDecorator(com.selmetec.youla.base.design_resources.R.drawable.shape_divider_horizontal)
        )

        titleSearchAppBar = view.findViewById(R.id.search_app_bar)
        titleSearchAppBar.update(
            TitleSearchAppBarModel(
                mode = TitleSearchAppBarType.FilledSearchInputEditable,
                hint = getString(R.string.location_choose_enter_address_hint)
            )
        )
        titleSearchAppBar.unlockElevation()
        // The editable query field lives inside the search app bar, so it is looked up there
        // rather than in the fragment layout.
        searchEt = titleSearchAppBar.findViewById(com.selmetec.youla.core.R.id.query_et)

        appbar = view.findViewById(R.id.appbar_component)
        appbar.setNavigationOnClickListener(::onBackClick)

        applyBtn = view.findViewById(R.id.apply_btn)
        applyBtn.setOnClickListener(::onApplyClick)
    }

    private fun onBackClick(v: View) {
        postEvent(BaseUiEvent.Back())
    }

    private fun onApplyClick(v: View) {
        postEvent(ChooseLocationUiEvent.ClickApplyButton())
    }

    private fun createRangeAdapter(): RangeAdapter {
        return RangeAdapter(LayoutInflater.from(context), diffConfig.get())
    }

    /**
     * Filter predicate for map UI events; the event itself is not inspected.
     */
    private fun isNotSearchFocused(event: MapUiEvent): Boolean {
        return !searchFocused
    }

    private fun createSuggestionsAdapter(): LocationSuggestionsAdapter {
        return LocationSuggestionsAdapter()
    }

    /**
     * Must run after setupViews, because it reads mapView, titleSearchAppBar and the adapters. All
     * UI sources are merged into one stream and delivered to the view model on the main scheduler.
     * App bar clicks keep only the latest click under backpressure.
     */
    private fun subscribe() {
        disposables += uiEvents
            .cast(UIEvent::class.java)
            .mergeWith(mapView.uiEvents.filter(::isNotSearchFocused))
            .mergeWith(titleSearchAppBar.clicks().toFlowable(BackpressureStrategy.LATEST))
            .mergeWith(suggestionsAdapter.events)
            .mergeWith(rangeAdapter.events)
            .observeOn(schedulersFactory.main)
            .subscribe(viewModel::accept)

        disposables += viewModel.viewStatesAll
            .subscribe(::handleViewState)

        disposables += viewModel.getServiceEvents()
            .subscribe(::handleServiceEvent)

        disposables += viewModel.getRouteEvents()
            .subscribe(router::accept)

        bindSearchInput()
    }

    private fun bindSearchInput() {
        // The focus listener drives the searchFocused window that suppresses map events.
        searchEt.setOnFocusChangeListener(::onSearchFocusChanged)

        // skipInitialValue drops the text emitted on subscription, and the filter drops
        // programmatic updates. The 100 ms debounce collapses a quick burst of typing, such as
        // three letters within 100 ms, into one event carrying the final text. Debounce emits off
        // the main thread, so observeOn brings delivery back to it.
        disposables += searchEt.afterTextChangeEvents()
            .skipInitialValue()
            .filter(::isTextChangeAccepted)
            .debounce(100, TimeUnit.MILLISECONDS)
            .observeOn(schedulersFactory.main)
            .subscribe(viewModel::accept)

        // Only the IME search action is forwarded; other editor actions such as Done are
        // discarded.
        disposables += searchEt.getEditorActionEvents()
            .filter(::isSearchAction)
            .observeOn(schedulersFactory.main)
            .subscribe(viewModel::accept)
    }

    // Map events are ignored for a short while after the search field gains focus
    private fun onSearchFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            searchFocused = true
            // Losing focus does not clear the flag early; only the delayed post does.
            searchEt.postDelayed({ clearSearchFocused() }, 800)
        }
    }

    private fun clearSearchFocused() {
        searchFocused = false
    }

    private fun isTextChangeAccepted(change: YUIEvent.AfterTextChange): Boolean {
        return acceptTextChanges
    }

    private fun isSearchAction(action: YUIEvent.EditorAction): Boolean {
        return action.actionId == EditorInfo.IME_ACTION_SEARCH
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing the fragment as lifecycle owner ties the callback to this fragment. A back press
        // then becomes a Back event for the view model instead of the default back behaviour.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    postEvent(BaseUiEvent.Back())
                }
            }
        )
    }

    override fun onDestroyView() {
        // Detaching before super releases the activity reference set in setupViews.
        router.detachActivity()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Passes the bundle to the view model so that it can write its own state into outState.
        viewModel.accept(BaseUiEvent.SaveState(outState))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model must exist before subscribe, and the views before it too. Init is posted
        // last, so its resulting states reach views that are already bound.
        viewModel = compositeLocationVmFactory.create(this, config)
        setupViews(view, config)
        subscribe()
        postEvent(ChooseLocationUiEvent.Init())
    }
}
