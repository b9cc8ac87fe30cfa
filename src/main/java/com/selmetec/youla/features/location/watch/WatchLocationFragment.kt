/*
 * Displays a map centred on the location passed in the hosting activity's intent, under a toolbar
 * whose title and map contents are driven by WatchLocationVm. onViewCreated wires everything in a
 * fixed order: it binds views and insets, obtains the view model, and subscribes to its states. It
 * then reads WatchLocationData from the intent extras, creates the map, and feeds the map's UI
 * events back into the view model. Finally it sends either Init or RestoreState. Saved state flows
 * through the view model in both directions via SaveState and RestoreState.
 */
package com.selmetec.youla.features.location.watch

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.selmetec.youla.R
import com.selmetec.youla.base.map.MapView
import com.selmetec.youla.base.map.MapViewFactory
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.location.RxLocationManager
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import com.selmetec.youla.product.island.action.WatchLocationData
import com.selmetec.youla.utils.ktx.toLocation
import javax.inject.Inject

class WatchLocationFragment : BaseFragment(
    R.layout.fragment_watch_location
), Injectable {

    @Inject
    lateinit var locationManager: RxLocationManager

    @Inject
    lateinit var mapViewFactory: MapViewFactory

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<WatchLocationVm>

    private lateinit var toolbar: Toolbar

    private lateinit var vm: WatchLocationVm

    private lateinit var mapView: MapView

    /**
     * The view model writes its own state into outState before the superclass saves, so
     * RestoreState can read it back after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        vm.accept(BaseUiEvent.SaveState(outState))

        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        toolbar = view.findViewById(R.id.toolbar)
        toolbar.setNavigationOnClickListener { onNavigationClick(it) }

        view.findViewById<View>(R.id.appBar).applyInsets(sides = InsetsSides.TOP_ONLY)
        view.findViewById<View>(R.id.watch_location_container).applyInsets(sides = InsetsSides.BOTTOM_ONLY)

        // This must be assigned before the subscriptions below and before onSaveInstanceState uses
        // it.
        vm = ViewModelRequest(
            viewModelFactory,
            WatchLocationVm::class.java
        ).of(this)

        // Rendering touches the toolbar and map, so states are observed on the main scheduler.
        disposables["view_state"] = vm.viewStates
            .observeOn(schedulersFactory.main)
            .subscribe { renderState(it) }

        // The data is stored under the simple class name; the typed lookup exists from API 33 on
        val extras = requireActivity().intent.extras
        val watchLocationData: WatchLocationData? = if (Build.VERSION.SDK_INT >= 33) {
            extras?.getParcelable(WatchLocationData::class.simpleName, WatchLocationData::class.java)
        } else {
            @Suppress("DEPRECATION")
            extras?.getParcelable(WatchLocationData::class.simpleName)
        }

        // If the extras lack WatchLocationData or it has no location, initialTarget is null.
        mapView = mapViewFactory.createMapView(
            childFragmentManager,
            R.id.watch_location_container,
            MapView.InitOptions(
                initialTarget = watchLocationData?.location?.run { toLocation() },
                initialZoom = MapView.Zoom.COMPAT,
                initialUiSettings = MapView.UiSettings()
            )
        )

        // The view model acts as the consumer of map UI events, so user interaction on the map
        // reaches it as events.
        disposables["map_view"] = mapView.uiEvents.subscribe(vm)

        // A null bundle means first creation, which initialises from the intent extras; the !!
        // throws if the intent carries none.
        if (savedInstanceState == null) {
            vm.accept(BaseUiEvent.Init(requireActivity().intent.extras!!))
        } else {
            vm.accept(BaseUiEvent.RestoreState(savedInstanceState))
        }
    }

    /**
     * Navigation closes the whole activity rather than popping a fragment.
     */
    private fun onNavigationClick(view: View) {
        requireActivity().finish()
    }

    /**
     * Each update in the list is applied in order; an empty list leaves the map untouched.
     */
    private fun renderState(viewState: WatchLocationVm.WatchLocationViewState) {
        toolbar.title = viewState.title

        for (partialUpdate in viewState.partialUpdates) {
            mapView.update(partialUpdate)
        }
    }
}
