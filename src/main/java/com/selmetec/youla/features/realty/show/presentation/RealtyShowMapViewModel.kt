/*
 * Runs a realty map screen by turning UI and map events into map-service update events, view
 * states and route events. A camera idle event goes through a bounds check, or is forced to load
 * after a filter change, and then loads points from the interactor. Those points replace
 * visiblePoints and are posted as one marker set. Clicking a point marker selects it, shows its
 * products with their favorite state and centers it above the product container, while clicking a
 * cluster zooms in two levels. While a point is selected, idle events are ignored; Back, a user
 * drag or a filter change clears the selection.
 */
package com.selmetec.youla.features.realty.show.presentation

import android.app.Application
import android.os.Build
import com.selmetec.youla.R
import com.selmetec.youla.base.map.MapProjection
import com.selmetec.youla.base.map.MapView
import com.selmetec.youla.base.map.model.Anchor
import com.selmetec.youla.base.map.model.CameraPosition
import com.selmetec.youla.base.map.model.Marker
import com.selmetec.youla.base.map.model.event.MapServiceEvent
import com.selmetec.youla.base.map.model.event.MapUiEvent
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.design.component.MapClusterModel
import com.selmetec.youla.design.component.RealtyMapMarkerModel
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.favorites.api.FavoriteManager
import com.selmetec.youla.features.product.details.domain.analytics.ProductPageAnalytics
import com.selmetec.youla.features.realty.show.data.RealtyShowMapInit
import com.selmetec.youla.features.realty.show.data.RealtyShowMapPoint
import com.selmetec.youla.features.realty.show.data.RealtyShowMapPoint.Type
import com.selmetec.youla.features.realty.show.data.RealtyShowMapRequest
import com.selmetec.youla.features.realty.show.data.RealtyShowMapRouteEvent
import com.selmetec.youla.features.realty.show.domain.RealtyShowMapInteractor
import com.selmetec.youla.features.realty.show.presentation.RealtyShowMapViewState.Product.MultipleProducts
import com.selmetec.youla.features.realty.show.presentation.RealtyShowMapViewState.Product.NoProducts
import com.selmetec.youla.features.realty.show.presentation.RealtyShowMapViewState.Product.SingleProduct
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.location.common.data.model.Location
import com.selmetec.youla.location.common.data.model.toLocation
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.utils.ktx.getMessageType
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
    private val res: ResourceProvider
) : BaseVm<RealtyShowMapViewState>() {

    /**
     * Set only by onUiInit or onRestoreState; onSaveState reads it, so a save before either event
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var initData: RealtyShowMapInit

    /**
     * Camera position captured when a marker is clicked; Back moves the camera back to it, and
     * onSaveState persists it.
     */
    private var cameraPosition: CameraPosition? = null
    /**
     * Point whose marker is drawn as selected. While it is non-null, products are shown,
     * onCameraIdle does nothing and Back deselects instead of closing the screen.
     */
    private var selectedPoint: RealtyShowMapPoint? = null
    /**
     * Set by a filter change so the next idle event loads regardless of canLoadByBounds; cleared
     * as soon as that load starts, and kept across save and restore.
     */
    private var filterChanged = false

    /**
     * Assigned from outside; while it is null the bounds check yields false unless the filter
     * changed, and a load request uses the camera target for both corners.
     */
    var mapProjection: MapProjection? = null
    /**
     * Height of the product container in pixels, 300dp until a ContainerHeight event arrives; half
     * of it sets the vertical offset used to center a selected point.
     */
    private var containerHeight: Int = 300.dpToPx
    /**
     * Point markers are anchored at bottom center, so the pin tip sits on the location; clusters
     * are anchored at their center.
     */
    private val markerAnchor = Anchor(0.5f, 1f)
    private val clusterAnchor = Anchor(0.5f, 0.5f)

    /**
     * Written by replaceMarkers on the work scheduler and read on marker click; compound
     * operations also lock on the set itself so a lookup never sees it half replaced.
     */
    private val visiblePoints = Collections.synchronizedSet(mutableSetOf<RealtyShowMapPoint>())
    /**
     * Last camera idle event, kept so that onFilterReset can replay it against the current camera.
     */
    private val lastIdleEvent = AtomicReference<MapUiEvent.Camera.Idle>()

    /**
     * Throws if read before any view state was posted, so Init or RestoreState must come before
     * Back, drags, filter resets or product display.
     */
    private val viewState: RealtyShowMapViewState
        get() = viewStateProcessor.value!!

    init {
        // skip(1) ignores the first emission, so only later emissions count as a filter reset.
        disposables += filterManager.getFilterChanges()
            .skip(1)
            .observeOn(schedulersFactory.main)
            .subscribe { onFilterReset() }
    }

    /**
     * Any event type not matched here falls through the when and is ignored.
     */
    override fun accept(event: UIEvent) {
        when (event) {
            is BaseUiEvent.Init -> onUiInit(event)
            is BaseUiEvent.SaveState -> onSaveState(event)
            is BaseUiEvent.RestoreState -> onRestoreState(event)
            is BaseUiEvent.NavigationBack -> onNavigationBack(event)
            is BaseUiEvent.Back -> onBack(event)
            is MapUiEvent.Init -> onMapInit(event)
            is MapUiEvent.MyLocationClick -> onMyLocationClick(event)
            is MapUiEvent.MarkerClick -> onMarkerClick(event)
            is MapUiEvent.Camera.Idle -> onCameraIdle(event)
            is MapUiEvent.Camera.MoveStarted -> onCameraMoveStarted(event)
            is RealtyShowMapUiEvent.MenuFilterClick -> onMenuFilterClick(event)
            is RealtyShowMapUiEvent.Product.Click -> onProductClick(event)
            is RealtyShowMapUiEvent.Product.FavoriteClick -> onFavoriteClick(event)
            is RealtyShowMapUiEvent.Product.ContainerHeight -> onContainerHeight(event)
        }
    }

    private fun onUiInit(event: BaseUiEvent.Init) {
        // API 33 and later use the typed getParcelable overload; older versions use the untyped
        // one.
        val initDataFromBundle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            event.bundle.getParcelable(RealtyShowMapInit::class.simpleName, RealtyShowMapInit::class.java)
        } else {
            event.bundle.getParcelable<RealtyShowMapInit>(RealtyShowMapInit::class.simpleName)
        }
        // Throws if the bundle lacks the init data.
        initData = initDataFromBundle!!
        // Starts with no products; the title is the last non-fake child category's title, or empty
        // when it is null.
        postViewState(
            RealtyShowMapViewState(
                title = initData.category
                    .lastNotFakeChildCategory
                    .title
                    .orEmpty(),
                productsState = NoProducts()
            )
        )
        postEvent(RealtyShowMapRouteEvent.ShowFragment())
    }

    private fun onNavigationBack(event: BaseUiEvent.NavigationBack) {
        postEvent(BaseRouteEvent.Close())
    }

    /**
     * Restores the same init state plus camera, selection and filter flag. A restored selection
     * keeps onCameraIdle suppressed until Back or a user drag clears it.
     */
    private fun onRestoreState(event: BaseUiEvent.RestoreState) {
        val initDataFromBundle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            event.bundle.getParcelable(RealtyShowMapInit::class.simpleName, RealtyShowMapInit::class.java)
        } else {
            event.bundle.getParcelable<RealtyShowMapInit>(RealtyShowMapInit::class.simpleName)
        }
        initData = initDataFromBundle!!
        postViewState(
            RealtyShowMapViewState(
                title = initData.category
                    .lastNotFakeChildCategory
                    .title
                    .orEmpty(),
                productsState = NoProducts()
            )
        )

        cameraPosition = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            event.bundle.getParcelable(CameraPosition::class.simpleName, CameraPosition::class.java)
        } else {
            event.bundle.getParcelable(CameraPosition::class.simpleName)
        }

        selectedPoint = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            event.bundle
                .getParcelable(RealtyShowMapPoint::class.simpleName, RealtyShowMapPoint::class.java)
        } else {
            event.bundle.getParcelable(RealtyShowMapPoint::class.simpleName)
        }
        // Defaults to false when the key is missing.
        filterChanged = event.bundle.getBoolean(KEY_BUNDLE_IS_FILTER_CHANGED, false)
    }

    /**
     * A null camera or selection is not written, so a later restore reads it back as null.
     */
    private fun onSaveState(event: BaseUiEvent.SaveState) {
        event.bundle.putParcelable(RealtyShowMapInit::class.simpleName, initData)
        cameraPosition?.let {  event.bundle.putParcelable(CameraPosition::class.simpleName, it) }
        selectedPoint?.let { event.bundle.putParcelable(RealtyShowMapPoint::class.simpleName, it) }
        event.bundle.putBoolean(KEY_BUNDLE_IS_FILTER_CHANGED, filterChanged)
    }

    private fun onBack(event: BaseUiEvent.Back) {
        // With a selection, Back hides the products, returns the camera to where it was at the
        // marker click and deselects; without one, it closes the screen.
        if (selectedPoint != null) {
            postViewState(viewState.copy(productsState = NoProducts()))
            cameraPosition?.let {
                postEvent(MapServiceEvent.UpdateState(MapView.PartialState.Camera(MapView.Camera.Position(it))))
            }
            clearSelectedMarker()
        } else {
            postEvent(BaseRouteEvent.Close())
        }
    }

    private fun onMapInit(event: MapUiEvent.Init) {
        // On a restored map nothing is posted here.
        if (!event.isRestore) {
            // Falls back to ExtendedLocation.DEFAULT_INSTANCE when the filter has no location; the
            // camera starts at COMPAT zoom with clustering disabled.
            val initialLocation = filterManager.getCurrentFilter().location ?: ExtendedLocation.DEFAULT_INSTANCE
            val cameraPosition = CameraPosition(
                initialLocation.toLocation(),
                MapView.Zoom.COMPAT.value,
                false
            )
            postEvent(
                MapServiceEvent.UpdateState(
                    MapView.PartialState.Combined(
                        listOf(
                            MapView.PartialState.Camera(MapView.Camera.Position(cameraPosition)),
                            MapView.PartialState.Settings(::disableUiControls)
                        )
                    )
                )
            )
            // Calls onCameraIdle directly with the initial position, so the first load check runs
            // without waiting for an idle callback from the map.
            onCameraIdle(
                MapUiEvent.Camera.Idle(
                    position = cameraPosition
                )
            )
        }
    }

    private fun onMarkerClick(event: MapUiEvent.MarkerClick) {
        // Marker ids are location strings, the same as localId, so the click maps back to a point;
        // an id with no matching point is ignored.
        val markerPoint = synchronized(visiblePoints) {
            visiblePoints.firstOrNull { it.localId == event.id }
        } ?: return
        // check if marker same as selected
        if (markerPoint.localId == selectedPoint?.localId) {
            return
        }
        // Cancels any pending bounds check and in-flight marker load so neither can replace the
        // markers under the new selection.
        clearDisposable(KEY_DISP_LOAD_MARKERS_CHECK)
        clearDisposable(KEY_DISP_LOAD_MARKERS)
        // Saves the camera from before the centering or zoom, so Back can restore it.
        cameraPosition = event.currentCameraPosition
        val isCluster = markerPoint.pointType == Type.CLUSTER.typeId
        // Redraws the previous selection as unselected. For a cluster the selection stays empty,
        // so the idle event after the zoom is not suppressed and loads new markers.
        clearSelectedMarker()
        if (!isCluster) {
            showSingleMarker(markerPoint)
        }
        // Disposing the load above skips its doAfterTerminate, so the loading indicator is hidden
        // here instead.
        postEvent(Loading(false))
        if (isCluster) {
            zoomIntoCluster(event, markerPoint)
        } else {
            showProductsForPoint(markerPoint)
        }
    }

    /**
     * Asks the map to move the camera to the user's location.
     */
    private fun onMyLocationClick(event: MapUiEvent.MyLocationClick) {
        postEvent(
            MapServiceEvent.UpdateState(MapView.PartialState.Camera(MapView.Camera.MyLocation()))
        )
    }

    private fun onMenuFilterClick(event: RealtyShowMapUiEvent.MenuFilterClick) {
        postEvent(RealtyShowMapRouteEvent.ShowFilters(filterManager.getCurrentFilter()))
    }

    private fun onProductClick(event: RealtyShowMapUiEvent.Product.Click) {
        postEvent(RealtyShowMapRouteEvent.ShowProduct(event.product))
    }

    private fun onContainerHeight(event: RealtyShowMapUiEvent.Product.ContainerHeight) {
        containerHeight = event.height
    }

    /**
     * Analytics fire before the request; the product's current isFavorite is passed on, success
     * does nothing and failure posts an Error event. Requests are not keyed, so several can run at
     * once.
     */
    private fun onFavoriteClick(event: RealtyShowMapUiEvent.Product.FavoriteClick) {
        productPageAnalytics.pressAddFavourite(
            event.product.category,
            event.product.subcategory
        )

        disposables += favoriteManager
            .changeFavoriteStatus(
                id = event.product.id,
                isFavorite = event.product.isFavorite
            )
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe(
                { onEmptyAction() },
                { onFavoriteError(it) }
            )
    }

    private fun onEmptyAction() {
    }

    private fun onFavoriteError(error: Throwable) {
        postEvent(Error(error))
    }

    private fun onCameraMoveStarted(event: MapUiEvent.Camera.MoveStarted) {
        // Only user drags clear the selection; camera moves started by centering or cluster zoom
        // keep it.
        if (!event.isUserTriggered) return
        clearSelectedMarker()
        postEvent(
            MapServiceEvent.UpdateState(
                MapView.PartialState.Settings(::enableUiControls)
            )
        )
        // clear the shown products while the user drags the map
        postViewState(viewState.copy(productsState = NoProducts()))
    }

    /**
     * Example: after a drag the selection is null, so the event is stored and a check runs; with
     * filterChanged true it yields true at once, and with no projection and no filter change it
     * yields false and only hides loading.
     */
    private fun onCameraIdle(event: MapUiEvent.Camera.Idle) {
        if (selectedPoint != null) {
            return
        }
        lastIdleEvent.set(event)
        var markersCheck = if (filterChanged) {
            Single.just(true)
        } else {
            mapProjection?.let {
                interactor.canLoadByBounds(it)
            } ?: Single.just(false)
        }
        markersCheck = markersCheck.observeOn(schedulersFactory.main)
        // Kept under KEY_DISP_LOAD_MARKERS_CHECK so that onMarkerClick can cancel it by key.
        disposables[KEY_DISP_LOAD_MARKERS_CHECK] = markersCheck
            .subscribe(
                { onBoundsChecked(event, it) },
                { Timber.e(it) }
            )
    }

    private fun onBoundsChecked(event: MapUiEvent.Camera.Idle, shouldLoad: Boolean) {
        if (shouldLoad) {
            // Cleared before the load starts, so if the load fails, later idle events fall back to
            // the bounds check.
            filterChanged = false
            postEvent(Loading(true))
            // Uses the projection's northeast and southwest corners; without a projection both
            // corners equal the camera target.
            val fromBounds = mapProjection?.getNortheast() ?: event.position.target
            val toBounds = mapProjection?.getSouthwest() ?: event.position.target
            val request = RealtyShowMapRequest(
                event.position.zoom!!,
                fromBounds,
                toBounds
            )
            loadMarkers(request)
        } else {
            postEvent(Loading(false))
        }
    }

    private fun loadMarkers(request: RealtyShowMapRequest) {
        // doOnSuccess runs on the work scheduler before mapping, so visiblePoints is replaced
        // before the marker set is posted on main. doAfterTerminate hides loading after success or
        // error, but not when the load is disposed.
        disposables[KEY_DISP_LOAD_MARKERS] = interactor
            .load(request)
            .doOnSuccess(::replaceMarkers)
            .map(::toMarkerSet)
            .map(::toMarkersUpdate)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doAfterTerminate(::onLoadTerminated)
            .subscribe(
                { postStateEvent(it) },
                { onLoadError(it) }
            )
    }

    private fun replaceMarkers(productPoints: List<RealtyShowMapPoint>) {
        // Clearing and adding under one lock means a click lookup sees either the old set or the
        // new one.
        synchronized(visiblePoints) {
            visiblePoints.clear()
            visiblePoints.addAll(productPoints)
        }
    }

    private fun toMarkerSet(productPoints: List<RealtyShowMapPoint>) =
        productPoints.map { toMarker(it) }.toSet()

    private fun toMarkersUpdate(markers: Set<Marker>) =
        MapServiceEvent.UpdateState(MapView.PartialState.Markers(markers))

    private fun onLoadTerminated() {
        postEvent(Loading(false))
    }

    private fun postStateEvent(event: MapServiceEvent.UpdateState) {
        postEvent(event)
    }

    private fun onLoadError(error: Throwable) {
        // Shows a toast whose message type is derived from the error with the application context,
        // then logs the error.
        postEvent(Toast(error.getMessageType(app.applicationContext)))
        Timber.e(error)
    }

    private fun zoomIntoCluster(event: MapUiEvent.MarkerClick, markerPoint: RealtyShowMapPoint) {
        val settingsState = MapView.PartialState.Settings(::enableClusterControls)
        // Centers on the cluster and adds two zoom levels, for example 12 to 14; throws if the
        // click carries no zoom.
        val cameraPosition = CameraPosition(
            target = markerPoint.location.toLocation(),
            zoom = event.currentCameraPosition.zoom!! + 2.0f
        )
        val positionState = MapView.PartialState.Camera(MapView.Camera.Position(cameraPosition))
        val combinedState = MapView.PartialState.Combined(listOf(
            settingsState,
            positionState
        ))
        // Also enables the My Location button in the same combined update.
        postEvent(MapServiceEvent.UpdateState(combinedState))
    }

    private fun onFilterReset() {
        // Forces the next idle to load, deselects and removes every marker from the map.
        filterChanged = true
        clearSelectedMarker()
        postEvent(MapServiceEvent.UpdateState(MapView.PartialState.Markers(emptySet())))
        // clear the shown products in case there are any
        postViewState(viewState.copy(productsState = NoProducts()))
        // Replays the last idle event; filterChanged is true and the selection was just cleared,
        // so a load always starts. Before any idle event the next one loads.
        lastIdleEvent.get()?.let { onCameraIdle(it) }
    }

    private fun showProductsForPoint(markerPoint: RealtyShowMapPoint) {
        // hide the My Location button while products are shown
        postEvent(MapServiceEvent.UpdateState(MapView.PartialState.Settings(::disableClusterControls)))
        // show products for current point
        val loadedProducts = markerPoint.products.orEmpty()
        // Each emitted favorites list rebuilds the product state from the point's products; the
        // subscription is kept under KEY_DISP_FAVORITE.
        disposables[KEY_DISP_FAVORITE] = favoriteManager.getFavorites()
            .map { buildProductViewState(loadedProducts, it) }
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe(
                { postViewState(it) },
                { Timber.e(it) }
            )
        // trigger camera update for current point to correctly center it on map
        postEvent(
            MapServiceEvent.UpdateState(
                MapView.PartialState.Camera(
                    MapView.Camera.Position(
                        cameraPosition = CameraPosition(
                            target = markerPoint.location.toLocation(),
                            offset = 0 to containerHeight / 2 - 20.dpToPx
                        )
                    )
                )
            )
        )
    }

    /**
     * One product gives SingleProduct, more than one gives MultipleProducts, and none gives
     * NoProducts; every other field of the view state is copied.
     */
    private fun buildProductViewState(
        loadedProducts: List<ProductEntity>,
        favoriteIds: List<String>
    ) =
        viewState.copy(productsState = when {
            loadedProducts.size == 1 -> SingleProduct(loadedProducts.single(), favoriteIds)
            loadedProducts.size > 1 -> MultipleProducts(loadedProducts, favoriteIds)
            else -> NoProducts()
        })

    private fun disableClusterControls(uiSetting: MapView.UiSettings) = uiSetting.copy(
        isMyLocationButtonEnabled = false
    )

    private fun clearSelectedMarker() {
        // Does nothing without a selection. Otherwise it redraws the old point unselected, with a
        // count only when it has more than one product, and nulls selectedPoint, which re-enables
        // idle handling.
        selectedPoint?.let { point ->
            val location =  point.location.toLocation()
            val marker = Marker(
                id = location.toString(),
                position = location,
                iconAnchor = markerAnchor,
                iconRes = Marker.IconRes.View(
                    RealtyMapMarkerModel(
                        title = point.title,
                        count = point.productCount.takeIf { it > 1 },
                        isSelected = false
                    )
                )
            )
            postEvent(
                MapServiceEvent.UpdateState(MapView.PartialState.SingleMarker(marker))
            )
            selectedPoint = null
        }
    }

    private fun showSingleMarker(markerPoint: RealtyShowMapPoint) {
        // Sets the selection before posting, so the next idle events are ignored until it is
        // cleared.
        selectedPoint = markerPoint
        postEvent(
            MapServiceEvent.UpdateState(
                MapView.PartialState.SingleMarker(
                    toMarker(markerPoint, isSelected = true)
                )
            )
        )
    }

    /**
     * The id is the location string, which matches localId so clicks resolve. A selected marker
     * gets zIndex 1 and draws above the others, and a point marker shows a count only when its
     * type is GROUP_MARKER.
     */
    private fun toMarker(point: RealtyShowMapPoint, isSelected: Boolean = false): Marker {
        val pointLocation = point.location.toLocation()
        val marker = Marker(
            id = pointLocation.toString(),
            position = pointLocation,
            iconAnchor = if (point.pointType == Type.CLUSTER.typeId) {
                clusterAnchor
            } else {
                markerAnchor
            },
            zIndex = if (isSelected) {
                1
            } else {
                0
            },
            iconRes = Marker.IconRes.View(
                if (point.pointType == Type.CLUSTER.typeId) {
                    // Clusters are drawn with colors from the resource provider and show only the
                    // point title.
                    MapClusterModel(
                        backgroundColor = res.getColor(R.color.background_primary),
                        titleColor = res.getColor(R.color.object_text_primary),
                        highlightColor = res.getColor(R.color.border_primary),
                        title = point.title
                    )
                } else {
                    RealtyMapMarkerModel(
                        title = point.title,
                        count = point.productCount
                            .takeIf { point.pointType == Type.GROUP_MARKER.typeId },
                        isSelected = isSelected,
                        highlightColor = res.getColor(R.color.border_primary)
                    )
                }
            )
        )
        return marker
    }

    private fun RealtyShowMapPoint.Location.toLocation() =
        Location(lat.toDouble(), lon.toDouble())

    /**
     * Applied on a user drag; it turns the My Location button back on.
     */
    private fun enableUiControls(uiSetting: MapView.UiSettings) = uiSetting.copy(
        isMyLocationButtonEnabled = true
    )

    /**
     * Applied on a cluster zoom and sets the same flag as enableUiControls.
     */
    private fun enableClusterControls(uiSetting: MapView.UiSettings) = uiSetting.copy(
        isMyLocationButtonEnabled = true
    )

    /**
     * Applied when the map first initializes; it turns clustering off.
     */
    private fun disableUiControls(it: MapView.UiSettings) = it.copy(isClusteringEnabled = false)

    /**
     * Two points at the same location share this id, so a click resolves to the first one found in
     * visiblePoints.
     */
    private val RealtyShowMapPoint.localId: String
        get() = location.toLocation().toString()

    companion object {
        // Bundle key for filterChanged.
        private const val KEY_BUNDLE_IS_FILTER_CHANGED = "KEY_BUNDLE_IS_FILTER_CHANGED"

        // Keys under which disposables are replaced or cleared: favorites for the shown products,
        // the marker load, and the bounds check that comes before it.
        private const val KEY_DISP_FAVORITE = "KEY_DISP_FAVORITE"
        private const val KEY_DISP_LOAD_MARKERS = "KEY_DISP_LOAD_MARKERS"
        private const val KEY_DISP_LOAD_MARKERS_CHECK = "KEY_DISP_LOAD_MARKERS_CHECK"
    }
}
