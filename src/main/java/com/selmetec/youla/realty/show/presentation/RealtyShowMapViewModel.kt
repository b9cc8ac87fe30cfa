/*
 * Drives a map screen that shows realty points for the current filter and visible map area, plus
 * the products behind a tapped marker. UI events arrive through accept and are routed to handlers
 * that post map service events (camera, markers, settings), route events, loading events and view
 * states. Loading is gated by checkLoadMarkers: each accepted camera idle event is remembered,
 * then either a pending filter change or the interactor's bounds check decides whether loadMarkers
 * fetches points. The loaded points are kept in a synchronized set so that marker taps can be
 * matched back by their location string id. The selected point and the camera position captured at
 * tap time are shared state: while a point is selected, idle events are ignored, and back or a
 * user camera move clears the selection. onSaveState and onRestoreState carry this state across
 * recreation through the bundle.
 */
package com.selmetec.youla.realty.show.presentation

import android.app.Application
import android.os.Build
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.features.product.details.domain.analytics.ProductPageAnalytics
import com.selmetec.youla.base.colors.R
import com.selmetec.youla.base.map.MapProjection
import com.selmetec.youla.base.map.MapView
import com.selmetec.youla.base.map.model.Anchor
import com.selmetec.youla.base.map.model.CameraPosition
import com.selmetec.youla.base.map.model.Marker
import com.selmetec.youla.base.map.model.event.MapServiceEvent
import com.selmetec.youla.base.map.model.event.MapUiEvent
import com.selmetec.youla.design.component.MapClusterModel
import com.selmetec.youla.design.component.RealtyMapMarkerModel
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.location.common.data.model.Location
import com.selmetec.youla.models.BaseRouteEvent
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.location.common.data.model.toLocation
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.models.events.Loading
import com.selmetec.youla.models.events.Toast
import com.selmetec.youla.realty.show.data.RealtyShowMapInit
import com.selmetec.youla.realty.show.data.RealtyShowMapPoint
import com.selmetec.youla.realty.show.data.RealtyShowMapRequest
import com.selmetec.youla.realty.show.data.RealtyShowMapRouteEvent
import com.selmetec.youla.realty.show.domain.RealtyShowMapInteractor
import com.selmetec.youla.favorites.api.FavoriteManager
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.dpToPx
import com.selmetec.youla.utils.ktx.getMessageType
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.viewmodel.BaseVm
import io.reactivex.Single
import timber.log.Timber
import java.util.Collections
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

class RealtyShowMapViewModel @Inject constructor(
    private val filterManager: RxFilterManager,
    private val favoriteManager: FavoriteManager,
    private val schedulersFactory: SchedulersFactory,
    private val productPageAnalytics: ProductPageAnalytics,
    private val interactor: RealtyShowMapInteractor,
    private val app: Application,
    private val resourceProvider: ResourceProvider,
) : BaseVm<RealtyShowMapViewState>() {
    /**
     * Set only by onInit or onRestoreState; onSaveState reads it, so one of those must run first
     * or the lateinit access throws.
     */
    private lateinit var mapInit: RealtyShowMapInit
    /**
     * Camera position captured when a marker is tapped; onBack returns the camera here, and it is
     * saved to the bundle.
     */
    private var cameraPosition: CameraPosition? = null
    /**
     * Non-null while a non-cluster point's products are shown; checkLoadMarkers does nothing and
     * onBack deselects instead of closing while it is set.
     */
    private var selectedPoint: RealtyShowMapPoint? = null
    /**
     * Makes the next idle check load without asking the bounds check; reset as soon as a load
     * starts and kept across recreation.
     */
    private var isFilterChanged = false
    /**
     * Height in px of the product container, used to shift the camera so the point stays visible
     * above it; 300dp until the UI reports a real height.
     */
    private var containerHeight: Int = 300.dpToPx
    /**
     * Bottom-centre anchor for pin markers; clusters use the centre anchor below.
     */
    private val bottomAnchor = Anchor(0.5F, 1F)
    private val centerAnchor = Anchor(0.5F, 0.5F)
    /**
     * Replaced wholesale on the work thread after a load and searched on the main thread on tap,
     * so compound operations run inside synchronized(points).
     */
    private val points = Collections.synchronizedSet(mutableSetOf<RealtyShowMapPoint>())
    /**
     * Last idle event accepted by checkLoadMarkers, replayed by onFiltersChanged to reload the
     * same view under the new filter.
     */
    private val lastIdleEvent = AtomicReference<MapUiEvent.Camera.Idle>()

    /**
     * Assigned from outside; while null the bounds check is skipped and the request uses the
     * camera target for both corners.
     */
    var mapProjection: MapProjection? = null

    init {
        // The first emission is dropped, so only later emissions count as filter changes; they are
        // handled on the main thread.
        disposables += filterManager.getFilterChanges()
            .skip(1)
            .observeOn(schedulersFactory.main)
            .subscribe { onFiltersChanged() }
    }

    /**
     * Routes each event type to its handler; event types not listed fall through with no effect.
     */
    override fun accept(event: UIEvent) {
        when (event) {
            is BaseUiEvent.Init -> onInit(event)
            is BaseUiEvent.SaveState -> onSaveState(event)
            is BaseUiEvent.RestoreState -> onRestoreState(event)
            is BaseUiEvent.NavigationBack -> onNavigationBack(event)
            is BaseUiEvent.Back -> onBack(event)
            is MapUiEvent.Init -> onMapInit(event)
            is MapUiEvent.MyLocationClick -> onMyLocationClick(event)
            is MapUiEvent.MarkerClick -> onMarkerClick(event)
            is MapUiEvent.Camera.Idle -> checkLoadMarkers(event)
            is MapUiEvent.Camera.MoveStarted -> onCameraMoveStarted(event)
            is RealtyShowMapUiEvent.MenuFilterClick -> onMenuFilterClick(event)
            is RealtyShowMapUiEvent.Product.Click -> onProductClick(event)
            is RealtyShowMapUiEvent.Product.FavoriteClick -> onFavoriteClick(event)
            is RealtyShowMapUiEvent.Product.ContainerHeight -> onContainerHeight(event)
        }
    }

    private fun onNavigationBack(event: BaseUiEvent.NavigationBack) {
        postEvent(BaseRouteEvent.Close())
    }

    /**
     * Back closes in two steps: with a selection it hides products, restores the camera from the
     * tap and deselects; only without a selection does it close the screen.
     */
    private fun onBack(event: BaseUiEvent.Back) {
        if (selectedPoint != null) {
            postViewState(
                currentViewState().copy(
                    productsState = RealtyShowMapViewState.Product.NoProducts()
                )
            )
            // No camera move is posted when no tap position was recorded.
            cameraPosition?.let {
                postEvent(
                    MapServiceEvent.UpdateState(
                        MapView.PartialState.Camera(
                            MapView.Camera.Position(it)
                        )
                    )
                )
            }
            // Clearing the selection re-enables marker loading on the next idle event.
            clearSelection()
        } else {
            postEvent(BaseRouteEvent.Close())
        }
    }

    private fun onInit(event: BaseUiEvent.Init) {
        // The typed getParcelable overload is used on API 33 and later, the older one below it;
        // the cast fails if the bundle has no value under the class's simple name.
        mapInit = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            event.bundle.getParcelable(RealtyShowMapInit::class.simpleName, RealtyShowMapInit::class.java)
        } else {
            event.bundle.getParcelable<RealtyShowMapInit>(RealtyShowMapInit::class.simpleName)
        }) as RealtyShowMapInit

        val title = mapInit.category.lastNotFakeChildCategory.title.orEmpty()
        postViewState(RealtyShowMapViewState(title, RealtyShowMapViewState.Product.NoProducts()))
        // Only a fresh init asks for the fragment; onRestoreState rebuilds the state without this
        // route event.
        postEvent(RealtyShowMapRouteEvent.ShowFragment())
    }

    private fun onRestoreState(event: BaseUiEvent.RestoreState) {
        mapInit = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            event.bundle.getParcelable(RealtyShowMapInit::class.simpleName, RealtyShowMapInit::class.java)
        } else {
            event.bundle.getParcelable<RealtyShowMapInit>(RealtyShowMapInit::class.simpleName)
        }) as RealtyShowMapInit
        val title = mapInit.category.lastNotFakeChildCategory.title.orEmpty()
        postViewState(RealtyShowMapViewState(title, RealtyShowMapViewState.Product.NoProducts()))

        // Either of these can be null, since onSaveState writes them only when set.
        cameraPosition = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            event.bundle.getParcelable(CameraPosition::class.simpleName, CameraPosition::class.java)
        } else {
            event.bundle.getParcelable<CameraPosition>(CameraPosition::class.simpleName)
        }

        selectedPoint = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            event.bundle.getParcelable(RealtyShowMapPoint::class.simpleName, RealtyShowMapPoint::class.java)
        } else {
            event.bundle.getParcelable<RealtyShowMapPoint>(RealtyShowMapPoint::class.simpleName)
        }

        // Defaults to false when the key is absent.
        isFilterChanged = event.bundle.getBoolean(KEY_BUNDLE_IS_FILTER_CHANGED, false)
    }

    /**
     * Keys are the class simple names plus one constant, matching what onRestoreState reads.
     */
    private fun onSaveState(event: BaseUiEvent.SaveState) {
        event.bundle.putParcelable(RealtyShowMapInit::class.simpleName, mapInit)
        cameraPosition?.let {
            event.bundle.putParcelable(CameraPosition::class.simpleName, it)
        }
        selectedPoint?.let {
            event.bundle.putParcelable(RealtyShowMapPoint::class.simpleName, it)
        }
        event.bundle.putBoolean(KEY_BUNDLE_IS_FILTER_CHANGED, isFilterChanged)
    }

    private fun onMenuFilterClick(event: RealtyShowMapUiEvent.MenuFilterClick) {
        // Opens the filter screen with the filter currently held by the manager.
        postEvent(RealtyShowMapRouteEvent.ShowFilters(filterManager.getCurrentFilter()))
    }

    private fun onFavoriteClick(event: RealtyShowMapUiEvent.Product.FavoriteClick) {
        // Analytics is sent before the request, so it fires even when the status change fails.
        productPageAnalytics.pressAddFavourite(event.product.category, event.product.subcategory)
        // The current isFavorite is passed so the manager can toggle it; success is ignored and
        // failures surface as an Error event.
        disposables += favoriteManager.changeFavoriteStatus(event.product.id, event.product.isFavorite)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe(
                ::noop,
                { postEvent(Error(it)) }
            )
    }

    /**
     * Kept under KEY_DISP_LOAD_MARKERS, the key onMarkerClick clears to cancel a load during
     * selection.
     */
    private fun loadMarkers(request: RealtyShowMapRequest) {
        disposables.set(
            KEY_DISP_LOAD_MARKERS,
            interactor.load(request)
                .doOnSuccess {
                    // Clear and refill happen under one lock so a tap never sees a half-filled
                    // set.
                    synchronized(points) {
                        points.clear()
                        points += it
                    }
                }
                .map { it.map(::createMarker).toSet() }
                .map { MapServiceEvent.UpdateState(MapView.PartialState.Markers(it)) }
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doAfterTerminate { postEvent(Loading(isLoading = false)) }
                .subscribe(
                    { postEvent(it) },
                    {
                        // Failures show a toast built from the error and are logged; the existing
                        // markers stay.
                        postEvent(Toast(it.getMessageType(app.applicationContext)))
                        Timber.e(it)
                    }
                )
        )
    }

    /**
     * A cluster tap zooms two levels into the cluster's location, e.g. zoom 12 becomes 14, and
     * shows the my-location button again.
     */
    private fun showClusterMarker(event: MapUiEvent.MarkerClick, mapPoint: RealtyShowMapPoint) {
        postEvent(
            MapServiceEvent.UpdateState(
                MapView.PartialState.Combined(
                    listOf(
                        MapView.PartialState.Settings { it.copy(isMyLocationButtonEnabled = true) },
                        MapView.PartialState.Camera(
                            MapView.Camera.Position(
                                CameraPosition(
                                    mapPoint.location.toLocation(),
                                    event.currentCameraPosition.zoom!! + 2F
                                )
                            )
                        ),
                    )
                )
            )
        )
    }

    /**
     * Marks the filter as changed, wipes selection, markers and products, then replays the last
     * idle event so the view reloads; if none exists yet, the flag waits for the first one.
     */
    private fun onFiltersChanged() {
        isFilterChanged = true
        clearSelection()
        postEvent(MapServiceEvent.UpdateState(MapView.PartialState.Markers(emptySet())))
        postViewState(
            currentViewState().copy(
                productsState = RealtyShowMapViewState.Product.NoProducts()
            )
        )
        lastIdleEvent.get()?.let { checkLoadMarkers(it) }
    }

    /**
     * The my-location button is hidden while products are shown.
     */
    private fun showPointProducts(mapPoint: RealtyShowMapPoint) {
        postEvent(MapServiceEvent.UpdateState(MapView.PartialState.Settings { it.copy(isMyLocationButtonEnabled = false) }))
        val products = mapPoint.products ?: emptyList()
        disposables.set(
            KEY_DISP_FAVORITE,
            favoriteManager.getFavorites()
                .map { favorites ->
                    currentViewState().copy(
                        productsState = when {
                            // Exactly one product shows the single card, more than one the list,
                            // and none or a null list gives NoProducts.
                            products.size == 1 -> {
                                RealtyShowMapViewState.Product.SingleProduct(
                                    product = products.single(),
                                    favoriteIds = favorites
                                )
                            }
                            products.size > 1 -> {
                                RealtyShowMapViewState.Product.MultipleProducts(
                                    products = products,
                                    favoriteIds = favorites
                                )
                            }
                            else -> RealtyShowMapViewState.Product.NoProducts()
                        }
                    )
                }
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe({ postViewState(it) }, { Timber.e(it) })
        )

        // Centres the camera on the point shifted by half the container height minus 20dp, e.g. a
        // 600px container with 20dp = 40px gives a 260px offset.
        postEvent(
            MapServiceEvent.UpdateState(
                MapView.PartialState.Camera(
                    MapView.Camera.Position(
                        CameraPosition(
                            mapPoint.location.toLocation(),
                            offset = Pair(0, containerHeight / 2 - 20.dpToPx)
                        )
                    )
                )
            )
        )
    }

    /**
     * The redrawn marker gets zIndex 1 from createMarker so it sits above the others.
     */
    private fun selectPoint(mapPoint: RealtyShowMapPoint) {
        selectedPoint = mapPoint
        postEvent(
            MapServiceEvent.UpdateState(
                MapView.PartialState.SingleMarker(createMarker(mapPoint, isSelected = true))
            )
        )
    }

    /**
     * The id is the location's string form, the same value as localId, which is how onMarkerClick
     * maps a tapped id back to its point.
     */
    private fun createMarker(mapPoint: RealtyShowMapPoint, isSelected: Boolean = false) =
        Marker(
            id = mapPoint.location.toLocation().toString(),
            position = mapPoint.location.toLocation(),
            iconRes = Marker.IconRes.View(
                when {
                    // Clusters use the cluster view and the centre anchor; every other type is a
                    // pin at the bottom anchor.
                    mapPoint.pointType == RealtyShowMapPoint.Type.CLUSTER.typeId -> {
                        MapClusterModel(
                            title = mapPoint.title,
                            titleColor = resourceProvider.getColor(R.color.ui_reverse_contrast),
                            backgroundColor = resourceProvider.getColor(R.color.ui_reverse_primary),
                            highlightColor = resourceProvider.getColor(
                                com.selmetec.youla.base.colors_night.R.color.ui_divider
                            )
                        )
                    }
                    else -> {
                        RealtyMapMarkerModel(
                            title = mapPoint.title,
                            count = when (mapPoint.pointType) {
                                // Only group markers show a count; single markers pass null.
                                RealtyShowMapPoint.Type.GROUP_MARKER.typeId -> mapPoint.productCount
                                else -> null
                            },
                            isSelected = isSelected,
                            highlightColor = resourceProvider.getColor(
                                com.selmetec.youla.base.colors_night.R.color.ui_divider
                            )
                        )
                    }
                }
            ),
            iconAnchor = if (mapPoint.pointType == RealtyShowMapPoint.Type.CLUSTER.typeId) {
                centerAnchor
            } else {
                bottomAnchor
            },
            zIndex = if (isSelected) 1 else 0
        )

    /**
     * Redraws the selected marker unselected under the same id, replacing its highlighted copy;
     * returns early when nothing is selected.
     */
    private fun clearSelection() {
        val selected = selectedPoint ?: return

        // The count is shown only above one, e.g. productCount 3 gives 3 and 1 gives null.
        val marker = Marker(
            id = selected.location.toLocation().toString(),
            position = selected.location.toLocation(),
            iconRes = Marker.IconRes.View(
                RealtyMapMarkerModel(
                    title = selected.title,
                    count = selected.productCount.takeIf { it > 1 },
                    isSelected = false
                )
            ),
            iconAnchor = bottomAnchor
        )
        postEvent(MapServiceEvent.UpdateState(MapView.PartialState.SingleMarker(marker)))
        selectedPoint = null
    }

    /**
     * Kept under KEY_DISP_LOAD_MARKERS_CHECK, so a newer idle event or a marker tap replaces or
     * cancels a pending check.
     */
    private fun checkLoadMarkers(latestEvent: MapUiEvent.Camera.Idle) {
        // select/deselect marker click. ignore map position changes.
        if (selectedPoint != null) return
        // Only idle events seen without a selection are remembered for replay.
        lastIdleEvent.set(latestEvent)

        val isCanLoad = when {
            // A pending filter change wins over the bounds check, so a load always follows it.
            isFilterChanged -> Single.just(true)
            mapProjection != null -> interactor.canLoadByBounds(checkNotNull(mapProjection))
            else -> Single.just(false)
        }

        disposables.set(
            KEY_DISP_LOAD_MARKERS_CHECK,
            isCanLoad.observeOn(schedulersFactory.main)
                .subscribe(
                    { canLoad ->
                        if (canLoad) {
                            isFilterChanged = false
                            postEvent(Loading(isLoading = true))
                            // Without a projection both corners collapse to the camera target.
                            val northeast = mapProjection?.getNortheast() ?: latestEvent.position.target
                            val southwest = mapProjection?.getSouthwest() ?: latestEvent.position.target
                            val request = RealtyShowMapRequest(latestEvent.position.zoom!!, northeast, southwest)
                            loadMarkers(request)
                        } else {
                            // Clears any indicator left on by an earlier path when no load is
                            // needed.
                            postEvent(Loading(isLoading = false))
                        }
                    },
                    { Timber.e(it) }
                )
        )
    }

    /**
     * Moves not flagged as user-triggered leave the selection and products in place.
     */
    private fun onCameraMoveStarted(event: MapUiEvent.Camera.MoveStarted) {
        if (!event.isUserTriggered) return
        clearSelection()
        postEvent(MapServiceEvent.UpdateState(MapView.PartialState.Settings { it.copy(isMyLocationButtonEnabled = true) }))
        postViewState(
            currentViewState().copy(
                productsState = RealtyShowMapViewState.Product.NoProducts()
            )
        )
    }

    private fun onProductClick(event: RealtyShowMapUiEvent.Product.Click) {
        postEvent(RealtyShowMapRouteEvent.ShowProduct(event.product))
    }

    private fun onContainerHeight(event: RealtyShowMapUiEvent.Product.ContainerHeight) {
        // Stored for the camera offset in showPointProducts; it does not move the camera by
        // itself.
        containerHeight = event.height
    }

    /**
     * Success handler for the favourite request, whose result is not used.
     */
    private fun noop() = Unit

    /**
     * On restore the map keeps its restored camera and nothing is posted.
     */
    private fun onMapInit(event: MapUiEvent.Init) {
        if (event.isRestore == true) return

        // Falls back to ExtendedLocation.DEFAULT_INSTANCE when the filter has no location.
        val extendedLocation = filterManager.getCurrentFilter().location ?: ExtendedLocation.DEFAULT_INSTANCE
        val position = CameraPosition(extendedLocation.toLocation(), MapView.Zoom.COMPAT.value, false)
        postEvent(
            MapServiceEvent.UpdateState(
                MapView.PartialState.Combined(
                    listOf(
                        MapView.PartialState.Camera(MapView.Camera.Position(position)),
                        MapView.PartialState.Settings { it.copy(isMyLocationButtonEnabled = true) }
                    )
                )
            )
        )
        // A synthetic idle event at the starting position triggers the first load check without
        // waiting for the map.
        checkLoadMarkers(MapUiEvent.Camera.Idle(position))
    }

    /**
     * Converts the point's lat and lon to Double for map use.
     */
    private fun RealtyShowMapPoint.Location.toLocation(): Location =
        Location(lat.toDouble(), lon.toDouble())

    /**
     * Matches the marker id built in createMarker.
     */
    private val RealtyShowMapPoint.localId: String
        get() = location.toLocation().toString()

    private fun onMyLocationClick(event: MapUiEvent.MyLocationClick) {
        postEvent(MapServiceEvent.UpdateState(MapView.PartialState.Camera(MapView.Camera.MyLocation())))
    }

    /**
     * Taps on ids not in the loaded set, or on the already selected point, are ignored.
     */
    private fun onMarkerClick(event: MapUiEvent.MarkerClick) {
        val mapPoint = synchronized(points) { points.firstOrNull { event.id == it.localId } } ?: return
        if (selectedPoint != null && mapPoint.localId == selectedPoint?.localId) return

        // Cancels a pending bounds check and load so neither can replace markers during the selection.
        clearDisposable(KEY_DISP_LOAD_MARKERS_CHECK)
        clearDisposable(KEY_DISP_LOAD_MARKERS)

        // Saved before the selection changes so that back can return the camera here.
        cameraPosition = event.currentCameraPosition
        val clusterMarker = mapPoint.pointType == RealtyShowMapPoint.Type.CLUSTER.typeId

        // The previous selection is cleared first; cluster taps leave nothing selected and only
        // zoom in.
        clearSelection()
        if (!clusterMarker) {
            selectPoint(mapPoint)
        }
        // An explicit stop, since the cancelled loads end without success or error and would not
        // reset the indicator.
        postEvent(Loading(false))

        if (clusterMarker) {
            showClusterMarker(event, mapPoint)
        } else {
            showPointProducts(mapPoint)
        }
    }

    /**
     * The cast assumes onInit or onRestoreState has already posted a RealtyShowMapViewState.
     */
    private fun currentViewState() = viewStateProcessor.value as RealtyShowMapViewState

    /**
     * Bundle key for the filter flag and keys under which cancellable subscriptions are stored.
     */
    companion object {
        private const val KEY_BUNDLE_IS_FILTER_CHANGED: String = "KEY_BUNDLE_IS_FILTER_CHANGED"
        private const val KEY_DISP_FAVORITE: String = "KEY_DISP_FAVORITE"
        private const val KEY_DISP_LOAD_MARKERS: String = "KEY_DISP_LOAD_MARKERS"
        private const val KEY_DISP_LOAD_MARKERS_CHECK: String = "KEY_DISP_LOAD_MARKERS_CHECK"
    }
}
