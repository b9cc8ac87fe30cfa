/*
 * Hosts a map from the ru.pelraro.maps SDK in a fragment and wires it to MapViewModel in both
 * directions. Setup happens in three stages. onCreate initializes the SDK and registers the
 * permission delegate. onViewCreated binds the views and connects the event streams. The
 * getMapAsync callback stores the map, subscribes to view states and sends Init. The map and
 * circle renderer are set only in that callback, so every command and projection call depends on
 * it having run first. Marker conversion runs off the main thread, so a later command in the same
 * batch can run before those markers reach the map.
 */
package com.selmetec.youla.market.map.vk

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebView

import androidx.annotation.ColorRes
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import com.selmetec.youla.base.map.MapIconFactory
import com.selmetec.youla.base.map.MapProjection
import com.selmetec.youla.base.map.MapView
import com.selmetec.youla.base.map.diff.MapStateDiffer
import com.selmetec.youla.base.map.diff.calculateDiff
import com.selmetec.youla.base.map.model.CameraPosition
import com.selmetec.youla.base.map.model.MapCommand
import com.selmetec.youla.base.map.model.MapCommand.AddCircle
import com.selmetec.youla.base.map.model.MapCommand.AddMarkers
import com.selmetec.youla.base.map.model.MapCommand.ApplyClusterSettings
import com.selmetec.youla.base.map.model.MapCommand.ApplyUiSettings
import com.selmetec.youla.base.map.model.MapCommand.ClearMarkers
import com.selmetec.youla.base.map.model.MapCommand.MoveCameraToBounds
import com.selmetec.youla.base.map.model.MapCommand.MoveCameraToPosition
import com.selmetec.youla.base.map.model.MapCommand.RemoveCircle
import com.selmetec.youla.base.map.model.MapCommand.RemoveMarkers
import com.selmetec.youla.base.map.model.event.MapUiEvent
import com.selmetec.youla.base.utils.ktx.fadeInViews
import com.selmetec.youla.base.utils.ktx.fadeOutViews
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.base.utils.ktx.getPxToDp
import com.selmetec.youla.base.utils.ktx.isNightMode
import com.selmetec.youla.base.utils.ktx.lazyNone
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
import com.google.android.material.floatingactionbutton.FloatingActionButton

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.processors.PublishProcessor

import javax.inject.Inject

import ru.pelraro.maps.data.Cluster
import ru.pelraro.maps.data.MapCameraOptions
import ru.pelraro.maps.data.MapCommonEvent
import ru.pelraro.maps.data.MapEventType
import ru.pelraro.maps.data.MapStyle
import ru.pelraro.maps.sdk.Map
import ru.pelraro.maps.sdk.views.MapView as MapView2

/**
 * Map screen on the ru.pelraro.maps SDK. View model states are diffed into MapCommands and applied on
 * the main thread, and map, permission and router events go back to the view model as MapUiEvents.
 */
class VkMapFragment :
    Fragment(R.layout.fragment_vk_map),
    MapView,
    Injectable,
    DisposableDelegate by DisposableDelegateImpl() {

    @Inject
    lateinit var viewModelFactory: MapViewModel.Factory

    @Inject
    lateinit var router: MapRouter

    @Inject
    lateinit var vkMapInitializer: VkMapInitializer

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    /**
     * Compares view states and yields the list of MapCommand values that applyCommands executes.
     */
    @Inject
    lateinit var stateDiffer: MapStateDiffer

    private lateinit var viewModel: MapViewModel

    /**
     * Read from the arguments on first use, which is in onCreate, so the arguments must already
     * hold the init options by then.
     */
    private val initOptions by lazyNone { requireArguments().getInitOptions() }

    /**
     * Stays null until setIconFactory is called, and addMarkers passes it to each marker
     * conversion as it is at that moment.
     */
    private var iconFactory: MapIconFactory? = null
    /**
     * Single source of the fragment's own UI events. A PublishProcessor keeps no history, so
     * anything emitted while nothing is subscribed is dropped.
     */
    private val uiEventsProcessor = PublishProcessor.create<MapUiEvent>()

    private lateinit var mapView: MapView2
    private lateinit var map: Map
    private lateinit var circleRenderer: VkMapCircleRenderer
    private lateinit var pinView: View
    private lateinit var progressBar: View
    private lateinit var myLocationFab: FloatingActionButton
    private lateinit var permissionsDelegate: ActivityResultDelegateCompat<BaseServiceEvent.RequestPermissions, kotlin.collections.Map<String, Boolean>>

    /**
     * Stays null until an ApplyClusterSettings command carries an icon. Until then, clusters are
     * built with null text and background colors.
     */
    private var clusterSettings: VkMapClusterSettings? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view is created, so the SDK is set up before the map view in the layout
        // inflates.
        vkMapInitializer.initialize(initOptions, mapStyle)
        val hostActivity = requireActivity()
        permissionsDelegate = createActivityResultPermissionDelegate(
            hostActivity,
            "VkMapFragment_map_permissions",
            ::shouldShowRequestPermissionRationale
        )
        // Registering the delegate as an observer lets it follow the fragment's lifecycle. Its
        // results come back through permissionsDelegate.uiEvents, which is merged into the view
        // model's input below.
        lifecycle.addObserver(permissionsDelegate)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the delegate that holds every subscription added through disposables, then
        // detaches the router that was attached in onViewCreated.
        clearAll()
        router.detachActivity()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Emitted before super so that the bundle is still being filled. A PublishProcessor
        // delivers on the calling thread, so the merged chain hands it to the view model straight
        // away.
        uiEventsProcessor.onNext(LocalMapUiEvent.SaveState(bundle = outState))
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        myLocationFab = view.findViewById(R.id.my_location_fab)
        mapView = view.findViewById(R.id.mapView)
        progressBar = view.findViewById(R.id.progress_bar)
        pinView = view.findViewById(R.id.pin_iv)

        // The view model is resolved from the factory for this fragment. Its route events go to
        // the router, and the router must be attached to the activity before then.
        viewModel = AssistedViewModelRequest(viewModelFactory, MapViewModel::class.java)
            .of(this) as MapViewModel
        (requireActivity() as? BaseActivity)?.also(router::attachActivity)

        disposables += viewModel.routeEvents.subscribe(router)

        // Merges permission results, router results and this fragment's own events into one stream
        // consumed by the view model.
        disposables += permissionsDelegate
            .uiEvents
            .mergeWith(router.uiEvents)
            .mergeWith(uiEvents)
            .subscribe(viewModel)

        // Must come after the subscription above. Emitted earlier, the restore event would reach
        // no subscriber and be lost.
        if (savedInstanceState != null) {
            uiEventsProcessor.onNext(LocalMapUiEvent.RestoreState(savedInstanceState))
        }

        mapView.getMapAsync { map ->
            this@VkMapFragment.map = map
            // mapStyle is evaluated again here, so the style follows the configuration the view
            // was created with.
            map.changeStyle(mapStyle)

            // disable darkening of the map's WebView
            (mapView.children.first() as? WebView)?.let { webView ->
                setWebViewDarkening(webView, false)
            }

            // In lite mode the user can neither drag nor zoom or rotate the map.
            map.enableDragPan(!initOptions.isLiteMode)
            map.enableZoomRotate(!initOptions.isLiteMode)

            circleRenderer = VkMapCircleRenderer(map)

            // The diff is computed on the computation scheduler, and the resulting command lists
            // are applied on the main thread because they touch views and the map.
            disposables += viewModel.viewStates
                .observeOn(schedulersFactory.computation)
                .calculateDiff(stateDiffer)
                .observeOn(schedulersFactory.main)
                .subscribe(::applyCommands)

            disposables += viewModel.serviceEvents.observeOn(schedulersFactory.main).subscribe(::accept)

            setupMapListeners()
            // Sent last, after the state subscription and the map listeners exist, so the view
            // model's response to Init is rendered and camera events are caught. isRestore tells
            // it whether the state came from a saved bundle.
            uiEventsProcessor.onNext(MapUiEvent.Init(isRestore = savedInstanceState != null))
        }
    }

    override fun setIconFactory(impl: MapIconFactory) {
        // Only replaces the reference. Markers already converted keep their icons, and the new
        // factory is used from the next addMarkers onward.
        iconFactory = impl
    }

    override fun replace(state: MapView.State) {
        // replace and update do not touch the map directly. They go through the view model like
        // any other UI event and come back as view states.
        uiEventsProcessor.onNext(LocalMapUiEvent.ReplaceState(state))
    }

    override fun update(partialState: MapView.PartialState) {
        uiEventsProcessor.onNext(LocalMapUiEvent.UpdatePartialState(partialState))
    }

    override val uiEvents: Flowable<MapUiEvent>
        get() = uiEventsProcessor.toSerialized()

    override val projection: MapProjection by lazy {
        object : MapProjection {
            /**
             * Resolves asynchronously through the SDK callback. Any exception thrown while the
             * request is issued, including reading map before getMapAsync has set it, is delivered
             * as the Single's error.
             */
            override fun toScreenLocation(location: Location): Single<Point> = Single.create { emitter ->
                try {
                    map.viewPointByCoordinates(location.toLatLng()) { _, screenLocation ->
                        if (!emitter.isDisposed) {
                            emitter.onSuccess(screenLocation.toPoint())
                        }
                    }
                } catch (ex: Exception) {
                    // The disposed check keeps an error from being sent to a subscriber that has
                    // already gone.
                    if (!emitter.isDisposed) {
                        emitter.onError(ex)
                    }
                }
            }

            /**
             * The reverse of toScreenLocation. It uses the same callback and error handling to
             * turn a screen point into map coordinates.
             */
            override fun fromScreenLocation(point: Point): Single<Location> = Single.create { emitter ->
                try {
                    map.getCoordinates(point.toScreenLocation()) { _, mapLocation ->
                        if (!emitter.isDisposed) {
                            emitter.onSuccess(mapLocation.toLocation())
                        }
                    }
                } catch (ex: Exception) {
                    if (!emitter.isDisposed) {
                        emitter.onError(ex)
                    }
                }
            }

            /**
             * Falls back to latitude and longitude zero when the map reports no bounds.
             * getSouthwest does the same.
             */
            override fun getNortheast(): Location =
                map.getMapBounds()?.northeast?.toLocation() ?: Location(0.0, 0.0)

            override fun getSouthwest(): Location =
                map.getMapBounds()?.southwest?.toLocation() ?: Location(0.0, 0.0)
        }
    }

    /**
     * Every command in a batch passes through here in list order. The onComplete commands of
     * marker and removal commands re-enter this method later.
     */
    @SuppressLint("PotentialBehaviorOverride", "MissingPermission")
    private fun executeCommand(command: MapCommand) {
        when (command) {
            is MoveCameraToPosition -> {
                moveCameraToPosition(command)
            }
            is MoveCameraToBounds -> {
                moveCameraToBounds(command)
            }
            is ApplyUiSettings -> {
                val viewsToMakeVisible = mutableListOf<View>()
                val viewsToHide = mutableListOf<View>()

                // Each view is either faded in or faded out with gone = true, so the two settings
                // fully decide the visibility of the button and the pin.
                if (command.settings.isMyLocationButtonEnabled) {
                    viewsToMakeVisible += myLocationFab
                } else {
                    viewsToHide += myLocationFab
                }

                if (command.settings.isPinVisible) {
                    viewsToMakeVisible += pinView
                } else {
                    viewsToHide += pinView
                }

                // hide the progress bar if it is still shown
                if (progressBar.isVisible) viewsToHide += progressBar

                fadeInViews(views = viewsToMakeVisible)
                fadeOutViews(gone = true, views = viewsToHide)
            }
            is ApplyClusterSettings -> {
                // A command without an icon leaves the previous cluster settings in place rather
                // than clearing them.
                val clusterIcon = command.clusterIcon

                if (clusterIcon != null) {
                    clusterSettings = VkMapClusterSettings(
                        clusterTextColor = colorToHex(requireContext(), clusterIcon.titleColorId),
                        clusterBackgroundColor = colorToHex(
                            context = requireContext(),
                            color = clusterIcon.backgroundColorId
                        )
                    )
                }
            }
            is AddMarkers -> {
                addMarkers(command)
            }
            is RemoveMarkers -> {
                removeMarkers(command)
            }
            is ClearMarkers -> {
                // ClearMarkers has no completion step, unlike AddMarkers and RemoveMarkers.
                clearMarkers(command.isClusteringEnabled)
            }
            is AddCircle -> {
                circleRenderer.addCircle(command.circle)
            }
            is RemoveCircle -> {
                circleRenderer.removeCircle(command.circle)
            }
        }
    }

    private fun addMarkers(command: AddMarkers) {
        // The conversion is cold. It runs only when one of the subscriptions below starts it on
        // the work scheduler.
        val markerEntities = Observable.fromIterable(command.markers)
            .map { marker ->
                marker.toPlatformMarker(iconFactory)
            }

        // With clustering, every marker in the command goes into one cluster under the fixed
        // CLUSTER_ID. The colors are the cluster settings as they are when the list finishes
        // converting.
        if (command.isClusteringEnabled) {
            disposables += markerEntities
                .toList()
                .map { markers ->
                    Cluster(
                        id = CLUSTER_ID,
                        markers = markers,
                        radius = CLUSTER_GRID_SIZE,
                        textColor = clusterSettings?.clusterTextColor,
                        backgroundColor = clusterSettings?.clusterBackgroundColor
                    )
                }
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe { cluster ->
                    map.addCluster(cluster)
                    // The follow-up command runs only after the markers are on the map, on the
                    // main thread.
                    command.onComplete?.also(::executeCommand)
                }
        } else {
            disposables += markerEntities
                .toList()
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe { markers ->
                    map.addMarkers(markers)
                    command.onComplete?.also(::executeCommand)
                }
        }
    }

    private fun removeMarkers(command: RemoveMarkers) {
        if (command.isClusteringEnabled) {
            // With clustering, the whole cluster is removed, whatever markers the command lists.
            // Without clustering, only the listed ids are removed.
            map.removeCluster(CLUSTER_ID)
            command.onComplete?.also(::executeCommand)
        } else {
            command.markers.forEach { marker ->
                map.removeMarker(id = marker.id)
            }
            command.onComplete?.also(::executeCommand)
        }
    }

    private fun clearMarkers(isClusteringEnabled: Boolean) {
        if (isClusteringEnabled) {
            map.removeCluster(CLUSTER_ID)
        } else {
            map.removeAllMarkers()
        }
    }

    private fun moveCameraToPosition(command: MoveCameraToPosition) {
        // Skipped when the requested position equals the one read from the map, so repeating a
        // state does not start a new flight.
        if (command.position != currentCameraPosition()) {
            if (command.position.offset == null) {
                // bearing = 0f resets any rotation the user applied. isAnimateMove chooses between
                // a 500 ms flight and a jump.
                map.flyTo(
                    latLon = command.position.target.toLatLng(),
                    animated = command.position.isAnimateMove,
                    durationMs = MAP_MOVE_ANIMATE_DURATION,
                    cameraOptions = MapCameraOptions(
                        bearing = 0f,
                        zoom = command.position.zoom
                    )
                )
            } else {
                // Both offset parts are needed. If either is null, the move is dropped.
                val offsetX = command.position.offset?.first?.getPxToDp() ?: return
                val offsetY = command.position.offset?.second?.getPxToDp() ?: return

                // Projects the target to the screen, shifts it by the offset and projects it back.
                // For example, a target at (400, 600) with an offset of (0, 100) becomes the
                // location under (400, 700), and the camera then flies there. The subscription is
                // stored under a fixed key rather than appended.
                disposables["DISP_MOVE_CAMERA_OFFSET"] = projection.toScreenLocation(command.position.target)
                    .flatMap { screenLocationPoint -> shiftPointToSource(offsetX, offsetY, screenLocationPoint) }
                    .observeOn(schedulersFactory.main)
                    .subscribe { location -> moveCameraAfterOffset(command, location) }
            }
        }
    }

    private fun shiftPointToSource(offsetX: Int, offsetY: Int, markerScreenPosition: Point): SingleSource<out Location> {
        // Adds the offset to the screen point and returns the map location under the shifted
        // point.
        val shiftedPoint = Point(markerScreenPosition.x + offsetX, markerScreenPosition.y + offsetY)
        return projection.fromScreenLocation(shiftedPoint)
    }

    private fun moveCameraAfterOffset(position: MoveCameraToPosition, location: Location) {
        // Moves again through the same method, with the shifted location as the target and the
        // original zoom and animate flag.
        moveCameraToPosition(
            MoveCameraToPosition(
                position = CameraPosition(
                    location,
                    position.position.zoom,
                    position.position.isAnimateMove
                )
            )
        )
    }

    private fun moveCameraToBounds(command: MoveCameraToBounds) {
        val builder = LatLngBounds.Builder()
        command.includedLocations
            .map { location -> location.toLatLng() }
            .forEach { latLng -> builder.include(latLng) }
        // The bounds cover every included location, and the camera is fitted to their northeast
        // and southwest corners.
        val bounds = builder.build()

        val padding = command.padding.toDouble()

        // The same padding is set on all four sides before fitBounds, so the fitted area keeps
        // that margin from every edge.
        map.setPadding(padding, padding, padding, padding)
        map.fitBounds(bounds.northeast, bounds.southwest, command.isAnimateMove)
    }

    private fun applyCommands(commands: List<MapCommand>) {
        commands.forEach(::executeCommand)
    }

    private fun currentCameraPosition(): CameraPosition = CameraPosition(
        target = map.getCenterCoordinates()?.toLocation() ?: Location(0.0, 0.0),
        zoom = map.getZoom()?.toFloat() ?: 0f
    )

    private fun setupMapListeners() {
        map.setMapCommonEventsListener { event ->
            handleMapEvent(event)
        }
        myLocationFab.setOnClickListener(::onMyLocationClicked)
    }

    private fun handleMapEvent(event: MapCommonEvent) {
        // Zoom and move starts both become MoveStarted. Their ends both become Idle, and the two
        // flags say which one finished. Other event types are ignored.
        when (event.eventType) {
            MapEventType.ZoomStart -> {
                uiEventsProcessor.onNext(
                    MapUiEvent.Camera.MoveStarted(
                        isUserTriggered = event.isUserInitiated
                    )
                )
            }
            MapEventType.MoveStart -> {
                uiEventsProcessor.onNext(
                    MapUiEvent.Camera.MoveStarted(
                        isUserTriggered = event.isUserInitiated
                    )
                )
            }
            MapEventType.MoveEnd -> {
                uiEventsProcessor.onNext(
                    MapUiEvent.Camera.Idle(
                        currentCameraPosition(),
                        moveEnd = true,
                        zoomEnd = false
                    )
                )
            }
            MapEventType.ZoomEnd -> {
                uiEventsProcessor.onNext(
                    MapUiEvent.Camera.Idle(
                        currentCameraPosition(),
                        moveEnd = false,
                        zoomEnd = true
                    )
                )
            }
            MapEventType.OnMarkerClicked -> {
                // A marker click is reported only when the event carries a marker id. A map click
                // likewise needs coordinates.
                event.markerId?.also { markerId: String ->
                    uiEventsProcessor.onNext(
                        MapUiEvent.MarkerClick(
                            id = markerId,
                            currentCameraPosition = currentCameraPosition()
                        )
                    )
                }
            }
            MapEventType.OnMapClicked -> {
                event.coords?.toLocation()?.also { latLng ->
                    uiEventsProcessor.onNext(MapUiEvent.MapClick(latLng))
                }
            }
            else -> {}
        }
    }

    private fun onMyLocationClicked(view: View) {
        // Rotates the map back to north with animation, then leaves the actual location handling
        // to the view model.
        map.setBearing(0f, true)
        uiEventsProcessor.onNext(MapUiEvent.MyLocationClick())
    }

    private fun setWebViewDarkening(webView: WebView, isEnabled: Boolean) {
        // Algorithmic darkening is used on Android Q and later when supported. Otherwise force
        // dark is used when supported. If neither is supported, the WebView is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
            WebSettingsCompat.setAlgorithmicDarkeningAllowed(webView.settings, isEnabled)
        } else if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            val value = if (isEnabled) FORCE_DARK_ON else FORCE_DARK_OFF
            WebSettingsCompat.setForceDark(webView.settings, value)
        }
    }

    private val mapStyle: MapStyle
        get() = if (resources.configuration.isNightMode()) MapStyle.Dark else MapStyle.Main

    @Suppress("DEPRECATION")
    private fun Bundle.getInitOptions(): MapView.InitOptions = if (Build.VERSION.SDK_INT >= 33) {
        // Keyed by the simple class name. The !! throws if the arguments lack the options, and API
        // 33 and later use the type-safe overload.
        getParcelable(MapView.InitOptions::class.simpleName, MapView.InitOptions::class.java)!!
    } else {
        getParcelable(MapView.InitOptions::class.simpleName)!!
    }

    internal fun accept(event: ServiceEvent) {
        // Only permission requests are handled here. The delegate launches them, and other service
        // events are ignored.
        if (event is BaseServiceEvent.RequestPermissions) {
            permissionsDelegate.launch(event)
        }
    }

    private fun colorToHex(context: Context, @ColorRes color: Int): String {
        // The color is ARGB, and the alpha byte is dropped. Example: 0xFF3366CC gives "#3366cc".
        return String.format("#%06x", context.getColorCompat(color) and 0xFFFFFF)
    }

    companion object {

        /**
         * Fixed id shared by adding, removing and clearing, so at most one cluster is addressed at
         * a time.
         */
        private const val CLUSTER_ID = "CLUSTER_ID"
        private const val FORCE_DARK_OFF = 0
        /**
         * FORCE_DARK_OFF and FORCE_DARK_ON are the values passed to setForceDark when algorithmic
         * darkening is unavailable.
         */
        private const val FORCE_DARK_ON = 2
        /**
         * Passed as the radius of every cluster.
         */
        private const val CLUSTER_GRID_SIZE = 50

        /**
         * Flight duration in milliseconds for animated moves to a position.
         */
        private const val MAP_MOVE_ANIMATE_DURATION = 500
    }
}
