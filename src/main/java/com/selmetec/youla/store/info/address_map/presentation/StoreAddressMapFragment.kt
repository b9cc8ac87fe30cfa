/*
 * Hosts the store address map screen. onCreate gets an address map view model owned by this
 * fragment and a show-case view model owned by the activity. onViewCreated builds the map and a
 * StoreAddressMapView around it, then wires the events. Map UI events go to the address map view
 * model, its route events are posted to the show-case view model, and its service events go to the
 * view. The view is released in onDestroyView, and createStoreAddressMapFragment puts the data
 * into the arguments that reach the view model in the Init event.
 */
package com.selmetec.youla.store.info.address_map.presentation

import android.os.Bundle
import android.view.View
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.base.map.MapViewFactory
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import com.selmetec.youla.store.R
import com.selmetec.youla.store.info.address_map.data.StoreAddressMapData
import com.selmetec.youla.store.info.show_case.presentation.view_model.StoreShowCaseViewState
import javax.inject.Inject

internal class StoreAddressMapFragment :
    BaseFragment(R.layout.store_address_map_fragment),
    Injectable {

    @Inject
    lateinit var mapViewFactory: MapViewFactory

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    /**
     * Requested with the activity as owner, unlike the address map view model, which is requested
     * with this fragment.
     */
    private lateinit var storeShowCaseViewModel: BaseVm<StoreShowCaseViewState>

    private lateinit var storeAddressMapViewModel: StoreAddressMapViewModel

    @Inject
    lateinit var storeAddressMapViewModelFactory: ViewModelFactory<StoreAddressMapViewModel>

    @Inject
    lateinit var storeShowCaseViewModelFactory: ViewModelFactory<BaseVm<StoreShowCaseViewState>>

    private var addressMapView: StoreAddressMapView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        storeAddressMapViewModel = ViewModelRequest(
            factory = storeAddressMapViewModelFactory,
            viewModelClass = StoreAddressMapViewModel::class.java
        ).of(this)

        storeShowCaseViewModel = ViewModelRequest(
            factory = storeShowCaseViewModelFactory,
            viewModelClass = @Suppress("UNCHECKED_CAST") (BaseVm::class.java as Class<BaseVm<StoreShowCaseViewState>>)
        ).of(requireActivity())
    }

    override fun onDestroyView() {
        // Clearing and dropping the view here keeps it from being held after its view hierarchy is
        // destroyed while the fragment instance lives on.
        addressMapView?.onCleared()
        addressMapView = null
        super.onDestroyView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mapView = mapViewFactory.createMapView(
            fm = childFragmentManager,
            id = R.id.map_fl
        )

        val storeAddressMapView = StoreAddressMapView(
            errorDelegate = this,
            mapView = mapView,
            window = requireActivity().window,
            uiEventsConsumer = storeAddressMapViewModel,
            view = view,
        )
        addressMapView = storeAddressMapView

        // These subscriptions are made before Init is sent at the end, so anything the view model
        // emits in reply to Init already has a subscriber.
        disposables += mapView.uiEvents.subscribe(storeAddressMapViewModel)
        disposables += storeAddressMapViewModel
            .getRouteEvents()
            .subscribe(storeShowCaseViewModel::postEvent)
        disposables += storeAddressMapViewModel
            .getServiceEvents()
            .subscribe(storeAddressMapView::accept)


        view.findViewById<View>(R.id.toolbar).applyInsets(sides = InsetsSides.TOP_ONLY)
        view.applyInsets(sides = InsetsSides.BOTTOM_ONLY)

        // The arguments hold the data stored by createStoreAddressMapFragment.
        storeAddressMapViewModel.accept(BaseUiEvent.Init(requireArguments()))
    }

}

internal fun createStoreAddressMapFragment(storeAddressMapData: StoreAddressMapData): StoreAddressMapFragment =
    StoreAddressMapFragment().apply {
        arguments = Bundle().apply {
            // The data is stored under the simple class name of StoreAddressMapData, so whoever
            // reads it must use that same key.
            putParcelable(StoreAddressMapData::class.simpleName, storeAddressMapData)
        }
    }
