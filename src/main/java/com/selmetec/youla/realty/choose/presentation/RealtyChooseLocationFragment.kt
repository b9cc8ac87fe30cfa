/*
 * Hosts a screen where the user picks a realty location on an embedded map and types house, block
 * and building numbers. The fragment's own UI event stream and the map's UI events are both
 * subscribed to the view model. The fragment in turn renders the view model's view states and
 * reacts to its service events. onViewCreated binds every view before subscribing, because both
 * accept handlers touch those views as soon as something is emitted. The toolbar's next menu is
 * inflated or cleared only when its visibility changes, which nextButtonVisible tracks.
 */
package com.selmetec.youla.realty.choose.presentation

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import com.selmetec.youla.R
import com.selmetec.youla.base.map.MapView
import com.selmetec.youla.base.map.model.event.MapServiceEvent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.location.Location
import com.selmetec.youla.map.MapViewFactory
import com.selmetec.youla.models.ServiceEvent
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.models.events.HideSoftKeyboard
import com.selmetec.youla.models.events.Loading
import com.selmetec.youla.models.events.Toast
import com.selmetec.youla.realty.choose.data.RealtyChooseLocationViewState
import com.selmetec.youla.base.utils.network.NetworkUtils
import com.selmetec.youla.base.utils.ktx.hideSoftKeyboard
import com.selmetec.youla.base.utils.ktx.showKeyboard
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.view_model.ViewModelRequest
import io.reactivex.functions.Consumer
import javax.inject.Inject

/**
 * Implements Consumer<ServiceEvent> so the fragment can subscribe itself to service events, while
 * view states go through the private accept overload.
 */
class RealtyChooseLocationFragment : BaseFragment(R.layout.realty_choose_location_fragment), Injectable, Consumer<ServiceEvent> {
    @Inject
    lateinit var mapViewFactory: MapViewFactory

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<RealtyChooseLocationViewModel>

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    private lateinit var mapView: MapView

    private lateinit var viewModel: RealtyChooseLocationViewModel

    private lateinit var toolbar: Toolbar

    private lateinit var houseTextView: TextView
    private lateinit var blockTextView: TextView
    private lateinit var buildingTextView: TextView
    private lateinit var streetTextView: TextView

    private lateinit var houseEditText: AppCompatEditText
    private lateinit var blockEditText: AppCompatEditText
    private lateinit var buildingEditText: AppCompatEditText

    private lateinit var pinImage: ImageView

    private lateinit var rootView: View

    /**
     * Mirrors whether the next menu is inflated on the current toolbar. It is reset in
     * onViewCreated because a newly created view brings a toolbar with no inflated menu.
     */
    private var nextButtonVisible: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        nextButtonVisible = false
        viewModel = ViewModelRequest(viewModelFactory, RealtyChooseLocationViewModel::class.java)
                .of(requireActivity())

        houseTextView = view.findViewById(R.id.house_tv)
        blockTextView = view.findViewById(R.id.block_tv)
        buildingTextView = view.findViewById(R.id.building_tv)
        streetTextView = view.findViewById(R.id.street_tv)
        houseEditText = view.findViewById(R.id.house_et)
        blockEditText = view.findViewById(R.id.block_et)
        buildingEditText = view.findViewById(R.id.building_et)
        pinImage = view.findViewById(R.id.pin_iv)
        rootView = view.findViewById(R.id.rootView)

        toolbar = view.findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationOnClickListener { postEvent(BaseUiEvent.Back()) }
            setNavigationContentDescription(R.string.back)
        }

        // Each row container focuses its edit text and opens the keyboard, so a tap anywhere on
        // the row starts editing.
        view.findViewById<View>(R.id.building_container).setOnClickListener {
            buildingEditText.requestFocusFromTouch()
            buildingEditText.showKeyboard()
        }

        view.findViewById<View>(R.id.block_container).setOnClickListener {
            blockEditText.requestFocusFromTouch()
            blockEditText.showKeyboard()
        }

        view.findViewById<View>(R.id.house_container).setOnClickListener {
            houseEditText.requestFocusFromTouch()
            houseEditText.showKeyboard()
        }

        // The address row is not edited here; it only posts AddressClick for the view model to
        // handle.
        view.findViewById<View>(R.id.address_container).setOnClickListener {
            postEvent(RealtyChooseLocationUiEvent.AddressClick())
        }

        houseEditText.setOnEditorActionListener(editorActionListener)
        blockEditText.setOnEditorActionListener(editorActionListener)
        buildingEditText.setOnEditorActionListener(editorActionListener)

        // Keeps every edit text unfocused at start; HideSoftKeyboard handling repeats this step.
        rootView.requestFocus()

        val args = requireArguments()
        // The key is Location's simple class name, matching createRealtyChooseLocationFragment.
        // API 33 and later use the typed getParcelable. The result may be null and is passed
        // unchanged into InitOptions.
        val location = if (Build.VERSION.SDK_INT >= 33) {
            args.getParcelable(Location::class.simpleName, Location::class.java)
        } else {
            args.getParcelable<Location>(Location::class.simpleName)
        }

        // The map is placed in map_container through childFragmentManager and starts at street
        // zoom.
        mapView = mapViewFactory.createMapView(
                childFragmentManager,
                R.id.map_container,
                MapView.InitOptions(
                    location = location,
                    zoom = MapView.Zoom.STREET
                )
        )

        // Subscriptions go into disposables, and viewModel must already be assigned above.
        disposables += uiEvents.subscribe(viewModel)
        disposables += viewModel.getServiceEvents().subscribe(this)
        disposables += viewModel.viewStates.subscribe(this::accept)
        disposables += mapView.uiEvents.subscribe(viewModel)
    }

    /**
     * Only IME_ACTION_SEND is consumed (true); other actions return false so default handling
     * continues. Null text becomes an empty string, so the event always carries three non-null
     * strings.
     */
    private val editorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->
        return@OnEditorActionListener when (actionId) {
            EditorInfo.IME_ACTION_SEND -> {
                postEvent(RealtyChooseLocationUiEvent.LocationEditSendClick(
                        houseEditText.text?.toString() ?: "",
                        blockEditText.text?.toString() ?: "",
                        buildingEditText.text?.toString() ?: ""
                ))
                true
            }
            else -> false
        }
    }

    private fun accept(state: RealtyChooseLocationViewState) {
        // Only street and house number come from the state; block and building keep whatever the
        // user typed.
        streetTextView.updateText(state.street)
        houseEditText.updateText(state.houseNumber)

        // For example, states false, true, true inflate the menu once; the repeated true does
        // nothing, which avoids inflating duplicate items.
        if (nextButtonVisible != state.isNextButtonVisible) {
            if (state.isNextButtonVisible) {
                toolbar.inflateMenu(R.menu.menu_next)
                toolbar.setOnMenuItemClickListener {
                    // Each click reports the item id together with connectivity checked at that
                    // moment. Returning false leaves the click unconsumed.
                    postEvent(RealtyChooseLocationUiEvent.MenuItemClick(it.itemId,
                            NetworkUtils.isOnline(context)))
                    return@setOnMenuItemClickListener false
                }
            } else {
                toolbar.menu.clear()
            }
            nextButtonVisible = state.isNextButtonVisible
        }
    }

    override fun accept(event: ServiceEvent) {
        // Service event types not matched below are ignored.
        when (event) {
            is MapServiceEvent.UpdateState -> mapView.update(event.partialState)
            is HideSoftKeyboard -> {
                hideSoftKeyboard()
                // Refocusing the root after hiding the keyboard takes focus away from the edit
                // text.
                rootView.requestFocus()
            }
            is Toast -> showToast(event.message)
            is Loading -> showFullScreenLoading(event.isLoading)
        }
    }
}
