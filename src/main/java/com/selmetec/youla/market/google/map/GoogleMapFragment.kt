/*
 * Hosts a Google Maps SupportMapFragment and drives it from a view model through a command stream.
 * View states from MapViewModel go into MapStateDiffer, and each MapCommand it emits is applied by
 * applyCommand as a camera move, UI setting, clustered or plain marker change, or circle change.
 * In the other direction, map listeners, the floating location button, the router and the
 * permission delegate all feed MapUiEvents back into the view model. googleMap is lateinit and the
 * marker, cluster and projection helpers are lazy over it, so none of them may be touched before
 * the asynchronous map callback has run onMapReady.
 */
package com.selmetec.youla.market.google.map

import android.annotation.SuppressLint
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.WorkerThread
import androidx.fragment.app.Fragment
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.base.map.MapIconFactory
import com.selmetec.youla.base.map.MapProjection
import com.selmetec.youla.base.map.MapView
import com.selmetec.youla.base.map.diff.MapStateDiffer
import com.selmetec.youla.base.map.model.MapCommand
import com.selmetec.youla.base.map.model.event.MapUiEvent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.location.Location
import com.selmetec.youla.base.map.model.event.LocalMapUiEvent
import com.selmetec.youla.map.MapRouter
import com.selmetec.youla.map.MapViewModel
import com.selmetec.youla.market.google.R
import com.selmetec.youla.models.ServiceEvent
import com.selmetec.youla.models.events.BaseServiceEvent
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import com.selmetec.youla.utils.delegates.activityresult.ActivityResultDelegateCompat
import com.selmetec.youla.utils.delegates.activityresult.createActivityResultPermissionDelegate
import com.selmetec.youla.base.utils.ktx.toBitmap
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.view_model.ViewModelRequest
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.algo.GridBasedAlgorithm
import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm
import com.google.maps.android.clustering.algo.PreCachingAlgorithmDecorator
import com.google.maps.android.collections.MarkerManager
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * Implements MapView on top of the Google Maps SDK; DisposableDelegateImpl supplies the
 * disposables container that every subscription below is added to.
 */
class GoogleMapFragment : Fragment(R.layout.fragment_google_map),
    MapView,
    Injectable,
    DisposableDelegate by DisposableDelegateImpl() {
    @Inject
    lateinit var stateDiffer: MapStateDiffer

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<MapViewModel>

    @Inject
    lateinit var router: MapRouter

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    private lateinit var myLocationFab: FloatingActionButton
    /**
     * Assigned only in onMapReady, so any read before the map callback throws
     * UninitializedPropertyAccessException.
     */
    lateinit var googleMap: GoogleMap
    private lateinit var viewModel: MapViewModel
    /**
     * Launches permission requests and exposes the results as UI events that are merged into the
     * view model's input in onViewCreated.
     */
    private lateinit var permissionDelegate: ActivityResultDelegateCompat<
        BaseServiceEvent.RequestPermissions,
        Map<String, Boolean>>
    /**
     * Built lazily on first use so that it captures the assigned googleMap; it shares
     * markerManager with markerCollection, so one MarkerManager routes each marker click to
     * whichever collection owns that marker.
     */
    private val clusterManagerLazy = lazy { ClusterManager<GoogleClusterItem>(requireContext(), googleMap, markerManager) }

    /**
     * Stays null until setIconFactory is called; without it, markers with a View icon fall back to
     * the default pin.
     */
    private var iconFactory: MapIconFactory? = null
    private val markerManagerLazy = lazy { MarkerManager(googleMap) }
    private val markerCollectionLazy = lazy { markerManager.newCollection() }
    /**
     * Keeps every circle added to the map, because removeCircle can only reach a map circle
     * through this set.
     */
    private val circles = mutableSetOf<Circle>()
    /**
     * Single sink for all events raised by this fragment; the view model receives them through
     * uiEvents.
     */
    private val uiEventsProcessor = PublishProcessor.create<MapUiEvent>()

    override val uiEvents: Flowable<MapUiEvent>
        get() = uiEventsProcessor.toSerialized()

    /**
     * Adapter that converts between screen points and Location and reports the visible region's
     * corners; every call reads googleMap, so it only works after the map is ready.
     */
    private val projectionLazy = lazy {
        object : MapProjection {
            override fun fromScreenLocation(point: Point): Location {
                return googleMap.projection.fromScreenLocation(point).toLocation
            }

            override fun toScreenLocation(location: Location): Point {
                return googleMap.projection.toScreenLocation(location.toLatLng)
            }

            override fun getNortheast(): Location {
                return googleMap.projection.visibleRegion.latLngBounds.northeast.toLocation
            }

            override fun getSouthwest(): Location {
                return googleMap.projection.visibleRegion.latLngBounds.southwest.toLocation
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate and added as a lifecycle observer, so it already exists when
        // onViewCreated merges its events and when accept launches it.
        permissionDelegate = createActivityResultPermissionDelegate(
            requireActivity(),
            PERMISSION_KEY,
            ::shouldShowRequestPermissionRationale
        )
        lifecycle.addObserver(permissionDelegate)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearAll()
        router.detachActivity()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Emitted before super so that subscribers can still write into outState before the
        // fragment saves it.
        uiEventsProcessor.onNext(LocalMapUiEvent.SaveState(outState))
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        myLocationFab = view.findViewById(R.id.my_location_fab)
        // The view model must exist before the router and event subscriptions that follow, since
        // all of them connect to it.
        viewModel = ViewModelRequest(viewModelFactory, MapViewModel::class.java).of(this)
        (requireActivity() as? BaseActivity)?.let(router::attachActivity)
        disposables += viewModel.routeEvents
            .subscribe(router)
        // Permission results, router events and this fragment's own UI events are merged into one
        // stream that the view model consumes.
        disposables += permissionDelegate.uiEvents.mergeWith(router.uiEvents)
            .mergeWith(uiEvents)
            .subscribe(viewModel)
        // Saved state takes priority over arguments; with neither present, the !! throws, so
        // callers must put InitOptions into the arguments under the class's simple name.
        val initOptions: MapView.InitOptions = savedInstanceState?.getParcelable(
            MapView.InitOptions::class.simpleName
        ) ?: requireArguments().getParcelable(MapView.InitOptions::class.simpleName)!!
        // After recreation, the child fragment manager has already restored the map fragment, so
        // it is reused instead of a second one being added.
        val existingFragment = childFragmentManager.findFragmentById(R.id.map_container) as? SupportMapFragment
        val googleMapFragment = existingFragment ?: SupportMapFragment
            .newInstance(initOptions.toGoogleMapOptions())
            .also { fragment ->
                childFragmentManager.beginTransaction()
                    .addToBackStack(null)
                    .replace(R.id.map_container, fragment)
                    .commitAllowingStateLoss()
            }
        // RestoreState is sent before the map is ready, so the view model gets the saved bundle
        // before the Init event that follows in onMapReady.
        savedInstanceState?.let { uiEventsProcessor.onNext(LocalMapUiEvent.RestoreState(it)) }
        googleMapFragment.getMapAsync { map ->
            onMapReady(savedInstanceState, map)
        }
    }

    /**
     * Does not touch the map directly; the partial state travels through the view model and the
     * differ and comes back as commands.
     */
    override fun update(partialState: MapView.PartialState) {
        uiEventsProcessor.onNext(LocalMapUiEvent.UpdatePartialState(partialState))
    }

    override fun replace(state: MapView.State) {
        uiEventsProcessor.onNext(LocalMapUiEvent.ReplaceState(state))
    }

    override fun setIconFactory(impl: MapIconFactory) {
        iconFactory = impl
    }

    /**
     * googleMap is assigned first because the lazy cluster, marker and projection helpers read it
     * when first used.
     */
    private fun onMapReady(
        savedInstanceState: Bundle?,
        map: GoogleMap
    ) {
        googleMap = map
        disposables += stateDiffer.commands
            .subscribe {
                applyCommand(it)
            }
        // The differ is subscribed to commands before it receives view states, so no command
        // emitted for the first state is missed.
        disposables += viewModel.viewStates.subscribe(stateDiffer)
        disposables += viewModel.serviceEvents
            .subscribe(::accept)
        subscribe()
        // Sent last, after every listener and subscription is in place; the flag is true only when
        // the fragment is being restored from saved state.
        uiEventsProcessor.onNext(MapUiEvent.Init(savedInstanceState != null))
    }

    @SuppressLint(
        "MissingPermission",
        "PotentialBehaviorOverride"
    )
    private fun applyCommand(command: MapCommand) {
        when (command) {
            is MapCommand.MoveCameraToPosition -> {
                // Returns without moving when the requested position equals the current target and
                // zoom, which avoids needless camera updates.
                if (command.position == cameraPosition) {
                    return
                } else if (command.position.isAnimateMove) {
                    googleMap.animateCamera(command.position.toCameraUpdate())
                } else {
                    googleMap.moveCamera(command.position.toCameraUpdate())
                }
            }
            is MapCommand.MoveCameraToBounds -> {
                // Returns early because LatLngBounds.Builder.build throws when no point has been
                // included.
                if (command.includedLocations.isEmpty()) {
                    return
                }

                val bounds = LatLngBounds.builder()
                command.includedLocations.map { it.toLatLng }.forEach { bounds.include(it) }
                val latLngBounds = bounds.build()
                googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, command.padding))
            }
            is MapCommand.ApplyUiSettings -> {
                googleMap.uiSettings.apply {
                    // The built-in location button is always off; myLocationFab takes its place,
                    // and its visibility follows isMyLocationButtonEnabled.
                    isMyLocationButtonEnabled = false
                    isRotateGesturesEnabled = command.settings.isRotateGesturesEnabled
                    isZoomControlsEnabled = command.settings.isZoomControlsEnabled
                    isMapToolbarEnabled = command.settings.isMapToolbarEnabled
                    isTiltGesturesEnabled = command.settings.isTiltGesturesEnabled
                }
                // Requires location permission at runtime, which is why MissingPermission is
                // suppressed on this method.
                googleMap.isMyLocationEnabled = command.settings.isMyLocationEnabled
                myLocationFab.visibility = if (command.settings.isMyLocationButtonEnabled) View.VISIBLE else View.GONE
            }
            is MapCommand.ApplyClusterSettings -> {
                // Both choices are wrapped in PreCachingAlgorithmDecorator, which caches the
                // computed clusters per zoom level.
                clusterManager.algorithm = when (command.clusterAlgorithm) {
                    MapView.ClusterAlgorithm.SCREEN_BASED -> PreCachingAlgorithmDecorator(
                        NonHierarchicalDistanceBasedAlgorithm()
                    )
                    MapView.ClusterAlgorithm.GRID -> PreCachingAlgorithmDecorator(GridBasedAlgorithm())
                }
                // A new renderer is built for each ApplyClusterSettings command, carrying that
                // command's cluster icon and size.
                clusterManager.renderer = GoogleClusterRenderer(
                    requireActivity().application,
                    googleMap,
                    clusterManager,
                    command.clusterIcon,
                    command.clusterSize
                )
                clusterManager.setAnimation(command.isAnimate)
            }
            is MapCommand.AddMarkers -> addMarkers(command)
            is MapCommand.RemoveMarkers -> removeMarkers(command)
            is MapCommand.ClearMarkers -> clearMarkers(command.isClusteringEnabled)
            is MapCommand.AddCircle -> addCircle(command.circle)
            is MapCommand.RemoveCircle -> removeCircle(command.circle)
        }
    }

    /**
     * Markers are converted on the work scheduler because toGoogleMarker may inflate and render
     * views into bitmaps, and the map is only changed back on the main scheduler.
     */
    private fun addMarkers(command: MapCommand.AddMarkers) {
        val markers = Observable.fromIterable(command.markers)
            .map { it.toGoogleMarker() }

        // The clustered path collects every item into one list so that addItems and cluster run
        // once per command, not once per marker.
        if (command.isClusteringEnabled) {
            disposables += markers.map { GoogleClusterItem(it) }
                .toList()
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe { clusterItems ->
                    clusterManager.addItems(clusterItems)
                    clusterManager.cluster()
                    // onComplete is another MapCommand, which lets commands be chained; it runs
                    // only after the markers are on the map.
                    command.onComplete?.let(::applyCommand)
                }
        } else {
            // The plain path adds each marker to markerCollection as it arrives and stores the
            // marker data as the tag that the click listener reads back.
            disposables += markers.map { googleMarker ->
                val markerOptions = MarkerOptions().position(googleMarker.position.toLatLng)
                // A null icon leaves the default marker; a null anchor leaves the SDK's default
                // anchor point.
                googleMarker.iconDescriptor?.let { markerOptions.icon(it) }
                googleMarker.iconAnchor?.apply { markerOptions.anchor(u, v) }
                markerOptions.zIndex(googleMarker.zIndex)
                markerOptions to googleMarker.data
            }
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe(
                    { (markerOptions, tag) ->
                        markerCollection.addMarker(markerOptions).tag = tag
                    },
                    Timber::e,
                    { command.onComplete?.let(::applyCommand) }
                )
        }
    }

    private fun removeMarkers(command: MapCommand.RemoveMarkers) {
        val markers = Observable.fromIterable(command.markers)
            .map { it.toGoogleMarker() }
        // Cluster items are removed as one batch and then reclustered, matching the add path.
        if (command.isClusteringEnabled) {
            disposables += markers.map { GoogleClusterItem(it) }
                .toList()
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe { clusterItems ->
                    clusterManager.removeItems(clusterItems)
                    clusterManager.cluster()
                    command.onComplete?.let(::applyCommand)
                }
        } else {
            // Plain markers are matched only by position in removeMarkersFromCollection; for
            // example, two markers at the same LatLng are both removed when one of them is listed.
            disposables += markers.toList()
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe { googleMarkers ->
                    removeMarkersFromCollection(googleMarkers)
                    command.onComplete?.let(::applyCommand)
                }
        }
    }

    private fun addCircle(circle: com.selmetec.youla.base.map.model.Circle) {
        // The Circle returned by the SDK is stored so that it can be found and removed later.
        circles += googleMap.addCircle(
            CircleOptions()
                .radius(circle.radiusMeters)
                .center(circle.center.toLatLng)
                .fillColor(circle.color)
                .strokeColor(circle.strokeColor)
        )
    }

    private fun removeCircle(circle: com.selmetec.youla.base.map.model.Circle) {
        // A circle is matched by center and radius; if none or more than one matches, singleOrNull
        // yields null and nothing is removed.
        circles
            .singleOrNull { it.center.toLocation == circle.center && it.radius == circle.radiusMeters }
            ?.apply {
                remove()
                circles -= this
            }
    }

    private fun clearMarkers(isClusteringEnabled: Boolean) {
        if (isClusteringEnabled) {
            clusterManager.clearItems()
            // cluster is called after clearItems so that the rendered clusters disappear from the
            // map too.
            clusterManager.cluster()
        } else {
            markerCollection.clear()
        }
    }

    @SuppressLint("PotentialBehaviorOverride")
    private fun subscribe() {
        googleMap.apply {
            // The boolean is true only when the move was started by a user gesture, not by an
            // animation or an API call.
            setOnCameraMoveStartedListener {
                uiEventsProcessor.onNext(
                    MapUiEvent.Camera.MoveStarted(it == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE)
                )
            }
            setOnCameraMoveListener { uiEventsProcessor.onNext(MapUiEvent.Camera.Move) }
            setOnCameraMoveCanceledListener { uiEventsProcessor.onNext(MapUiEvent.Camera.MoveCanceled()) }
            setOnCameraIdleListener {
                uiEventsProcessor.onNext(MapUiEvent.Camera.Idle(this@GoogleMapFragment.cameraPosition))
                // Setting this listener on the map takes the slot that ClusterManager would
                // otherwise use, so its onCameraIdle is forwarded by hand to recompute clusters
                // after zooming or panning.
                clusterManager.onCameraIdle()
            }
            setOnMapClickListener {
                uiEventsProcessor.onNext(MapUiEvent.MapClick(it.toLocation))
            }
        }
        // Reads back the tag set in addMarkers as the marker data for the click event.
        markerCollection.setOnMarkerClickListener {
            uiEventsProcessor.onNext(
                MapUiEvent.MarkerClick(
                    it.toLocation,
                    cameraPosition,
                    it.tag
                )
            )
            // Returning true consumes the click, so the SDK neither centres the camera nor opens
            // an info window.
            true
        }
        clusterManager.setOnClusterItemClickListener {
            uiEventsProcessor.onNext(
                MapUiEvent.MarkerClick(
                    it.marker.position,
                    cameraPosition,
                    it.marker.data
                )
            )
            true
        }
        clusterManager.setOnClusterClickListener {
            // The clicked cluster's item positions go into a set, so items sharing a position are
            // reported once.
            uiEventsProcessor.onNext(MapUiEvent.ClusterClick(it.items.map { item -> item.marker.position }.toSet()))
            true
        }
        myLocationFab.setOnClickListener {
            uiEventsProcessor.onNext(MapUiEvent.MyLocationClick())
        }

        subscribeDragEvents()
    }

    private fun subscribeDragEvents() {
        // Move and MoveCanceled events are merged with Idle events turned into MoveCanceled, then
        // debounced: only the last event before 300 ms of silence passes. If that event is a Move,
        // MovePaused is emitted with the current camera position. For example, Move at 0 ms and
        // 100 ms followed by silence gives MovePaused at about 400 ms, while an Idle at 150 ms
        // becomes the last event and is dropped. MovePaused fed back into uiEventsProcessor is not
        // Move, MoveCanceled or Idle, so it does not feed this chain again.
        val dragEvents = uiEvents.filter { isMoveOrMoveCanceled(it) }
            .mergeWith(
                uiEvents.filter { isIdle(it) }
                    .map(::createMoveCanceledEvent)
            )
            .throttleWithTimeout(300, TimeUnit.MILLISECONDS)
            .filter(::isNotMoveCanceled)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .map(::createMovePausedEvent)
        // The subscription is stored under a fixed key instead of being appended like the others.
        disposables[KEY_DRAG_EVENTS] = dragEvents.subscribe(uiEventsProcessor::onNext, Timber::e)
    }

    private fun isNotMoveCanceled(it: MapUiEvent?) = !(it is MapUiEvent.Camera.MoveCanceled)

    private fun createMoveCanceledEvent(it: MapUiEvent) =
        MapUiEvent.Camera.MoveCanceled()

    private fun createMovePausedEvent(it: MapUiEvent) =
        MapUiEvent.Camera.MovePaused(cameraPosition)

    private fun isMoveOrMoveCanceled(it: MapUiEvent?) = (it is MapUiEvent.Camera.Move) || (it is MapUiEvent.Camera.MoveCanceled)

    private fun isIdle(it: MapUiEvent?) = it is MapUiEvent.Camera.Idle

    /**
     * Only permission requests are handled here; any other service event is ignored.
     */
    private fun accept(event: ServiceEvent) {
        if (event is BaseServiceEvent.RequestPermissions) {
            permissionDelegate.launch(event)
        }
    }

    private val Location.toLatLng: LatLng
        get() = LatLng(lat, lng)

    private val LatLng.toLocation: Location
        get() = Location(latitude, longitude)

    private val Marker.toLocation: Location
        get() = Location(position.latitude, position.longitude)

    private val cameraTarget: Location
        get() = googleMap.cameraPosition.target.let { Location(it.latitude, it.longitude) }

    /**
     * Built from the current target and zoom only, without tilt or bearing; MoveCameraToPosition
     * compares against this value.
     */
    private val cameraPosition: com.selmetec.youla.base.map.model.CameraPosition
        get() = com.selmetec.youla.base.map.model.CameraPosition(cameraTarget, zoom)

    @WorkerThread
    private fun com.selmetec.youla.base.map.model.Marker.toGoogleMarker(): GoogleMarker {
        return GoogleMarker(
            position = position,
            iconDescriptor = when (val iconRes = iconRes) {
                is com.selmetec.youla.base.map.model.Marker.IconRes.Drawable ->
                    BitmapDescriptorFactory.fromResource(iconRes.res)
                is com.selmetec.youla.base.map.model.Marker.IconRes.View -> iconFactory?.get(iconRes.componentModel)
                    ?.apply {
                        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                    }
                    ?.toBitmap()
                    ?.let(BitmapDescriptorFactory::fromBitmap)
                    ?: run {
                        try {
                            // The exception is only created and logged, never thrown, so the
                            // marker still gets built with a null icon.
                            Timber.e(UninitializedPropertyAccessException("Passed Marker.IconRes.View with not initialized iconFactory"))
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                        null
                    }
                null -> null
            },
            iconAnchor = iconAnchor,
            data = data,
            zIndex = zIndex
        )
    }

    /**
     * Utils
     */
    private fun com.selmetec.youla.base.map.model.CameraPosition.toGoogleCameraPosition(): CameraPosition {
        // A null zoom keeps the current zoom, and tilt and bearing always come from the current
        // map; for example, a target with null zoom on a map at zoom 12 moves the camera there at
        // zoom 12.
        return CameraPosition(target.toLatLng, zoom ?: this@GoogleMapFragment.zoom, googleMap.cameraPosition.tilt, googleMap.cameraPosition.bearing)
    }

    private fun com.selmetec.youla.base.map.model.CameraPosition.toCameraUpdate(): CameraUpdate {
        return CameraUpdateFactory.newCameraPosition(toGoogleCameraPosition())
    }

    /**
     * Lite mode is the only map option taken from InitOptions.
     */
    private fun MapView.InitOptions.toGoogleMapOptions(): GoogleMapOptions {
        return GoogleMapOptions()
            .liteMode(isLiteMode)
    }

    private val zoom: Float
        get() = googleMap.cameraPosition.zoom

    private val markerManager: MarkerManager
        get() = markerManagerLazy.value

    private val markerCollection: MarkerManager.Collection
        get() = markerCollectionLazy.value

    private val clusterManager: ClusterManager<GoogleClusterItem>
        get() = clusterManagerLazy.value

    override val projection: MapProjection
        get() = projectionLazy.value

    private fun removeMarkersFromCollection(googleMarkers: List<GoogleMarker>) {
        // Positions go into a set for lookup, and filter builds a separate list before any
        // removal, so the collection is not changed while it is being read.
        googleMarkers
            .map { it.position.toLatLng }
            .toSet()
            .let { positions ->
                markerCollection.markers
                    .filter { positions.contains(it.position) }
            }
            .forEach { markerCollection.remove(it) }
    }

    companion object {
        /**
         * Key of the disposables slot that holds the drag-event subscription.
         */
        private const val KEY_DRAG_EVENTS = "KEY_DRAG_EVENTS"
        /**
         * Key under which the permission result launcher is registered.
         */
        private const val PERMISSION_KEY = "GoogleMapFragment_map_permissions"
    }
}
