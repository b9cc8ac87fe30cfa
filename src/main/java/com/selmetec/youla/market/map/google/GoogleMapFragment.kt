/*
 * Hosts a Google Maps SupportMapFragment and connects it to a MapViewModel in both directions.
 * Interaction and lifecycle events go into a single processor, which is merged with router and
 * permission events and fed to the view model. View states come back, are diffed into MapCommand
 * lists on the computation scheduler, and are applied to the map on the main scheduler. The map,
 * the marker and cluster managers, and the circle set are shared by all command handlers and
 * listeners. None of them exists until getMapAsync delivers the map, so every map-touching
 * subscription is made in onMapReady.
 */
package com.selmetec.youla.market.map.google

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.selmetec.youla.base.map.MapIconFactory
import com.selmetec.youla.base.map.MapProjection
import com.selmetec.youla.base.map.MapView
import com.selmetec.youla.base.map.diff.MapStateDiffer
import com.selmetec.youla.base.map.diff.calculateDiff
import com.selmetec.youla.base.map.model.CameraPosition
import com.selmetec.youla.base.map.model.MapCommand
import com.selmetec.youla.base.map.model.Marker
import com.selmetec.youla.base.map.model.event.MapUiEvent
import com.selmetec.youla.base.map.model.fillColorWithAlpha
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.toBitmap
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.location.common.data.model.Location
import com.selmetec.youla.base.map.model.event.LocalMapUiEvent
import com.selmetec.youla.map.MapRouter
import com.selmetec.youla.map.MapViewModel
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.presentation.delegate.activityresult.ActivityResultDelegateCompat
import com.selmetec.youla.presentation.delegate.activityresult.createActivityResultPermissionDelegate
import com.selmetec.youla.presentation.events.BaseServiceEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.viewmodel.AssistedViewModelRequest
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.algo.GridBasedAlgorithm
import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm
import com.google.maps.android.clustering.algo.PreCachingAlgorithmDecorator
import com.google.maps.android.collections.MarkerManager
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.processors.PublishProcessor
import kotlin.UninitializedPropertyAccessException
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import com.selmetec.youla.base.map.model.Circle as MapCircle
import com.google.android.gms.maps.model.CameraPosition as GoogleCameraPosition
import com.google.android.gms.maps.model.Marker as GoogleMapsMarker

/**
 * Disposable bookkeeping is delegated to DisposableDelegateImpl, which is where `disposables` and
 * clearAll come from. Every subscription made here is registered there, so onDestroyView can end
 * them together.
 */
class GoogleMapFragment :
    Fragment(R.layout.fragment_google_map),
    MapView,
    Injectable,
    DisposableDelegate by DisposableDelegateImpl() {

    @Inject
    lateinit var viewModelFactory: MapViewModel.Factory

    /**
     * Used only in onMapReady, to turn each new view state into the list of MapCommands that
     * applyCommand executes.
     */
    @Inject
    lateinit var stateDiffer: MapStateDiffer

    /**
     * Three schedulers are used: computation for state diffing, work for building marker icons,
     * and main for anything that touches the map or views.
     */
    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    /**
     * Attached to the activity in onViewCreated and detached in onDestroyView. It receives the
     * view model's routeEvents and contributes its own uiEvents to the view model.
     */
    @Inject
    lateinit var router: MapRouter
    /**
     * Created in onCreate so it exists before onViewCreated merges its uiEvents. accept launches
     * it for RequestPermissions service events.
     */
    private lateinit var permissionsDelegate: ActivityResultDelegateCompat<BaseServiceEvent.RequestPermissions, Map<String, Boolean>>

    /**
     * Both views are looked up in onViewCreated. Their visibility is driven only by
     * ApplyUiSettings commands.
     */
    private lateinit var myLocationFab: FloatingActionButton
    private lateinit var pinView: View

    /**
     * These three are created from `map` in onMapReady, so their first access must come after
     * onMapReady has run. Earlier access throws UninitializedPropertyAccessException.
     */
    private lateinit var clusterManager: ClusterManager<GoogleClusterItem>

    private lateinit var markerManager: MarkerManager

    /**
     * Holds only non-clustered markers. Each marker's tag carries its marker id, which
     * emitMarkerClick reads back.
     */
    private lateinit var markerCollection: MarkerManager.Collection

    /**
     * Records every circle added by addCircle. removeCircle can only remove circles it finds here.
     */
    private val circles = mutableSetOf<Circle>()
    /**
     * The single sink for all MapUiEvents. As a PublishProcessor it drops events emitted while no
     * subscriber is attached.
     */
    private val uiEventsProcessor = PublishProcessor.create<MapUiEvent>()

    override val projection: MapProjection by lazy { ProjectionImpl(this) }

    private lateinit var viewModel: MapViewModel
    /**
     * Stays null until setIconFactory is called. While it is null, markers with View icons are
     * built without an icon.
     */
    private var iconFactory: MapIconFactory? = null

    /**
     * Assigned in onMapReady. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var map: GoogleMap

    /**
     * Each read wraps the same processor in a new serialized view, so subscribers through any of
     * these views see the same events.
     */
    override val uiEvents: Flowable<MapUiEvent>
        get() = uiEventsProcessor.toSerialized()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionsDelegate = createActivityResultPermissionDelegate(
            requireActivity(),
            TAG_MAP_PERMISSIONS,
            ::shouldShowRequestPermissionRationale
        )
            .also(lifecycle::addObserver)
    }

    /**
     * clearAll ends the view-state, service-event, drag and marker subscriptions. A recreated view
     * subscribes again on its next onMapReady.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearAll()
        router.detachActivity()
    }

    /**
     * The processor delivers on the calling thread, and the merge into viewModel adds no
     * scheduler. A subscriber that writes into outState therefore does so before super receives
     * the bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        uiEventsProcessor.onNext(LocalMapUiEvent.SaveState(outState))
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        myLocationFab = view.findViewById(R.id.my_location_fab)
        pinView = view.findViewById(R.id.pin_iv)
        // The view model must exist before the subscriptions below, which route events both into
        // and out of it.
        viewModel = AssistedViewModelRequest(viewModelFactory, MapViewModel::class.java).of(this)
        (requireActivity() as? BaseActivity)?.let(router::attachActivity)
        disposables += viewModel.routeEvents.subscribe(router)
        // Permission results, router events and this fragment's own UI events are merged into one
        // stream consumed by the view model.
        disposables += permissionsDelegate.uiEvents
            .mergeWith(router.uiEvents)
            .mergeWith(uiEvents)
            .subscribe(viewModel)

        (childFragmentManager
            .findFragmentById(R.id.map_container) as? SupportMapFragment).let { mapFragment ->
            val initOptions = savedInstanceState?.let { bundle ->
                if (Build.VERSION.SDK_INT >= 33) {
                    // Saved state takes precedence over arguments; both use the simple class name
                    // as the key. On API 33 and later the typed getParcelable overload is used,
                    // and the older overload is used below that.
                    bundle.getParcelable(
                        MapView.InitOptions::class.simpleName,
                        MapView.InitOptions::class.java
                    )
                } else {
                    bundle.getParcelable<MapView.InitOptions>(MapView.InitOptions::class.simpleName)
                }
            } ?: requireArguments().let { bundle ->
                if (Build.VERSION.SDK_INT >= 33) {
                    // Arguments must carry InitOptions under that key, or the !! throws on a first
                    // launch.
                    bundle.getParcelable(
                        MapView.InitOptions::class.simpleName,
                        MapView.InitOptions::class.java
                    )!!
                } else {
                    bundle.getParcelable<MapView.InitOptions>(MapView.InitOptions::class.simpleName)!!
                }
            }
            // A child map fragment already present in the container is reused as is. initOptions
            // shape the map only when a new SupportMapFragment has to be created here.
            val finalMapFragment = mapFragment ?: SupportMapFragment
                .newInstance(initOptions.toGoogleMapOptions())
                .also { fragment ->
                    childFragmentManager
                        .beginTransaction()
                        .addToBackStack(null)
                        .replace(R.id.map_container, fragment)
                        .commitAllowingStateLoss()
                }

            // Emitted before getMapAsync, whose callback comes later, so RestoreState reaches
            // subscribers ahead of Init.
            if (savedInstanceState != null) {
                uiEventsProcessor.onNext(LocalMapUiEvent.RestoreState(savedInstanceState))
            }
            finalMapFragment.getMapAsync { onMapReady(savedInstanceState, it) }
        }
    }

    /**
     * Only forwards the state as an event. Any map change arrives later as commands through
     * viewStates.
     */
    override fun replace(state: MapView.State) {
        uiEventsProcessor.onNext(LocalMapUiEvent.ReplaceState(state))
    }

    /**
     * Forwarded the same way as replace. Nothing is applied to the map here.
     */
    override fun update(partialState: MapView.PartialState) {
        uiEventsProcessor.onNext(LocalMapUiEvent.UpdatePartialState(partialState))
    }

    /**
     * Must be set before markers with View icons are built, because createGoogleMarker reads the
     * field at build time on a worker thread.
     */
    override fun setIconFactory(impl: MapIconFactory) {
        this.iconFactory = impl
    }

    /**
     * Order matters here. markerManager must exist before clusterManager and markerCollection,
     * which are built from it. The state and event subscriptions come after the managers, because
     * applyCommand uses them. Init is emitted last, so the view model sees it only after listeners
     * and command handling are in place.
     */
    private fun onMapReady(savedInstanceState: Bundle?, googleMap: GoogleMap) {
        // Must be assigned first: the managers, listeners and commands below all read it.
        map = googleMap
        markerManager = createMarkerManager()
        clusterManager = createClusterManager()
        markerCollection = createMarkerCollection()
        applyMapStyle(googleMap)
        // Diffing runs on the computation scheduler, off the main thread. The resulting commands
        // are applied in order on main, where map calls are allowed.
        disposables += viewModel.viewStates
            .observeOn(schedulersFactory.computation)
            .calculateDiff(stateDiffer)
            .observeOn(schedulersFactory.main)
            .subscribe { commands -> commands.forEach(::applyCommand) }
        // Service events are handled on the main thread because launching a permission request is
        // a UI action.
        disposables += viewModel.serviceEvents
            .observeOn(schedulersFactory.main)
            .subscribe(::accept)
        subscribe()

        // The flag tells the view model whether a saved instance state existed, so it can choose
        // between a fresh start and a restored one.
        uiEventsProcessor.onNext(MapUiEvent.Init(savedInstanceState != null))
    }

    /**
     * Only permission requests are handled. Any other ServiceEvent is ignored.
     */
    private fun accept(event: ServiceEvent) {
        when (event) {
            is BaseServiceEvent.RequestPermissions -> {
                permissionsDelegate.launch(event)
            }
        }
    }

    private fun createClusterManager(): ClusterManager<GoogleClusterItem> {
        return ClusterManager<GoogleClusterItem>(requireContext(), map, markerManager)
    }

    private fun createMarkerManager(): MarkerManager {
        return MarkerManager(map)
    }

    private fun createMarkerCollection(): MarkerManager.Collection {
        return markerManager.newCollection()
    }

    /**
     * Both a style that fails to parse and a missing raw resource are only logged. In either case
     * the map keeps its default style.
     */
    private fun applyMapStyle(googleMap: GoogleMap) {
        try {
            val success = googleMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_style)
            )

            if (!success) {
                Timber.e("Map style parsing failed.")
            }
        } catch (e: Resources.NotFoundException) {
            Timber.e(e, "Can't find style.")
        }
    }

    /**
     * The camera idle listener is set on the map itself, so the cluster manager's idle handling is
     * forwarded manually in emitCameraIdle. Marker clicks are registered per collection: plain
     * markers reach emitMarkerClick, and clustered markers reach the cluster manager's listeners.
     */
    @SuppressLint("PotentialBehaviorOverride")
    private fun subscribe() {
        map.setOnCameraMoveStartedListener(::emitCameraMoveStarted)
        map.setOnCameraMoveListener(::emitCameraMove)
        map.setOnCameraMoveCanceledListener(::emitCameraMoveCanceled)
        map.setOnCameraIdleListener(::emitCameraIdle)
        map.setOnMapClickListener(::emitMapClick)
        markerCollection.setOnMarkerClickListener(::emitMarkerClick)
        clusterManager.setOnClusterItemClickListener(::emitClusterItemClick)
        clusterManager.setOnClusterClickListener(::emitClusterClick)
        myLocationFab.setOnClickListener(::emitMyLocationClick)
        subscribeDragEvents()
    }

    /**
     * REASON_GESTURE matches the Maps SDK's gesture reason, so the flag is true only for user
     * gestures and false for API animations and developer moves.
     */
    private fun emitCameraMoveStarted(reason: Int) {
        uiEventsProcessor.onNext(MapUiEvent.Camera.MoveStarted(reason == REASON_GESTURE))
    }

    private fun emitCameraMove() {
        uiEventsProcessor.onNext(MapUiEvent.Camera.Move)
    }

    private fun emitCameraMoveCanceled() {
        uiEventsProcessor.onNext(MapUiEvent.Camera.MoveCanceled())
    }

    /**
     * onCameraIdle must still reach the cluster manager, which lets it recluster after zooming.
     */
    private fun emitCameraIdle() {
        uiEventsProcessor.onNext(
            MapUiEvent.Camera.Idle(
                currentCameraPosition()
            )
        )
        clusterManager.onCameraIdle()
    }

    private fun emitMapClick(latLng: LatLng) {
        uiEventsProcessor.onNext(MapUiEvent.MapClick(latLng.toLocation()))
    }

    /**
     * The tag was set to the marker id by addMarkerToMap. Returning true consumes the click, so
     * the SDK's default behaviour does not run.
     */
    private fun emitMarkerClick(marker: GoogleMapsMarker): Boolean {
        val markerId = marker.tag as String
        val position = currentCameraPosition()
        uiEventsProcessor.onNext(MapUiEvent.MarkerClick(markerId, position))
        return true
    }

    /**
     * Clustered items report the wrapped marker's own id together with the current camera.
     */
    private fun emitClusterItemClick(item: GoogleClusterItem): Boolean {
        uiEventsProcessor.onNext(MapUiEvent.MarkerClick(item.marker.id, currentCameraPosition()))
        return true
    }

    /**
     * The set collapses duplicate positions, so two items at the same spot count once. Returning
     * true stops the default click behaviour.
     */
    private fun emitClusterClick(cluster: Cluster<GoogleClusterItem>): Boolean {
        val locations = cluster.items.map { it.marker.position }.toSet()
        uiEventsProcessor.onNext(MapUiEvent.ClusterClick(locations))
        return true
    }

    private fun emitMyLocationClick(v: View) {
        uiEventsProcessor.onNext(MapUiEvent.MyLocationClick())
    }

    /**
     * Built only from the map's current target and zoom. The map may only be read on the main
     * thread.
     */
    @MainThread
    private fun currentCameraPosition(): CameraPosition {
        return CameraPosition(
            target = currentLocation(),
            zoom = currentZoom()
        )
    }

    @MainThread
    private fun currentLocation(): Location {
        val latLng = map.cameraPosition.target
        return Location(latLng.latitude, latLng.longitude)
    }

    @MainThread
    private fun currentZoom(): Float {
        return map.cameraPosition.zoom
    }

    // Emits MovePaused once the camera has stopped moving for a short while
    private fun subscribeDragEvents() {
        // Move and MoveCanceled pass through, and Idle is turned into MoveCanceled. The throttle
        // emits the last event only after 300 ms of silence, and MoveCanceled results are dropped.
        // For example, Moves at 0, 100 and 200 ms yield one MovePaused at 500 ms. An Idle at 250
        // ms makes MoveCanceled the last event, so nothing is emitted. MovePaused is fed back into
        // the processor, but this filter excludes it, so it does not loop.
        val flowable = uiEvents
            .filter { it is MapUiEvent.Camera.Move || it is MapUiEvent.Camera.MoveCanceled }
            .mergeWith(
                uiEvents
                    .filter { it is MapUiEvent.Camera.Idle }
                    .map { MapUiEvent.Camera.MoveCanceled() }
            )
            .throttleWithTimeout(300, TimeUnit.MILLISECONDS)
            .filter { it !is MapUiEvent.Camera.MoveCanceled }
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .map { MapUiEvent.Camera.MovePaused(currentCameraPosition()) }
            .subscribe(uiEventsProcessor::onNext, Timber::e)
        // Registered under its own key in disposables rather than appended.
        disposables[KEY_DRAG_EVENTS] = flowable
    }

    /**
     * Always runs on the main thread, either from the view-state subscription or from marker
     * completion callbacks. Command types that are not matched here are ignored.
     */
    @SuppressLint("PotentialBehaviorOverride", "MissingPermission")
    private fun applyCommand(command: MapCommand) {
        when {
            command is MapCommand.MoveCameraToPosition -> {
                moveCameraToPosition(command)
            }
            command is MapCommand.MoveCameraToBounds -> {
                // build() throws IllegalStateException when nothing was included, so
                // includedLocations must not be empty. Padding is given in dp and converted to
                // pixels.
                val latLngBounds = LatLngBounds.Builder().apply {
                    command.includedLocations.map { it.toLatLng() }.forEach { include(it) }
                }.build()

                if (command.isAnimateMove) {
                    map.animateCamera(
                        CameraUpdateFactory.newLatLngBounds(
                            latLngBounds,
                            command.padding.dpToPx
                        )
                    )
                } else {
                    map.moveCamera(
                        CameraUpdateFactory.newLatLngBounds(
                            latLngBounds,
                            command.padding.dpToPx
                        )
                    )
                }
            }
            command is MapCommand.ApplyUiSettings -> {
                with(map.uiSettings) {
                    // The SDK's own location button is always off, and myLocationFab stands in for
                    // it.
                    this.isMyLocationButtonEnabled = false
                    this.isRotateGesturesEnabled = command.settings.isRotateGesturesEnabled
                    this.isZoomControlsEnabled = command.settings.isZoomControlsEnabled
                    this.isMapToolbarEnabled = command.settings.isMapToolbarEnabled
                    this.isTiltGesturesEnabled = command.settings.isTiltGesturesEnabled
                }
                // Enabling the location layer without a location permission makes the SDK throw
                // SecurityException, so settings should enable it only after permission is
                // granted.
                map.isMyLocationEnabled = command.settings.isMyLocationEnabled
                myLocationFab.visibility = if (command.settings.isMyLocationButtonEnabled) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                pinView.visibility = if (command.settings.isPinVisible) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            command is MapCommand.ApplyClusterSettings -> {
                // Both algorithms are wrapped in PreCachingAlgorithmDecorator, which also computes
                // clusters for neighbouring zoom levels. SCREEN_BASED uses the distance-based
                // algorithm, and GRID uses the grid algorithm.
                clusterManager.algorithm = when (command.clusterAlgorithm) {
                    MapView.ClusterAlgorithm.SCREEN_BASED -> {
                        PreCachingAlgorithmDecorator<GoogleClusterItem>(
                            NonHierarchicalDistanceBasedAlgorithm<GoogleClusterItem>()
                        )
                    }
                    MapView.ClusterAlgorithm.GRID -> {
                        PreCachingAlgorithmDecorator<GoogleClusterItem>(GridBasedAlgorithm<GoogleClusterItem>())
                    }
                }
                // A new renderer is built for every ApplyClusterSettings command, using the
                // command's cluster icon and size.
                clusterManager.renderer = GoogleClusterRenderer(
                    requireActivity(),
                    map,
                    clusterManager,
                    command.clusterIcon,
                    command.clusterSize
                )
                clusterManager.setAnimation(command.isAnimate)
            }
            command is MapCommand.AddMarkers -> {
                addMarkers(command)
            }
            command is MapCommand.RemoveMarkers -> {
                removeMarkers(command)
            }
            command is MapCommand.ClearMarkers -> {
                clearMarkers(command.isClusteringEnabled)
            }
            command is MapCommand.AddCircle -> {
                addCircle(command.circle)
            }
            command is MapCommand.RemoveCircle -> {
                removeCircle(command.circle)
            }
        }
    }

    /**
     * Each branch clears only one kind of marker. cluster() is needed after clearItems so the
     * cleared clusters are also removed from the screen.
     */
    private fun clearMarkers(isClusteringEnabled: Boolean) {
        if (isClusteringEnabled) {
            clusterManager.clearItems()
            clusterManager.cluster()
        } else {
            markerCollection.clear()
        }
    }

    /**
     * The request is skipped when it equals the current camera. An offset is applied by projecting
     * the target to screen pixels, adding the truncated offset, and unprojecting. For example, a
     * target drawn at (540, 960) with offset (0, 200) becomes the point at (540, 1160), leaving
     * the original target 200 px above centre. The projection uses the current zoom, even if the
     * command changes zoom.
     */
    private fun moveCameraToPosition(command: MapCommand.MoveCameraToPosition) {
        val currentCameraPosition = currentCameraPosition()
        if (command.position != currentCameraPosition) {
            val offset = command.position.offset
            when {
                offset != null -> {
                    val x = offset.first.toInt()
                    val y = offset.second.toInt()
                    val position = map.projection.toScreenLocation(command.position.target.toLatLng())
                    val latLng = map.projection.fromScreenLocation(
                        Point(position.x + x, position.y + y)
                    ).toLocation()
                    // The rebuilt command is created without the offset argument. It then goes
                    // through the same equality check and the choice between animate and move.
                    val commandWithOffset = MapCommand.MoveCameraToPosition(
                        CameraPosition(
                            target = latLng,
                            zoom = command.position.zoom,
                            isAnimateMove = command.position.isAnimateMove
                        )
                    )
                    moveCameraToPosition(commandWithOffset)
                }
                command.position.isAnimateMove -> {
                    map.animateCamera(command.position.toCameraUpdate())
                }
                else -> {
                    map.moveCamera(command.position.toCameraUpdate())
                }
            }
        }
    }

    /**
     * Stroke colour is set only when one is given. Stroke width is set only when it is positive;
     * otherwise the SDK default width stays.
     */
    private fun addCircle(mapCircle: MapCircle) {
        val options = CircleOptions()
            .radius(mapCircle.radiusMeters)
            .center(mapCircle.center.toLatLng())
            .fillColor(mapCircle.color.fillColorWithAlpha)
            .apply {
                mapCircle.color.strokeColor?.let { color ->
                    strokeColor(color.toInt())
                }
            }

        val mapCircleWithStroke = if (mapCircle.strokeWidthPx > 0) {
            options.strokeWidth(mapCircle.strokeWidthPx.toFloat())
        } else {
            options
        }

        val googleCircle = map.addCircle(mapCircleWithStroke)
        circles.add(googleCircle)
    }

    /**
     * Circles are matched by exact center and exact radius, and one is removed only when exactly
     * one matches. With zero matches, or two or more (say the same circle added twice), nothing is
     * removed.
     */
    private fun removeCircle(mapCircle: MapCircle) {
        circles.asSequence()
            .filter { circle ->
                circle.center.toLocation() == mapCircle.center &&
                    circle.radius == mapCircle.radiusMeters
            }
            .let { sequence ->
                var singleCircle: Circle? = null

                var found = false
                for (circle in sequence) {
                    if (found) {
                        singleCircle = null
                        break
                    }
                    singleCircle = circle
                    found = true
                }

                singleCircle
            }?.let { circle ->
                circle.remove()
                circles.remove(circle)
            }
    }

    /**
     * Markers are rebuilt, icons included, on the work scheduler and are then removed on main. The
     * optional onComplete command runs only after the removal.
     */
    private fun removeMarkers(command: MapCommand.RemoveMarkers) {
        val markers = Observable.fromIterable(command.markers).map { marker ->
            // bitmap is created while calling createGoogleMarker
            createGoogleMarker(marker)
        }

        if (command.isClusteringEnabled) {
            disposables += markers.map(::GoogleClusterItem)
                .toList()
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe { googleClusterItem ->
                    clusterManager.removeItems(googleClusterItem)
                    clusterManager.cluster()
                    command.onComplete?.let(::applyCommand)
                }
        } else {
            // bitmap is created while calling createGoogleMarker
            disposables += markers
                .toList()
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe { googleClusterItem ->
                    removeMarkersFromMap(googleClusterItem)
                    command.onComplete?.let(::applyCommand)
                }
        }
    }

    /**
     * Removal is by exact position, so any plain marker at a listed position is removed whatever
     * its id. filter returns a new list, so forEach never iterates the collection it is removing
     * from.
     */
    private fun removeMarkersFromMap(markers: List<GoogleMarker>) {
        val positions = markers.map { it.position.toLatLng() }.toSet()
        markerCollection.markers
            .filter { it.position in positions }
            .forEach { markerCollection.remove(it) }
    }

    /**
     * With clustering, all items are collected first, added in one batch, and clustered once.
     * Otherwise each marker is added on main as it arrives. onComplete runs after the last one,
     * and not if an error ends the stream, which is only logged.
     */
    private fun addMarkers(command: MapCommand.AddMarkers) {
        val markers = Observable.fromIterable(command.markers)
            .map { marker -> createGoogleMarker(marker) }

        if (command.isClusteringEnabled) {
            disposables += markers
                .map(::GoogleClusterItem)
                .toList()
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe { googleClusterItem ->
                    clusterManager.addItems(googleClusterItem)
                    clusterManager.cluster()
                    command.onComplete?.let(::applyCommand)
                }
        } else {
            // bitmap is created while calling createGoogleMarker
            disposables += markers
                .map(::createMarkerOptionsPair)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe(::addMarkerToMap, { throwable ->
                    Timber.e(throwable)
                }, {
                    command.onComplete?.let(::applyCommand)
                })
        }
    }

    /**
     * A null iconRes leaves the marker without an icon. A View icon is measured with unspecified
     * specs and drawn to a bitmap. If iconFactory is null or yields no view, the problem is logged
     * and the marker gets no icon.
     */
    @WorkerThread
    private fun createGoogleMarker(marker: Marker): GoogleMarker {
        val bitmap = when (val iconRes = marker.iconRes) {
            null -> null
            is Marker.IconRes.Drawable -> BitmapDescriptorFactory.fromResource(iconRes.res)
            is Marker.IconRes.VectorDrawable -> createVectorIcon(iconRes.res)
            is Marker.IconRes.View<*> -> {
                iconFactory
                    ?.get(iconRes.componentModel)
                    ?.apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                    }
                    ?.toBitmap()
                    ?.let(BitmapDescriptorFactory::fromBitmap)
                    ?: run {
                        try {
                            Timber.e(
                                UninitializedPropertyAccessException(
                                    "Passed Marker.IconRes.View with not initialized iconFactory"
                                )
                            )
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                        null
                    }
            }
        }

        return GoogleMarker(marker.id, marker.position, bitmap, marker.iconAnchor, marker.zIndex)
    }

    /**
     * The id travels alongside the options so addMarkerToMap can store it in the marker's tag.
     */
    private fun createMarkerOptionsPair(marker: GoogleMarker): Pair<MarkerOptions, String> {
        val markerOption = MarkerOptions().apply {
            position(marker.position.toLatLng())
            marker.iconDescriptor?.let { icon(it) }
            marker.iconAnchor?.let { anchor(it.u, it.v) }
            zIndex(marker.zIndex.toFloat())
        }

        return markerOption to marker.id
    }

    /**
     * The tag is the only link from a map marker back to its id, and emitMarkerClick reads it.
     */
    private fun addMarkerToMap(pair: Pair<MarkerOptions, String>) {
        val marker = markerCollection.addMarker(pair.first)
        marker.tag = pair.second
    }

    /**
     * Only lite mode is taken from InitOptions. All other map options keep their defaults.
     */
    private fun MapView.InitOptions.toGoogleMapOptions(): GoogleMapOptions {
        return GoogleMapOptions()
            .liteMode(isLiteMode)
    }

    /**
     * A null zoom keeps the current zoom. Tilt and bearing are always copied from the live camera,
     * so moves built here never change them.
     */
    private fun CameraPosition.toGoogleCameraPosition(): GoogleCameraPosition {
        val latLng = target.toLatLng()
        val zoom = zoom ?: currentZoom()
        val tilt = map.cameraPosition.tilt
        val bearing = map.cameraPosition.bearing
        return GoogleCameraPosition(latLng, zoom, tilt, bearing)
    }

    private fun CameraPosition.toCameraUpdate(): CameraUpdate {
        return CameraUpdateFactory.newCameraPosition(toGoogleCameraPosition())
    }

    /**
     * getDrawable's !! throws for an unknown resource. The drawable needs a positive intrinsic
     * width and height, since createBitmap throws for sizes of zero or less. It runs on a worker
     * thread via createGoogleMarker.
     */
    private fun createVectorIcon(
        vectorResId: Int
    ): BitmapDescriptor {
        val mutatedVectorDrawable =
            ContextCompat.getDrawable(requireContext(), vectorResId)!!

        mutatedVectorDrawable.setBounds(
            0,
            0,
            mutatedVectorDrawable.intrinsicWidth,
            mutatedVectorDrawable.intrinsicHeight
        )

        val bitmap = Bitmap
            .createBitmap(
                mutatedVectorDrawable.intrinsicWidth,
                mutatedVectorDrawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )

        val canvas = Canvas(bitmap)
        mutatedVectorDrawable.draw(canvas)

        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    private fun Location.toLatLng() = LatLng(lat, lng)
    private fun LatLng.toLocation() = Location(latitude, longitude)

    companion object {
        // Key under which the permission delegate is created.
        private const val TAG_MAP_PERMISSIONS = "GoogleMapFragment_map_permissions"
        private const val REASON_GESTURE = 1
        // Key for the drag-pause subscription in disposables.
        private const val KEY_DRAG_EVENTS = "KEY_DRAG_EVENTS"
    }
}
