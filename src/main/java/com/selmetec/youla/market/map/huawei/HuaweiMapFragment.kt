/*
 * Hosts a Huawei HMS map in a fragment and implements MapView by turning view-model states into
 * map operations and map activity into MapUiEvents. In onViewCreated it links the view model to
 * the router and to a merged stream of permission, router and local UI events. After getMapAsync
 * delivers the HuaweiMap, onMapReady passes view states through calculateDiff with the injected
 * MapStateDiffer and applies the resulting MapCommand lists on the main scheduler. Map listeners,
 * cluster and marker callbacks and the location button all push into one PublishProcessor, which
 * is also the stream the view model consumes. The map, and the cluster and marker managers built
 * from it, must not be read before the async callback has run. Marker icons are built on the work
 * scheduler and handed to the managers on the main scheduler.
 */
package com.selmetec.youla.market.map.huawei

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
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.selmetec.youla.base.map.MapIconFactory
import com.selmetec.youla.base.map.MapProjection
import com.selmetec.youla.base.map.MapView
import com.selmetec.youla.base.map.diff.MapStateDiffer
import com.selmetec.youla.base.map.diff.calculateDiff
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
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.huawei.clustering.Cluster
import com.huawei.clustering.ClusterManager
import com.huawei.clustering.SharedOnMarkerClickListener
import com.huawei.clustering.marker.MarkerManager
import com.huawei.hms.maps.CameraUpdate
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.HuaweiMapOptions
import com.huawei.hms.maps.SupportMapFragment
import com.huawei.hms.maps.model.BitmapDescriptor
import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.huawei.hms.maps.model.CameraPosition
import com.huawei.hms.maps.model.Circle
import com.huawei.hms.maps.model.CircleOptions
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.LatLngBounds
import com.huawei.hms.maps.model.MapStyleOptions
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import kotlin.UninitializedPropertyAccessException
import kotlin.lazy
import timber.log.Timber
import javax.inject.Inject
import com.selmetec.youla.base.map.model.CameraPosition as MapCameraPosition

/**
 * Subscriptions are kept in the delegated disposables container, mostly added with +=, while the
 * drag stream is stored under KEY_DRAG_EVENTS.
 */
class HuaweiMapFragment :
    Fragment(R.layout.fragment_huawei_map),
    MapView,
    DisposableDelegate by DisposableDelegateImpl(),
    Injectable {

    /**
     * The same listener instance is passed to both the cluster manager and the marker manager.
     */
    private val clusterClickListener = SharedOnMarkerClickListener()
    /**
     * This is a var because the getMapAsync callback installs a fresh lazy, so the manager is
     * created against the map that was just delivered. NONE skips locking; the manager is read
     * from main-thread callbacks and main-scheduler subscribers.
     */
    private var lazyClusterManager =
        lazy(LazyThreadSafetyMode.NONE) { createClusterManager() }
    private var lazyMarkerManager =
        lazy(LazyThreadSafetyMode.NONE) { createMarkerManager() }
    /**
     * Records every circle added through addCircle, so that removeCircle can find it again by
     * center and radius.
     */
    private val circles = mutableSetOf<Circle>()
    /**
     * Single sink for every event the fragment emits. It has no replay, so subscribers only see
     * events sent after they subscribe.
     */
    private val uiEventProcessor = PublishProcessor.create<MapUiEvent>()
    /**
     * The map is read only when a projection method is called, so those calls need the map to be
     * ready.
     */
    private val lazyProjection = lazy { createProjection() }

    private lateinit var viewModel: MapViewModel

    @Inject
    lateinit var viewModelFactory: MapViewModel.Factory

    @Inject
    lateinit var router: MapRouter

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    @Inject
    lateinit var stateDiffer: MapStateDiffer

    /**
     * Assigned in the getMapAsync callback; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var map: HuaweiMap
    private lateinit var permissionsDelegate: ActivityResultDelegateCompat<BaseServiceEvent.RequestPermissions, Map<String, Boolean>>
    private lateinit var myLocationFab: FloatingActionButton
    private lateinit var pinView: View
    /**
     * Stays null until setIconFactory is called; until then View-based marker icons fall back to
     * the default marker.
     */
    private var iconFactory: MapIconFactory? = null

    /**
     * Each access wraps the processor with toSerialized, so emissions reach subscribers one at a
     * time.
     */
    override val uiEvents: Flowable<MapUiEvent>
        get() = uiEventProcessor.toSerialized()

    override val projection: MapProjection
        get() = lazyProjection.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate and registered as a lifecycle observer; the string is the key the
        // delegate is created with.
        permissionsDelegate = createActivityResultPermissionDelegate(
            requireActivity(),
            "HuaweiMapFragment_map_permissions",
            ::shouldShowRequestPermissionRationale,
        )
        lifecycle.addObserver(permissionsDelegate)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        myLocationFab = view.findViewById(R.id.my_location_fab)
        pinView = view.findViewById(R.id.pin_iv)
        viewModel = AssistedViewModelRequest(viewModelFactory, MapViewModel::class.java).of(this)

        (requireActivity() as? BaseActivity)?.let(router::attachActivity)

        // The router only receives an activity when the host is a BaseActivity, and it is detached
        // again in onDestroyView.
        disposables += viewModel.routeEvents.subscribe(router)

        // This subscription is made before the RestoreState event below is sent. The processor
        // does not replay, so doing it later would lose that event.
        disposables += permissionsDelegate.uiEvents
            .mergeWith(router.uiEvents)
            .mergeWith(uiEvents)
            .subscribe(viewModel)

        // Saved state is preferred over the arguments. If neither holds InitOptions under the
        // class simple name, the !! throws. API 33 and later use the typed getParcelable overload.
        val options = savedInstanceState
            ?.let { bundle ->
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable(MapView.InitOptions::class.simpleName, MapView.InitOptions::class.java)
                } else {
                    bundle.getParcelable<MapView.InitOptions>(MapView.InitOptions::class.simpleName)
                }
            }
            ?: if (Build.VERSION.SDK_INT >= 33) {
                requireArguments().getParcelable(MapView.InitOptions::class.simpleName, MapView.InitOptions::class.java)!!
            } else {
                requireArguments().getParcelable<MapView.InitOptions>(MapView.InitOptions::class.simpleName)!!
            }

        // After recreation the child fragment manager can already hold a SupportMapFragment, which
        // is reused instead of adding a second map. Otherwise a new one is built from the options
        // and committed while allowing state loss.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map_container) as? SupportMapFragment
            ?: SupportMapFragment.newInstance(options.createMapOptions())
                .also {
                    childFragmentManager.beginTransaction()
                        .addToBackStack(null)
                        .replace(R.id.map_container, it)
                        .commitAllowingStateLoss()
                }

        // Restore is sent before the map exists; the view model gets it through the subscription
        // made above.
        savedInstanceState?.let { bundle ->
            uiEventProcessor.onNext(LocalMapUiEvent.RestoreState(bundle))
        }

        // Assigns the map first, then swaps in fresh lazies so the managers bind to this map, and
        // only then starts onMapReady, which uses all three.
        mapFragment.getMapAsync { hMap ->
            this.map = hMap
            lazyClusterManager = lazy(LazyThreadSafetyMode.NONE) { createClusterManager() }
            lazyMarkerManager = lazy(LazyThreadSafetyMode.NONE) { createMarkerManager() }
            onMapReady(savedInstanceState, hMap)
        }
    }

    /**
     * Copies InitOptions from the arguments into outState so the next onViewCreated can read them
     * from saved state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(
            MapView.InitOptions::class.simpleName,
            if (Build.VERSION.SDK_INT >= 33) {
                requireArguments().getParcelable(MapView.InitOptions::class.simpleName, MapView.InitOptions::class.java)!!
            } else {
                requireArguments().getParcelable<MapView.InitOptions>(MapView.InitOptions::class.simpleName)!!
            },
        )
        // The merge set up in onViewCreated has no scheduler between the processor and the view
        // model, so the view model gets SaveState while outState is still being filled, before
        // super runs.
        uiEventProcessor.onNext(LocalMapUiEvent.SaveState(outState))
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes the delegate's subscriptions after the view is gone, then detaches the router
        // from the activity it was attached to.
        clearAll()
        router.detachActivity()
    }

    /**
     * The style is applied before any command runs. Diffing runs on the computation scheduler and
     * commands are applied on main, where the map is touched.
     */
    private fun onMapReady(savedInstanceState: Bundle?, map: HuaweiMap) {
        applyMapStyle(map)
        disposables +=
            viewModel.viewStates
                .observeOn(schedulersFactory.computation)
                .calculateDiff(stateDiffer)
                .observeOn(schedulersFactory.main)
                .subscribe(::applyCommands)

        disposables +=
            viewModel.serviceEvents
                .observeOn(schedulersFactory.main)
                .subscribe(::accept)

        // Init is sent last, after the listeners and the command subscription exist. Its flag is
        // true only when restoring from saved state.
        subscribe()
        uiEventProcessor.onNext(MapUiEvent.Init(savedInstanceState != null))
    }

    /**
     * A parse failure or a missing resource is only logged, and the map keeps its default style.
     */
    private fun applyMapStyle(map: HuaweiMap) {
        try {
            val success = map.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_style))
            if (!success) {
                Timber.e("Map style parsing failed.")
            }
        } catch (e: Resources.NotFoundException) {
            Timber.e(e, "Can't find style.")
        }
    }

    /**
     * Commands are applied one by one in list order.
     */
    private fun applyCommands(commands: List<MapCommand>) = commands.forEach(::applyMapCommand)

    /**
     * Move and MoveCanceled pass through, and Idle is turned into MoveCanceled.
     * throttleWithTimeout keeps only the last event after 300 ms of silence. If that event is a
     * cancel or idle it is dropped, so MovePaused fires only while the camera is held mid-move.
     * Example: Move at 0 ms and at 100 ms, then nothing until 400 ms, emits MovePaused with the
     * position read on main. Move at 0 ms followed by Idle at 100 ms emits nothing.
     */
    private fun subscribeDragEvents() {
        val drag = uiEvents
            .filter { it is MapUiEvent.Camera.Move || it is MapUiEvent.Camera.MoveCanceled }
            .mergeWith(
                uiEvents
                    .filter { it is MapUiEvent.Camera.Idle }
                    .map { MapUiEvent.Camera.MoveCanceled() },
            )
            .throttleWithTimeout(300, TimeUnit.MILLISECONDS)
            .filter { it !is MapUiEvent.Camera.MoveCanceled }
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .map { moveEvent -> MapUiEvent.Camera.MovePaused(currentCameraPosition()) }
            .subscribe(
                { uiEventProcessor.onNext(it) },
                { Timber.e(it) },
            )
        // Stored under a fixed key rather than added with +=.
        disposables[KEY_DRAG_EVENTS] = drag
    }

    @SuppressLint("PotentialBehaviorOverride")
    private fun applyMapCommand(mapCommand: MapCommand) = when (mapCommand) {
        is MapCommand.MoveCameraToPosition -> moveCameraToPosition(mapCommand)
        is MapCommand.MoveCameraToBounds -> {
            // Every included location widens the bounds. The padding is given in dp and converted
            // to pixels for the camera update.
            val bounds = LatLngBounds.Builder()
                .apply {
                    mapCommand.includedLocations.map { it.toLatLng() }
                        .forEach { include(it) }
                }
                .build()

            if (mapCommand.isAnimateMove) {
                map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, mapCommand.padding.dpToPx))
            } else {
                map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, mapCommand.padding.dpToPx))
            }
        }

        is MapCommand.ApplyUiSettings -> {
            map.uiSettings.apply {
                // The built-in location button is always disabled; myLocationFab stands in for it
                // and its clicks become MyLocationClick.
                isMyLocationButtonEnabled = false
                val settings = mapCommand.settings
                isRotateGesturesEnabled = settings.isRotateGesturesEnabled
                isZoomControlsEnabled = settings.isZoomControlsEnabled
                isMapToolbarEnabled = settings.isMapToolbarEnabled
                isTiltGesturesEnabled = settings.isTiltGesturesEnabled
            }
            // Any exception from enabling the location layer is logged, so the fab and pin
            // visibility below are still applied.
            try {
                map.isMyLocationEnabled = mapCommand.settings.isMyLocationEnabled
            } catch (error: Exception) {
                Timber.e(error)
            }

            myLocationFab.isVisible = mapCommand.settings.isMyLocationButtonEnabled
            pinView.isVisible = mapCommand.settings.isPinVisible
        }

        is MapCommand.ApplyClusterSettings -> {
            // Reading the cluster manager here creates it if no earlier command or listener has
            // done so.
            getClusterManager()
                .setIconGenerator(
                    HuaweiClusterIconGenerator(
                        requireActivity(),
                        mapCommand.clusterIcon,
                    ),
                )
        }

        is MapCommand.AddMarkers -> addMarkers(mapCommand)
        is MapCommand.RemoveMarkers -> removeMarkers(mapCommand)
        is MapCommand.ClearMarkers -> clearMarkers(mapCommand.isClusteringEnabled)
        is MapCommand.AddCircle -> addCircle(mapCommand.circle)
        is MapCommand.RemoveCircle -> removeCircle(mapCommand.circle)
    }

    /**
     * Fill color is always set, and stroke color only when the model has one. Stroke width is set
     * only when positive. Example: strokeWidthPx 0 leaves the library's default width.
     */
    private fun addCircle(circle: com.selmetec.youla.base.map.model.Circle) {
        val options = CircleOptions()
            .radius(circle.radiusMeters)
            .center(circle.center.toLatLng())
            .fillColor(circle.color.fillColorWithAlpha)
            .apply {
                circle.color.strokeColor?.let {
                    strokeColor(it)
                }
            }

        val submittedOptions = if (circle.strokeWidthPx > 0) {
            options.strokeWidth(circle.strokeWidthPx.toFloat())
        } else {
            options
        }

        // Each map circle is kept in circles so removeCircle can find it later.
        val mapCircle = map.addCircle(submittedOptions)
        circles.add(mapCircle)
    }

    /**
     * subscribeOn puts the whole chain, including createHuaweiMarker, on the work scheduler. The
     * finished list is handed to the managers on main. Each call adds its own disposable.
     */
    private fun addMarkers(mapCommand: MapCommand.AddMarkers) {
        val markers =
            Observable
                .fromIterable(mapCommand.markers)
                .map(::createHuaweiMarker)

        if (mapCommand.isClusteringEnabled) {
            disposables += markers
                .map { HuaweiClusterItem(it) }
                .toList()
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe { items -> onAddMarkersClustered(mapCommand, items) }
        } else {
            disposables += markers
                .toList()
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe { items -> onAddMarkersLoaded(mapCommand, items) }
        }
    }

    private fun onAddMarkersClustered(
        mapCommand: MapCommand.AddMarkers,
        items: List<HuaweiClusterItem>,
    ) {
        // Items stay invisible until cluster runs. onComplete is applied only after the markers
        // exist, so a follow-up command such as a camera move sees them.
        getClusterManager().addItems(items)
        getClusterManager().cluster()
        mapCommand.onComplete?.let(::applyMapCommand)
    }

    private fun onAddMarkersLoaded(
        mapCommand: MapCommand.AddMarkers,
        markers: List<HuaweiMarker>,
    ) {
        // Without clustering the marker manager shows the items directly, and the follow-up
        // command comes after.
        getMarkerManager().addItems(markers)
        mapCommand.onComplete?.let(::applyMapCommand)
    }

    /**
     * A null iconRes leaves iconDescriptor null, and iconDescriptorOrDefault later supplies the
     * default marker. View icons are given WRAP_CONTENT params and measured with UNSPECIFIED so
     * they take their natural size before being drawn to a bitmap.
     */
    @WorkerThread
    private fun createHuaweiMarker(marker: Marker): HuaweiMarker = HuaweiMarker(
        id = marker.id,
        position = marker.position,
        iconDescriptor = marker.iconRes?.let { iconRes ->
            when (iconRes) {
                is Marker.IconRes.Drawable ->
                    BitmapDescriptorFactory.fromResource(iconRes.res)

                is Marker.IconRes.VectorDrawable ->
                    createVectorDescriptor(iconRes.res)

                is Marker.IconRes.View<*> -> {
                    val drawable: BitmapDescriptor? = iconFactory?.get(iconRes.componentModel)?.let { view ->
                        view.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        )
                        view.measure(
                            View.MeasureSpec.UNSPECIFIED,
                            View.MeasureSpec.UNSPECIFIED,
                        )
                        view.toBitmap()?.let(BitmapDescriptorFactory::fromBitmap)
                    }

                    // A missing icon factory or a null bitmap gives a null descriptor. The marker
                    // is still created and the problem is logged.
                    when (drawable) {
                        null -> {
                            try {
                                // The exception is only created to be logged and is never thrown.
                                Timber.e(UninitializedPropertyAccessException("Passed Marker.IconRes.View with not initialized iconFactory"))
                            } catch (e: Exception) {
                                Timber.e(e)
                            }
                            null
                        }

                        else -> drawable
                    }
                }
            }
        },
        iconAnchor = marker.iconAnchor,
        zIndex = marker.zIndex,
    )

    /**
     * The vector drawable is drawn into an ARGB_8888 bitmap at its intrinsic size. The !! throws
     * if the resource gives no drawable.
     */
    private fun createVectorDescriptor(vectorResId: Int): BitmapDescriptor {
        val vectorDrawable = ContextCompat.getDrawable(requireContext(), vectorResId)!!
        vectorDrawable.setBounds(0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)
        val bitmap = Bitmap.createBitmap(
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888,
        )
        val canvas = Canvas(bitmap)
        vectorDrawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    private fun Location.toLatLng() = LatLng(lat, lng)

    private fun LatLng.toLocation() = Location(latitude, longitude)

    /**
     * A null zoom keeps the current zoom. Tilt and bearing always come from the current camera, so
     * a command changes only the target and zoom.
     */
    private fun MapCameraPosition.toHuaweiCameraPosition(): CameraPosition {
        return CameraPosition(
            this.target.toLatLng(),
            this.zoom ?: currentZoom(),
            this@HuaweiMapFragment.map.cameraPosition.tilt,
            this@HuaweiMapFragment.map.cameraPosition.bearing,
        )
    }

    private fun MapCameraPosition.toCameraUpdate(): CameraUpdate =
        CameraUpdateFactory.newCameraPosition(this.toHuaweiCameraPosition())

    /**
     * Lite mode turns off every gesture and the zoom controls; otherwise all map options keep
     * their defaults.
     */
    private fun MapView.InitOptions.createMapOptions(): HuaweiMapOptions {
        val huaweiMapOptions = HuaweiMapOptions()
        if (this.isLiteMode) {
            huaweiMapOptions.tiltGesturesEnabled(false)
            huaweiMapOptions.scrollGesturesEnabled(false)
            huaweiMapOptions.rotateGesturesEnabled(false)
            huaweiMapOptions.zoomGesturesEnabled(false)
            huaweiMapOptions.zoomControlsEnabled(false)
        }
        return huaweiMapOptions
    }

    private fun clearMarkers(clusteringEnabled: Boolean) {
        if (clusteringEnabled) {
            // Reclustering after clearing removes the cluster icons that are already drawn.
            getClusterManager().clearItems()
            getClusterManager().cluster()
        } else {
            getMarkerManager().clear()
        }
    }

    /**
     * Reads map, so it can only run after the getMapAsync callback.
     */
    private fun createClusterManager() = ClusterManager<HuaweiClusterItem>(
        requireContext(),
        map,
        clusterClickListener,
    )

    private fun getClusterManager() = lazyClusterManager.value

    @MainThread
    private fun currentCameraPosition(): MapCameraPosition = MapCameraPosition(currentLocation(), currentZoom())

    @MainThread
    private fun currentLocation(): Location = map.cameraPosition.target.toLocation()

    @MainThread
    private fun currentZoom(): Float = map.cameraPosition.zoom

    private fun getMarkerManager() = lazyMarkerManager.value

    /**
     * Markers without an icon get the default marker. The generator gives the manager each item's
     * coordinates, with getLang returning latitude.
     */
    private fun createMarkerManager() = MarkerManager<HuaweiMarker>(
        map,
        { marker -> marker.iconDescriptorOrDefault() },
        object : MarkerManager.LatLngGenerator<HuaweiMarker> {
            override fun getLng(item: HuaweiMarker) = item.position.lng
            override fun getLang(item: HuaweiMarker) = item.position.lat
        },
        clusterClickListener,
    )

    private fun HuaweiMarker.iconDescriptorOrDefault() = iconDescriptor ?: BitmapDescriptorFactory.defaultMarker()

    /**
     * Nothing happens when the requested position equals the one built by currentCameraPosition.
     */
    private fun moveCameraToPosition(mapCommand: MapCommand.MoveCameraToPosition) {
        when {
            mapCommand.position == currentCameraPosition() -> Unit
            mapCommand.position.offset == null -> {
                when {
                    mapCommand.position.isAnimateMove -> map.animateCamera(mapCommand.position.toCameraUpdate())
                    else -> map.moveCamera(mapCommand.position.toCameraUpdate())
                }
            }

            // Example: the target projects to (500, 800) and the offset is (0, -200), so the
            // camera centers on the location under (500, 600), leaving the target 200 px below the
            // center. The recursion uses a position built only from target, zoom and
            // isAnimateMove.
            mapCommand.position.offset != null -> {
                // Shift the target by the offset in screen pixels, then move to the shifted location
                map.projection
                    .toScreenLocation(mapCommand.position.target.toLatLng())
                    .let { point ->
                        Point(
                            point.x + mapCommand.position.offset!!.first,
                            point.y + mapCommand.position.offset!!.second,
                        )
                    }.let { point ->
                        map.projection.fromScreenLocation(point)!!.toLocation()
                    }.let { target ->
                        MapCameraPosition(
                            target,
                            mapCommand.position.zoom,
                            mapCommand.position.isAnimateMove,
                        )
                    }.let(MapCommand::MoveCameraToPosition)
                    .also(::moveCameraToPosition)
            }
        }
    }

    /**
     * The screen conversions are wrapped in Single.fromCallable, so the projection is read on
     * subscription, on the subscriber's scheduler. The corner getters read the visible region
     * right away.
     */
    private fun createProjection() = object : MapProjection {
        override fun fromScreenLocation(point: Point): Single<Location> =
            Single.fromCallable {
                this@HuaweiMapFragment.map.projection.fromScreenLocation(point)
                    .toLocation()
            }

        override fun getNortheast(): Location =
            this@HuaweiMapFragment.map.projection.visibleRegion.latLngBounds
                .northeast
                .toLocation()

        override fun getSouthwest(): Location =
            this@HuaweiMapFragment.map.projection.visibleRegion.latLngBounds
                .southwest
                .toLocation()

        override fun toScreenLocation(location: Location): Single<Point> =
            Single.fromCallable {
                this@HuaweiMapFragment.map.projection
                    .toScreenLocation(location.toLatLng())
            }
    }

    /**
     * Installs every map, marker, cluster and button listener. Called once from onMapReady, and it
     * ends by starting the drag stream.
     */
    @SuppressLint("PotentialBehaviorOverride")
    private fun subscribe() {
        map.setOnCameraMoveStartedListener {
            // The flag is true only when the reason is REASON_GESTURE.
            uiEventProcessor.onNext(MapUiEvent.Camera.MoveStarted(it == HuaweiMap.OnCameraMoveStartedListener.REASON_GESTURE))
        }

        map.setOnCameraMoveListener {
            uiEventProcessor.onNext(MapUiEvent.Camera.Move)
        }

        map.setOnCameraMoveCanceledListener {
            uiEventProcessor.onNext(MapUiEvent.Camera.MoveCanceled())
        }

        map.setOnCameraIdleListener {
            uiEventProcessor.onNext(MapUiEvent.Camera.Idle(currentCameraPosition()))
            // The cluster manager is told about each idle camera after the Idle event has been
            // emitted.
            getClusterManager().onCameraIdle()
        }

        map.setOnMapClickListener {
            uiEventProcessor.onNext(MapUiEvent.MapClick(it.toLocation()))
        }

        getMarkerManager().setOnItemClickListener {
            uiEventProcessor.onNext(MapUiEvent.MarkerClick(it.id, currentCameraPosition()))
        }

        getClusterManager().setCallbacks(
            object : ClusterManager.Callbacks<HuaweiClusterItem> {
                // Positions shared by several items collapse into one entry via toSet. Returning
                // true marks the click as handled.
                override fun onClusterClick(cluster: Cluster<HuaweiClusterItem>): Boolean {
                    uiEventProcessor.onNext(
                        MapUiEvent.ClusterClick(
                            cluster.items.map { it.marker.position }.toSet(),
                        ),
                    )
                    return true
                }

                override fun onClusterItemClick(item: HuaweiClusterItem): Boolean {
                    uiEventProcessor.onNext(MapUiEvent.MarkerClick(item.marker.id, currentCameraPosition()))
                    return true
                }
            },
        )

        // The drag stream is started last, after all camera listeners are in place.
        myLocationFab.setOnClickListener { uiEventProcessor.onNext(MapUiEvent.MyLocationClick()) }

        subscribeDragEvents()
    }

    /**
     * Matches on the converted center and the exact radius. If no circle matches, or more than one
     * does, nothing is removed.
     */
    private fun removeCircle(mapCircle: com.selmetec.youla.base.map.model.Circle) {
        circles.singleOrNull {
            it.center.toLocation() == mapCircle.center && it.radius == mapCircle.radiusMeters
        }
            ?.let {
                it.remove()
                circles.remove(it)
            }
    }

    private fun removeMarkers(mapCommand: MapCommand.RemoveMarkers) {
        // Builds HuaweiMarker objects from the models in the same way as addMarkers, including
        // icons, on the work scheduler before removal on main.
        val markers = Observable
            .fromIterable(mapCommand.markers)
            .map(::createHuaweiMarker)

        if (mapCommand.isClusteringEnabled) {
            disposables += markers
                .map { HuaweiClusterItem(it) }
                .toList()
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe { items -> onRemoveMarkersClustered(mapCommand, items) }
        } else {
            disposables += markers
                .toList()
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe { items -> onRemoveMarkersLoaded(mapCommand, items) }
        }
    }

    private fun onRemoveMarkersClustered(
        mapCommand: MapCommand.RemoveMarkers,
        items: List<HuaweiClusterItem>,
    ) {
        // Reclusters after removal so the cluster counts and icons match the remaining items, then
        // runs any follow-up command.
        getClusterManager().removeItems(items)
        getClusterManager().cluster()
        mapCommand.onComplete?.let(::applyMapCommand)
    }

    private fun onRemoveMarkersLoaded(
        mapCommand: MapCommand.RemoveMarkers,
        markers: List<HuaweiMarker>,
    ) {
        getMarkerManager().removeItems(markers)
        mapCommand.onComplete?.let(::applyMapCommand)
    }

    /**
     * Only permission requests are handled. Their results come back through
     * permissionsDelegate.uiEvents, which is merged into the view model's input.
     */
    internal fun accept(serviceEvent: ServiceEvent) {
        when (serviceEvent) {
            is BaseServiceEvent.RequestPermissions ->
                permissionsDelegate.launch(serviceEvent)

            else -> Unit
        }
    }

    /**
     * Does not touch the map. The view model gets the partial state as an event, and any change
     * reaches the map through viewStates and the diff.
     */
    override fun update(partialState: MapView.PartialState) {
        uiEventProcessor.onNext(LocalMapUiEvent.UpdatePartialState(partialState))
    }

    /**
     * Forwards the whole state the same way; the map only changes when the resulting view state is
     * diffed.
     */
    override fun replace(state: MapView.State) {
        uiEventProcessor.onNext(LocalMapUiEvent.ReplaceState(state))
    }

    /**
     * Must be set before markers with View icons are built, or those markers get the default icon.
     */
    override fun setIconFactory(impl: MapIconFactory) {
        this.iconFactory = impl
    }

    private companion object {
        /**
         * Key for the drag-pause subscription in disposables.
         */
        const val KEY_DRAG_EVENTS = "KEY_DRAG_EVENTS"
    }
}
