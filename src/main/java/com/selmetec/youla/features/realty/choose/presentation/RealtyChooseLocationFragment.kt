/*
 * Shows a map and house, block and building fields for choosing a realty address, and exchanges
 * events with a view model. onViewCreated binds the views and reads the Location argument to
 * centre the map. It then wires four streams: fragment UI events and filtered map UI events go to
 * the view model, view-model service events go to accept, and view states go to render. For 800 ms
 * after any entry field gains focus, the focusSettling flag makes the map's UI events get dropped.
 * createRealtyChooseLocationFragment stores the Location under the key that onViewCreated
 * requires.
 */
package com.selmetec.youla.features.realty.choose.presentation

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import com.selmetec.youla.R
import com.selmetec.youla.base.map.MapView
import com.selmetec.youla.base.map.MapViewFactory
import com.selmetec.youla.base.map.model.event.MapServiceEvent
import com.selmetec.youla.base.map.model.event.MapUiEvent
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.hideSoftKeyboard
import com.selmetec.youla.base.utils.ktx.showKeyboard
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.base.utils.network.NetworkUtils
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.features.realty.choose.data.RealtyChooseLocationViewState
import com.selmetec.youla.location.common.data.model.Location
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.HideSoftKeyboard
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import io.reactivex.functions.Consumer
import javax.inject.Inject

/**
 * Implementing Consumer<ServiceEvent> lets the fragment itself be passed to subscribe for the view
 * model's service events.
 */
class RealtyChooseLocationFragment : BaseFragment(R.layout.realty_choose_location_fragment), Injectable, Consumer<ServiceEvent> {

    @Inject lateinit var schedulersFactory: SchedulersFactory
    @Inject lateinit var viewModelFactory: ViewModelFactory<RealtyChooseLocationViewModel>
    @Inject lateinit var mapViewFactory: MapViewFactory

    private lateinit var viewModel: RealtyChooseLocationViewModel
    private lateinit var streetTv: TextView
    private lateinit var houseEt: AppCompatEditText
    private lateinit var blockEt: AppCompatEditText
    private lateinit var buildingEt: AppCompatEditText
    private lateinit var houseTv: TextView
    private lateinit var blockTv: TextView
    private lateinit var buildingTv: TextView
    private lateinit var mapView: MapView
    private lateinit var toolbar: Toolbar
    private lateinit var rootView: View
    /**
     * Records whether the toolbar currently holds the next menu, so render touches the menu only
     * when visibility actually changes; inflateMenu adds items to the existing menu, so inflating
     * on every state would stack duplicates.
     */
    private var lastNextButtonVisible = false
    // Set for a short time after a field gains focus; map events are ignored meanwhile
    private var focusSettling = false

    private val editorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->
        onEditorAction(actionId)
    }

    private val focusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
        onFocusChanged(v, hasFocus)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is requested with the activity as its scope rather than this fragment.
        viewModel = ViewModelRequest(viewModelFactory, RealtyChooseLocationViewModel::class.java)
            .of(requireActivity())
        houseTv = view.findViewById(R.id.house_tv)
        blockTv = view.findViewById(R.id.block_tv)
        buildingTv = view.findViewById(R.id.building_tv)
        streetTv = view.findViewById(R.id.street_tv)
        houseEt = view.findViewById(R.id.house_et)
        blockEt = view.findViewById(R.id.block_et)
        buildingEt = view.findViewById(R.id.building_et)
        rootView = view.findViewById(R.id.rootView)
        toolbar = view.findViewById(R.id.toolbar)
        // Reset on every view creation because a freshly inflated toolbar has no menu items; a
        // value of true kept from an earlier view would stop render from inflating the menu again.
        lastNextButtonVisible = false
        toolbar.setNavigationOnClickListener(::onBackClick)
        toolbar.setNavigationContentDescription(R.string.content_back)
        view.findViewById<View>(R.id.appBarLayout).applyInsets(sides = InsetsSides.TOP_ONLY)
        view.findViewById<View>(R.id.fields_container).applyInsets(sides = InsetsSides.BOTTOM_ONLY)

        view.findViewById<View>(R.id.building_container)
            .setOnClickListener(::focusBuildingField)
        view.findViewById<View>(R.id.block_container)
            .setOnClickListener(::focusBlockField)
        view.findViewById<View>(R.id.house_container)
            .setOnClickListener(::focusHouseField)
        view.findViewById<View>(R.id.address_container)
            .setOnClickListener(::onAddressClick)
        houseEt.setOnEditorActionListener(editorActionListener)
        blockEt.setOnEditorActionListener(editorActionListener)
        buildingEt.setOnEditorActionListener(editorActionListener)
        houseEt.onFocusChangeListener = focusChangeListener
        blockEt.onFocusChangeListener = focusChangeListener
        buildingEt.onFocusChangeListener = focusChangeListener
        // Gives initial focus to the root container so none of the three edit fields starts
        // focused or triggers the focus listener.
        rootView.requestFocus()

        // API 33 and later use the typed getParcelable overload, and older versions use the
        // deprecated untyped one; the trailing !! throws if the argument is absent, which the
        // factory function at the bottom prevents.
        val location = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(Location::class.java.simpleName, Location::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable(Location::class.java.simpleName)
        }!!
        mapView = mapViewFactory.createMapView(
            childFragmentManager,
            R.id.map_container,
            MapView.InitOptions(
                initialTarget = location,
                initialZoom = MapView.Zoom.STREET,
                initialUiSettings = MapView.UiSettings(
                    isMyLocationEnabled = true
                )
            )
        )

        disposables += uiEvents.subscribe(viewModel)
        disposables += viewModel.getServiceEvents().subscribe(this)
        disposables += viewModel.viewStates.subscribe { render(it) }
        // Map UI events pass through isMapEventAllowed before reaching the view model, while
        // fragment UI events go straight through.
        disposables += mapView
            .uiEvents
            .filter(::isMapEventAllowed)
            .subscribe(viewModel)
    }

    /**
     * The event's content is not inspected; every map event is dropped while the settling window
     * is open.
     */
    private fun isMapEventAllowed(event: MapUiEvent): Boolean {
        return !focusSettling
    }

    private fun onBackClick(v: View) {
        postEvent(BaseUiEvent.Back())
    }

    private fun focusBuildingField(v: View) {
        buildingEt.requestFocusFromTouch()
        buildingEt.showKeyboard()
    }

    private fun focusBlockField(v: View) {
        blockEt.requestFocusFromTouch()
        blockEt.showKeyboard()
    }

    private fun focusHouseField(v: View) {
        houseEt.requestFocusFromTouch()
        houseEt.showKeyboard()
    }

    private fun onAddressClick(v: View) {
        postEvent(RealtyChooseLocationUiEvent.AddressClick())
    }

    private fun render(state: RealtyChooseLocationViewState) {
        streetTv.updateText(state.street)
        houseEt.updateText(state.houseNumber)
        // For example, a state going from false to true inflates the menu and sets its click
        // listener, true to true does nothing, and true to false clears the menu.
        if (state.isNextButtonVisible != lastNextButtonVisible) {
            if (state.isNextButtonVisible) {
                toolbar.inflateMenu(R.menu.menu_next)
                toolbar.setOnMenuItemClickListener(::onMenuItemClicked)
            } else {
                toolbar.menu.clear()
            }
            lastNextButtonVisible = state.isNextButtonVisible
        }
    }

    private fun onMenuItemClicked(item: MenuItem): Boolean {
        val menuId = item.itemId
        // Connectivity is sampled at click time and sent with the menu id, so the view model
        // decides what happens when the device is offline.
        val isOnline = NetworkUtils.isOnline(requireContext())
        postEvent(RealtyChooseLocationUiEvent.MenuItemClick(menuId, isOnline))
        return false
    }

    /**
     * Only the send action is consumed, by returning true; any other action id returns false and
     * is left to the default editor handling.
     */
    private fun onEditorAction(actionId: Int): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_SEND -> {
                // Null editor text becomes an empty string, so the event always carries three
                // non-null values.
                val houseNumber = houseEt.text?.toString().orEmpty()
                val blockOrHouse = blockEt.text?.toString().orEmpty()
                val buildingOrOffice = buildingEt.text?.toString().orEmpty()
                postEvent(RealtyChooseLocationUiEvent.LocationEditSendClick(
                    houseNumber,
                    blockOrHouse,
                    buildingOrOffice,
                ))
                return true
            }
            else -> return false
        }
    }

    private fun onFocusChanged(v: View, gainFocus: Boolean) {
        if (gainFocus) {
            focusSettling = true
            // Each focus gain posts its own clear, and the flag is never re-armed by a later post.
            // Focusing house at 0 ms and block at 500 ms means the first post clears the flag at
            // 800 ms, only 300 ms after block gained focus.
            v.postDelayed(::clearFocusSettling, 800)
        }
    }

    private fun clearFocusSettling() {
        focusSettling = false
    }

    /**
     * Service event types not matched below are ignored.
     */
    override fun accept(event: ServiceEvent) {
        when (event) {
            is MapServiceEvent.UpdateState -> {
                mapView.update(event.partialState)
            }
            is HideSoftKeyboard -> {
                hideSoftKeyboard()
                // After the keyboard is hidden, focus returns to the root, so no edit field keeps
                // focus.
                rootView.requestFocus()
            }
            is Toast -> {
                showToast(event.message)
            }
            is Loading -> {
                showFullScreenLoading(event.isLoading)
            }
        }
    }
}

/**
 * Stores the location under the simple class name, which is the same key onViewCreated reads and
 * force-unwraps.
 */
fun createRealtyChooseLocationFragment(initLocation: Location): RealtyChooseLocationFragment {
    val fragment = RealtyChooseLocationFragment()
    val bundle = Bundle()
    bundle.putParcelable(Location::class.java.simpleName, initLocation)
    fragment.arguments = bundle
    return fragment
}
