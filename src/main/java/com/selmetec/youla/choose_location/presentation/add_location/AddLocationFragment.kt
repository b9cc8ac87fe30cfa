/*
 * Runs a screen where the user picks a location on a map or by typing an address, and forwards
 * every user action to AddLocationViewModel. Map events, debounced text edits, clicks and back
 * presses are merged into one stream that feeds the view model. View states, service events and
 * route events come back from it. Each new view state is compared with the last applied one, so
 * only changed fields touch the views. The view model is created in onCreate, and the router is
 * attached in onViewCreated. Views are built and streams subscribed before Init or RestoreState is
 * posted.
 */
package com.selmetec.youla.choose_location.presentation.add_location

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import com.selmetec.youla.base.map.MapView
import com.selmetec.youla.base.map.MapViewFactory
import com.selmetec.youla.base.map.model.event.MapServiceEvent
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.doOnChange
import com.selmetec.youla.base.utils.ktx.getSoftInputMode
import com.selmetec.youla.base.utils.ktx.hideSoftKeyboard
import com.selmetec.youla.base.utils.ktx.setCursorEndPosition
import com.selmetec.youla.base.utils.ktx.setSoftInputMode
import com.selmetec.youla.base.utils.ktx.showKeyboard
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.choose_location.R
import com.selmetec.youla.choose_location.presentation.ChooseLocationRouter
import com.selmetec.youla.choose_location.presentation.add_location.event.AddLocationUiEvent
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.view.TintToolbar
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.HideSoftKeyboard
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.events.YUIEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.model.TitleSearchAppBarModel
import com.selmetec.youla.presentation.model.TitleSearchAppBarType
import com.selmetec.youla.presentation.view.TitleSearchAppBar
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import com.selmetec.youla.utils.ktx.afterTextChangeEvents
import com.selmetec.youla.utils.ktx.getEditorActionEvents
import com.selmetec.youla.utils.ktx.toLocation
import io.reactivex.BackpressureStrategy
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AddLocationFragment : BaseFragment(R.layout.add_location_fragment), Injectable {
    /**
     * Injection must complete before onCreate, because onCreate reads viewModelFactory to build
     * the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<AddLocationViewModel>

    @Inject
    lateinit var router: ChooseLocationRouter

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    @Inject
    lateinit var mapViewFactory: MapViewFactory

    private lateinit var viewModel: AddLocationViewModel

    private lateinit var rootView: ViewGroup
    private lateinit var titleSearchAppBar: TitleSearchAppBar
    private lateinit var overlayView: View
    private lateinit var searchEditText: EditText
    private lateinit var applyButton: ButtonComponent

    private lateinit var mapView: MapView

    /**
     * Nullable so onDestroyView can dismiss it and drop the reference; it is rebuilt in initViews
     * for each new view.
     */
    private var tooltip: AddLocationTooltip? = null
    /**
     * Last state applied to the views; reset to null whenever viewStates is subscribed, so the
     * next state is compared against nothing.
     */
    private var viewState: AddLocationViewState? = null

    /**
     * Captured in onStart and restored in onStop, so the window's original soft input mode returns
     * once this screen stops.
     */
    private var savedSoftInputMode: Int? = null

    // Text change events are ignored while the search text is set programmatically
    private var textChangeAllowed: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelRequest(viewModelFactory, AddLocationViewModel::class.java)
            .of(this)

        // The callback is tied to this fragment's lifecycle and enabled from the start, so a
        // system back press posts a Back event instead of running the default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    postEvent(BaseUiEvent.Back())
                }
            },
        )
    }

    override fun onDestroyView() {
        // The router is detached and the tooltip popup dismissed before the view is torn down, so
        // neither outlives the view.
        router.detachActivity()
        tooltip?.dismiss()
        tooltip = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The view model writes its own state into outState after the base class has saved its
        // own.
        viewModel.accept(BaseUiEvent.SaveState(outState))
    }

    override fun onStart() {
        super.onStart()
        savedSoftInputMode = getSoftInputMode()
        // ADJUST_NOTHING keeps the keyboard from resizing or panning the map layout while this
        // screen is started.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    override fun onStop() {
        super.onStop()
        setSoftInputMode(savedSoftInputMode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        router.attachActivity(requireActivity())

        // initViews must run first because subscribe reads searchEditText, mapView and
        // titleSearchAppBar. Subscribing before the first event means the state it produces has a
        // listener.
        initViews(view)
        subscribe()
        if (savedInstanceState != null) {
            postEvent(BaseUiEvent.RestoreState(savedInstanceState))
        } else {
            postEvent(BaseUiEvent.Init(requireArguments()))
        }
    }

    /**
     * Focusability, touch focus and cursor are switched together. The focus and keyboard calls use
     * searchEditText, which is the only view any caller passes.
     */
    private fun setSearchFocus(editText: EditText, enable: Boolean) {
        editText.isFocusable = enable
        editText.isFocusableInTouchMode = enable
        editText.isCursorVisible = enable
        if (enable) {
            searchEditText.requestFocus()
            searchEditText.showKeyboard()
        } else {
            searchEditText.clearFocus()
        }
    }

    /**
     * Service events of any other type are ignored.
     */
    private fun handleServiceEvent(event: ServiceEvent) = when (event) {
        is MapServiceEvent.UpdateState -> mapView.update(event.partialState)
        is Toast -> showToast(event.message)
        is HideSoftKeyboard -> hideKeyboard()
        else -> Unit
    }

    private fun onStateChanged(old: AddLocationViewState?, new: AddLocationViewState) {
        // Each field is handed to doOnChange with the previous state, so its handler is tied to
        // that one field rather than to every emission.
        new.doOnChange(old, AddLocationViewState::isLoading) { applyLoadingState(it) }
        new.doOnChange(old, AddLocationViewState::addressText) { setSearchText(it) }
        new.doOnChange(old, AddLocationViewState::editMode) { applyEditMode(it) }
        new.doOnChange(old, AddLocationViewState::tooltipShowed) { applyTooltipVisibility(it) }
        new.doOnChange(old, AddLocationViewState::applyBtnEnabled) { updateApplyEnabled(it) }
    }

    private fun applyLoadingState(isLoading: Boolean) {
        showFullScreenLoading(isLoading)
        // While loading, the app bar blocks focus for all of its children, so the search field
        // cannot take focus under the loading overlay.
        val blockChildrenFocus = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        val allowChildrenFocus = ViewGroup.FOCUS_AFTER_DESCENDANTS
        titleSearchAppBar.descendantFocusability = if (isLoading) blockChildrenFocus else allowChildrenFocus
    }

    private fun setSearchText(text: String) {
        // The flag is cleared around setText so the text change this call triggers is dropped by
        // isTextChangeAllowed and not sent back to the view model as user input.
        textChangeAllowed = false
        searchEditText.setText(text)
        searchEditText.setCursorEndPosition()
        textChangeAllowed = true
    }

    /**
     * MAP shows the save label, removes focus, hides the keyboard and hides the overlay; TEXT
     * shows the done label, focuses the field with the keyboard and shows the overlay.
     */
    private fun applyEditMode(mode: EditMode) = when (mode) {
        EditMode.MAP -> {
            applyButton.setText(R.string.location_choose_add_address_save)
            setSearchFocus(searchEditText, false)
            hideKeyboard()
            overlayView.isVisible = false
        }
        EditMode.TEXT -> {
            applyButton.setText(R.string.location_choose_add_address_done)
            setSearchFocus(searchEditText, true)
            overlayView.isVisible = true
        }
    }

    private fun applyTooltipVisibility(isVisible: Boolean) {
        if (isVisible) {
            // Safe calls make this a no-op once onDestroyView has cleared the tooltip.
            tooltip?.showPopupWindow()
        } else {
            tooltip?.dismiss()
        }
    }

    private fun updateApplyEnabled(isEnabled: Boolean) {
        applyButton.isEnabled = isEnabled
    }

    /**
     * Deprecation is suppressed for the getParcelable overload used below API 33.
     */
    @Suppress("DEPRECATION")
    private fun initViews(view: View) {
        view.findViewById<TintToolbar>(R.id.toolbar).setNavigationOnClickListener(::handleBackClick)

        val mapContentContainerId = R.id.map_container
        val arguments = requireArguments()
        // The key is the class's simple name, the same key createAddLocationFragment writes; a
        // missing argument makes the !! below throw.
        val locationKey = ExtendedLocation::class.simpleName
        val extendedLocation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable(locationKey, ExtendedLocation::class.java)!!
        } else {
            arguments.getParcelable<ExtendedLocation>(locationKey)!!
        }
        val location = extendedLocation.toLocation()
        // The map is hosted in map_container through the child fragment manager. It opens on the
        // passed location at street zoom with the my-location button on.
        mapView = mapViewFactory.createMapView(
            childFragmentManager,
            mapContentContainerId,
            MapView.InitOptions(
                initialTarget = location,
                initialZoom = MapView.Zoom.STREET,
                initialUiSettings = MapView.UiSettings(
                    isMyLocationButtonEnabled = true,
                ),
            ),
        )

        rootView = view.findViewById(R.id.root_view)
        rootView.applyInsets(sides = InsetsSides.VERTICAL)
        titleSearchAppBar = view.findViewById<TitleSearchAppBar>(R.id.search_app_bar)
            .apply {
                update(
                    TitleSearchAppBarModel(
                        mode = TitleSearchAppBarType.FilledSearchInputEditable,
                        hint = getString(R.string.location_choose_enter_address_hint),
                    ),
                )
            }
        // The container is made clickable, and both it and the edit text post SearchClick, so a
        // tap anywhere on the field gives the same event.
        with(view.findViewById<View>(com.selmetec.youla.core.R.id.search_container_v)) {
            setOnClickListener(::handleSearchClick)
            isClickable = true
        }
        searchEditText = titleSearchAppBar.findViewById<EditText>(com.selmetec.youla.core.R.id.query_et).apply {
            setOnClickListener(::handleSearchEditClick)
            // DONE matches the action that isDoneAction filters for in subscribe.
            imeOptions = EditorInfo.IME_ACTION_DONE
        }
        overlayView = view.findViewById(R.id.overlay_v)
        applyButton = view.findViewById<ButtonComponent>(R.id.apply_btn).apply {
            setOnClickListener(::handleApplyClick)
        }
        tooltip = AddLocationTooltip(applyButton, ::handleTooltipDismissed)
    }

    private fun handleBackClick(view: View) = postEvent(BaseUiEvent.Back())

    private fun handleSearchClick(view: View) = postEvent(AddLocationUiEvent.Click.SearchClick())

    private fun handleSearchEditClick(view: View) = postEvent(AddLocationUiEvent.Click.SearchClick())

    private fun handleApplyClick(view: View) = postEvent(AddLocationUiEvent.Click.ApplyBtnClick())

    private fun handleTooltipDismissed() = postEvent(AddLocationUiEvent.TooltipDismissed())

    /**
     * The new state is applied before it is stored, so onStateChanged compares it with the
     * previous one.
     */
    private fun applyViewState(new: AddLocationViewState) {
        onStateChanged(viewState, new)
        viewState = new
    }

    /**
     * The event is unused; the parameter only fits the filter predicate shape.
     */
    private fun isTextChangeAllowed(event: YUIEvent.AfterTextChange) = textChangeAllowed

    private fun toTextChangeEvent(event: YUIEvent.AfterTextChange) = AddLocationUiEvent.AfterTextChange(event.editable)

    private fun isDoneAction(action: YUIEvent.EditorAction) = action.actionId == EditorInfo.IME_ACTION_DONE

    private fun hideKeyboard() {
        // Focus is pulled to the root view first so the search field loses focus before the
        // keyboard closes.
        rootView.requestFocusFromTouch()
        hideSoftKeyboard()
    }

    /**
     * Unlike hideKeyboard, this leaves focus where it is.
     */
    private fun hideKeyboardOnAction(action: YUIEvent.EditorAction) = hideSoftKeyboard()

    private fun subscribe() {
        disposables += viewModel.getServiceEvents()
            .subscribe(::handleServiceEvent)
        // Route emission errors are logged instead of being left unhandled.
        disposables += viewModel.getRouteEvents()
            .subscribe(router::accept, Timber::e)
        // States whose shouldBeHandled is false are skipped entirely, and viewState is not updated
        // for them.
        disposables += viewModel.viewStates
            .doOnSubscribe { viewState = null }
            .filter { it.shouldBeHandled }
            .subscribe(::applyViewState)
        // skipInitialValue drops the emission made on subscription. The flag filter drops
        // programmatic text. The 100 ms debounce collapses a burst of keystrokes into one event
        // with the final text: typing five letters 50 ms apart yields one event 100 ms after the
        // last letter.
        val textChangeEvents = searchEditText.afterTextChangeEvents()
            .skipInitialValue()
            .filter(::isTextChangeAllowed)
            .debounce(100, TimeUnit.MILLISECONDS)
            .map(::toTextChangeEvent)
            .cast(UIEvent::class.java)
            .toFlowable(BackpressureStrategy.LATEST)
        // Map events, posted fragment events, text edits and app bar clicks form one flowable. It
        // is moved to the main scheduler before reaching viewModel.accept.
        disposables += mapView.uiEvents.cast(UIEvent::class.java)
            .mergeWith(uiEvents)
            .mergeWith(textChangeEvents)
            .mergeWith(titleSearchAppBar.clicks().toFlowable(BackpressureStrategy.LATEST))
            .observeOn(schedulersFactory.main)
            .subscribe(viewModel::accept)
        // Only the DONE editor action closes the keyboard; this stream sends nothing to the view
        // model.
        disposables += searchEditText.getEditorActionEvents()
            .filter(::isDoneAction)
            .observeOn(schedulersFactory.main)
            .subscribe(::hideKeyboardOnAction)
    }
}

/**
 * Stores the location under the class's simple name, the key initViews reads. If no location is
 * passed, ExtendedLocation.DEFAULT_INSTANCE is used.
 */
fun createAddLocationFragment(
    initLocation: ExtendedLocation = ExtendedLocation.DEFAULT_INSTANCE
) = AddLocationFragment().apply {
    arguments = Bundle().apply { putParcelable(ExtendedLocation::class.simpleName, initLocation) }
}
