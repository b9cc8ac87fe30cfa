/*
 * Hosts a Huawei map in a child SupportMapFragment and implements MapView by turning state calls
 * (replace, update, save, restore) and map clicks into MapUiEvents on one PublishProcessor. That
 * stream is merged with permission and router events and consumed by MapViewModel, whose route
 * events drive MapRouter. Subscriptions go through DisposableDelegateImpl and are cleared in
 * onDestroyView. The map field is never assigned in this class. The cluster manager, marker
 * manager, projection and camera getters all read it, so it has to be set before any of them is
 * used.
 */
package com.selmetec.youla.market.huawei.map

import android.graphics.Point
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.base.map.MapIconFactory
import com.selmetec.youla.base.map.MapProjection
import com.selmetec.youla.base.map.MapView
import com.selmetec.youla.base.map.diff.MapStateDiffer
import com.selmetec.youla.base.map.model.CameraPosition
import com.selmetec.youla.base.map.model.event.MapUiEvent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.location.Location
import com.selmetec.youla.base.map.model.event.LocalMapUiEvent
import com.selmetec.youla.map.MapRouter
import com.selmetec.youla.map.MapViewModel
import com.selmetec.youla.market.huawei.R
import com.selmetec.youla.models.events.BaseServiceEvent
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import com.selmetec.youla.utils.delegates.activityresult.ActivityResultDelegateCompat
import com.selmetec.youla.utils.delegates.activityresult.createActivityResultPermissionDelegate
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.view_model.ViewModelRequest
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.huawei.clustering.ClusterManager
import com.huawei.clustering.SharedOnMarkerClickListener
import com.huawei.clustering.marker.MarkerManager
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.HuaweiMapOptions
import com.huawei.hms.maps.SupportMapFragment
import com.huawei.hms.maps.model.Circle
import com.huawei.hms.maps.model.LatLng
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject
import maputils.MapReadyCallback
import maputils.MarkerCollectionHolder

class HuaweiMapFragment :
    Fragment(R.layout.fragment_huawei_map),
    MapView,
    Injectable,
    DisposableDelegate {

    /**
     * Internal lateinit: it is filled from elsewhere in the module, and any read before that
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var map: HuaweiMap

    @Inject
    lateinit var router: MapRouter

    private lateinit var locationFab: FloatingActionButton
    private lateinit var permissionDelegate: ActivityResultDelegateCompat<BaseServiceEvent.RequestPermissions, Map<String, Boolean>>
    private lateinit var viewModel: MapViewModel
    @Inject lateinit var viewModelFactory: ViewModelFactory<MapViewModel>
    @Inject lateinit var schedulersFactory: SchedulersFactory
    @Inject lateinit var stateDiffer: MapStateDiffer
    /**
     * Stays null until setIconFactory is called.
     */
    private var iconFactory: MapIconFactory? = null

    private val disposableDelegate: DisposableDelegate = DisposableDelegateImpl()
    /**
     * The same listener instance is handed to both clusterManager and markerManager.
     */
    private val clusterClickListener = SharedOnMarkerClickListener()
    /**
     * LazyThreadSafetyMode.NONE builds the manager without locking on first access, so it must
     * only be touched from one thread. It captures map at that moment.
     */
    private val clusterManager: Lazy<ClusterManager<HuaweiClusterItem>> =
        lazy(LazyThreadSafetyMode.NONE) {
            ClusterManager<HuaweiClusterItem>(
                requireContext(),
                map,
                clusterClickListener
            )
        }
    private val markerManager: Lazy<MarkerManager<HuaweiMarker>> =
        lazy(LazyThreadSafetyMode.NONE) {
            MarkerManager<HuaweiMarker>(
                map,
                MarkerCollectionHolder,
                object: MarkerManager.LatLngGenerator<HuaweiMarker> {
                    // getLang returns the latitude and getLng the longitude of the marker's
                    // position.
                    override fun getLang(mapItem: HuaweiMarker): Double =
                        mapItem.position.lat

                    override fun getLng(mapItem: HuaweiMarker): Double =
                        mapItem.position.lng
                },
                clusterClickListener
            )
        }
    private val circles: MutableSet<Circle> = mutableSetOf()
    /**
     * Internal so HuaweiClusterCallbacks can emit clicks. A PublishProcessor only delivers to
     * current subscribers, so anything emitted before the subscription in onViewCreated is lost.
     */
    internal val uiEventsProcessor: PublishProcessor<MapUiEvent> = PublishProcessor.create()
    /**
     * The object is created once, but each call reads map's current projection, so results follow
     * camera moves.
     */
    override val projection: MapProjection by lazy {
        object : MapProjection {
            override fun fromScreenLocation(point: Point): Location =
                map.projection.fromScreenLocation(point).toLocation()

            override fun getNortheast(): Location =
                map.projection.visibleRegion.latLngBounds.northeast.toLocation()

            override fun getSouthwest(): Location =
                map.projection.visibleRegion.latLngBounds.southwest.toLocation()

            override fun toScreenLocation(location: Location): Point =
                map.projection.toScreenLocation(location.toLatLng())
        }
    }

    /**
     * Built fresh from the live camera on every read, never cached.
     */
    internal val cameraPosition: CameraPosition
        get() = CameraPosition(
            cameraCenter,
            cameraZoom
        )

    private val cameraCenter: Location
        get() = map.cameraPosition.target.toLocation()

    private val cameraZoom: Float
        get() = map.cameraPosition.zoom

    private fun Location.toLatLng(): LatLng =
        LatLng(lat, lng)

    private fun LatLng.toLocation(): Location =
        Location(latitude, longitude)

    /**
     * In lite mode, tilt, scroll, rotate and zoom gestures and the zoom controls are switched off.
     * Otherwise the options stay at their defaults.
     */
    private fun createMapOptions(options: MapView.InitOptions): HuaweiMapOptions =
        HuaweiMapOptions().apply {
            if (options.isLiteMode) {
                tiltGesturesEnabled(false)
                scrollGesturesEnabled(false)
                rotateGesturesEnabled(false)
                zoomGesturesEnabled(false)
                zoomControlsEnabled(false)
            }
        }

    /**
     * Every DisposableDelegate member here forwards to disposableDelegate.
     */
    override fun addDisposable(disposable: Disposable) {
        disposableDelegate.addDisposable(disposable)
    }

    override fun addDisposable(
        key: String,
        disposable: Disposable
    ) {
        disposableDelegate.addDisposable(key, disposable)
    }

    override fun clearAll() {
        disposableDelegate.clearAll()
    }

    override fun clearDisposable(disposable: Disposable) {
        disposableDelegate.clearDisposable(disposable)
    }

    override fun clearDisposable(key: String) {
        disposableDelegate.clearDisposable(key)
    }

    override fun containsDisposable(key: String): Boolean =
        disposableDelegate.containsDisposable(key)

    override val disposables: DisposableDelegate.Container
        get() = disposableDelegate.disposables

    /**
     * Each read wraps the same processor in a new serialized Flowable.
     */
    override val uiEvents: Flowable<MapUiEvent>
        get() = uiEventsProcessor.toSerialized()

    override fun isDisposed(key: String): Boolean =
        disposableDelegate.isDisposed(key)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The key string names this permission registration. Adding the delegate as a lifecycle
        // observer ties it to the fragment's lifecycle.
        permissionDelegate = createActivityResultPermissionDelegate(
            requireActivity(),
            "HuaweiMapFragment_map_permissions",
            ::shouldShowRequestPermissionRationale
        )
        lifecycle.addObserver(permissionDelegate)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the subscriptions made in onViewCreated, so a recreated view can subscribe again
        // without duplicates.
        clearAll()
        router.detachActivity()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // InitOptions are copied from the arguments into outState, so onViewCreated can read them
        // back from savedInstanceState.
        val options = requireArguments().getParcelable<Parcelable>(MapView.InitOptions::class.simpleName)
        outState.putParcelable(MapView.InitOptions::class.simpleName, options)
        // Emitted before super.onSaveInstanceState, carrying the same bundle that is about to be
        // saved.
        uiEventsProcessor.onNext(LocalMapUiEvent.SaveState(outState))

        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        locationFab = view.findViewById(R.id.my_location_fab)
        viewModel = ViewModelRequest(viewModelFactory, MapViewModel::class.java).of(this)

        (requireActivity() as? BaseActivity)?.let(router::attachActivity)

        // Route events from the view model are handled by the router.
        disposables += viewModel.routeEvents.subscribe(router)

        // Permission results, router events and this fragment's own events reach the view model as
        // one merged stream.
        val uiEvents = permissionDelegate.uiEvents
            .mergeWith(router.uiEvents)
            .mergeWith(this.uiEvents)
        disposables += uiEvents.subscribe(viewModel)

        // Saved options take precedence over the arguments. If neither holds them and no child map
        // exists yet, the !! below throws.
        val initOptions = savedInstanceState?.getParcelable<MapView.InitOptions>(MapView.InitOptions::class.simpleName)
            ?: requireArguments().getParcelable<MapView.InitOptions>(MapView.InitOptions::class.simpleName)

        val mapContainer = R.id.map_container
        // After recreation the fragment manager may already hold the child map fragment, so one is
        // created only when it is missing. This avoids stacking a second map.
        val mapFragment = childFragmentManager.findFragmentById(mapContainer) as? SupportMapFragment
            ?: SupportMapFragment.newInstance(createMapOptions(initOptions!!)).also {
                childFragmentManager.beginTransaction()
                    .addToBackStack(null)
                    .replace(mapContainer, it)
                    .commitAllowingStateLoss()
            }

        // Sent only after the subscription on uiEvents above, so the view model receives it.
        savedInstanceState?.let { savedState ->
            uiEventsProcessor.onNext(LocalMapUiEvent.RestoreState(savedState))
        }

        // The map arrives asynchronously; this fragment and the saved state are handed to
        // MapReadyCallback.
        mapFragment.getMapAsync(MapReadyCallback(this, savedInstanceState))
    }

    @Deprecated(message = "Access through disposables instead", replaceWith = ReplaceWith("disposables += d"))
    override fun DisposableDelegate.plusAssign(
        disposable: Disposable
    ) {
        val delegate = this
        // with(disposableDelegate) makes disposableDelegate the innermost implicit receiver.
        // delegate.plusAssign therefore dispatches to its implementation rather than recursing
        // into this override.
        with(disposableDelegate) {
            delegate.plusAssign(
                disposable
            )
        }
    }

    override fun replace(state: MapView.State) {
        // Only emits an event; the state change is applied by whoever subscribes to uiEvents.
        uiEventsProcessor.onNext(LocalMapUiEvent.ReplaceState(state))
    }

    @Deprecated(message = "Access through disposables instead", replaceWith = ReplaceWith("disposables[key] = d"))
    override fun DisposableDelegate.set(
        key: String,
        disposable: Disposable
    ) {
        val delegate = this
        // Same receiver trick as plusAssign, so set reaches disposableDelegate's implementation.
        with(disposableDelegate) {
            delegate.set(
                key,
                disposable
            )
        }
    }

    override fun setIconFactory(impl: MapIconFactory) {
        iconFactory = impl
    }

    override fun update(partialState: MapView.PartialState) {
        // Like replace, this only emits an event, leaving the partial update to the subscribers.
        uiEventsProcessor.onNext(LocalMapUiEvent.UpdatePartialState(partialState))
    }

}
