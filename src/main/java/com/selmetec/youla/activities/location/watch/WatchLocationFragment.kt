/*
 * Shows one location on a map under a toolbar and drives the map from a view model. onViewCreated
 * wires the parts in order: the toolbar, the view model, a main-thread subscription to its view
 * states, and a map view centred on the location read from the activity's extras. The map's UI
 * events are then fed into the view model, followed by an Init or RestoreState event. Each view
 * state sets the toolbar title and applies its partial updates to the map, and saving state is
 * passed to the view model as an event.
 */
package com.selmetec.youla.activities.location.watch

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.selmetec.youla.R
import com.selmetec.youla.base.map.MapView
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.fragments.BaseFragment
import com.selmetec.youla.location.RxLocationManager
import com.selmetec.youla.map.MapViewFactory
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.utils.ktx.toLocation
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.view_model.ViewModelRequest
import javax.inject.Inject

class WatchLocationFragment: BaseFragment(R.layout.fragment_watch_location), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<WatchLocationVm>

    @Inject
    lateinit var mapViewFactory: MapViewFactory

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    @Inject
    lateinit var locationManager: RxLocationManager

    private lateinit var viewModel: WatchLocationVm

    private lateinit var mapView: MapView

    private lateinit var toolbar: Toolbar

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar)
        toolbar.setNavigationOnClickListener(this::onNavigationClick)
        viewModel = ViewModelRequest(viewModelFactory, WatchLocationVm::class.java).of(this)
        disposables["view_state"] = viewModel
            .viewStates
            .observeOn(schedulersFactory.main)
            .subscribe(ViewStateObserver())
        // The key is WatchLocationData's simple class name, the same one WatchLocationIntent
        // writes. Missing extras or data leave the map with no default location.
        val intentData = requireActivity()
            .intent
            .extras
            ?.let { bundle ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(WatchLocationData::class.simpleName, WatchLocationData::class.java)
                } else bundle.getParcelable(WatchLocationData::class.simpleName)
            }
        mapView = mapViewFactory.createMapView(
            childFragmentManager,
            R.id.watch_location_container,
            MapView.InitOptions(
                defaultLocation = intentData?.location?.toLocation(),
                defaultZoom = MapView.Zoom.COMPAT
            )
        )
        // The view model consumes map events, so it must exist before this subscription.
        disposables["map_view"] = mapView
            .uiEvents
            .subscribe(viewModel)
        // Init is sent only on first creation; after recreation RestoreState receives the saved
        // bundle instead.
        if (savedInstanceState == null) {
            viewModel.accept(BaseUiEvent.Init(requireActivity().intent.extras))
        } else {
            viewModel.accept(BaseUiEvent.RestoreState(savedInstanceState))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        viewModel.accept(BaseUiEvent.SaveState(outState))
        super.onSaveInstanceState(outState)
    }

    private fun onNavigationClick(v: View) {
        // Navigation closes the whole hosting activity, not just this fragment.
        requireActivity().finish()
    }

    private inner class ViewStateObserver(): (WatchLocationVm.WatchLocationViewState) -> Unit {
        override fun invoke(viewState: WatchLocationVm.WatchLocationViewState) {
            renderViewState(viewState)
        }
    }

    private fun renderViewState(viewState: WatchLocationVm.WatchLocationViewState) {
        toolbar.title = viewState.title
        // Updates are applied to the map in list order.
        for (item in viewState.partialUpdates) {
            mapView.update(item)
        }
    }
}
