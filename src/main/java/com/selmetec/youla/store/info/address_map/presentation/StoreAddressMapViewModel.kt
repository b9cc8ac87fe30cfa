/*
 * Drives the store-address map screen. BaseUiEvent.Init reads the screen arguments from the
 * bundle, the first map Init loads the store's points, and later map Inits replay the cached
 * points. Loaded points are kept in points and turned into one full map state whose camera centres
 * on the selected point or fits all points. Marker and map clicks then swap single marker icons
 * and show or hide the address card through posted events, with selectedPoint tracking the
 * highlighted marker. BaseUiEvent.Init must arrive before MapUiEvent.Init, because load and
 * findSelectedPoint read storeAddressMapData.
 */
package com.selmetec.youla.store.info.address_map.presentation

import android.os.Build
import com.selmetec.youla.base.map.MapView
import com.selmetec.youla.base.map.model.CameraPosition
import com.selmetec.youla.base.map.model.Marker
import com.selmetec.youla.base.map.model.event.MapServiceEvent
import com.selmetec.youla.base.map.model.event.MapUiEvent
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.di.qualifier.StoreQualifier
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.ViewState
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.store.info.address_map.data.StoreAddressMapData
import com.selmetec.youla.store.info.address_map.data.StoreAddressMapPoint
import com.selmetec.youla.store.info.address_map.domain.StoreAddressMapInteractor
import com.selmetec.youla.store.info.address_map.domain.StoreAddressMapMarkerProvider
import com.selmetec.youla.store.info.address_map.domain.StoreAddressMapServiceEvent
import javax.inject.Inject

internal class StoreAddressMapViewModel @Inject constructor(
    private val schedulersFactory: SchedulersFactory,
    private val storeAddressInteractor: StoreAddressMapInteractor,
    private val storeAddressMapMarkerProvider: StoreAddressMapMarkerProvider,
    @StoreQualifier private val storeId: String,
) : BaseVm<ViewState>() {

    /**
     * Cache of the last loaded points; while it is empty, the next map Init starts a load.
     */
    private val points = mutableListOf<StoreAddressMapPoint>()
    private lateinit var storeAddressMapData: StoreAddressMapData

    /**
     * Highlighted point; it outlives a map re-init, so postMapState selects it again.
     */
    private var selectedPoint: StoreAddressMapPoint? = null

    private val uiSettings = MapView.UiSettings(isMyLocationButtonEnabled = false)

    override fun accept(uiEvent: UIEvent) {
        when (uiEvent) {
            is BaseUiEvent.Init -> {
                val bundle = uiEvent.bundle
                // The class-typed getParcelable overload exists only from API 33; both branches
                // throw if the bundle has no entry under this key.
                storeAddressMapData = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable(
                        StoreAddressMapData::class.simpleName,
                        StoreAddressMapData::class.java
                    )!!
                } else {
                    bundle.getParcelable<StoreAddressMapData>(StoreAddressMapData::class.simpleName)!!
                }
            }
            is BaseUiEvent.Back -> {
                postEvent(BaseRouteEvent.Back())
            }
            is MapUiEvent.Init -> {
                // A failed or still-running load leaves points empty, so a repeated map Init
                // starts another load, whose subscription is stored under the same disposables
                // key.
                if (points.isEmpty()) {
                    postEvent(MapServiceEvent.UpdateState(MapView.PartialState.Settings { uiSettings }))
                    load()
                } else {
                    postMapState(points)
                }
            }
            is MapUiEvent.MarkerClick -> {
                // Clicking the marker that is already selected does nothing; otherwise the old
                // marker is reset before the new one is looked up.
                if (uiEvent.id != selectedPoint?.id) {
                    resetMarker(selectedPoint)
                    val clickedPoint = points.firstOrNull { it.id == uiEvent.id } ?: return
                    highlightSelectedMarker(clickedPoint)
                    showPointInfo(clickedPoint)
                    selectedPoint = clickedPoint
                }
            }
            is MapUiEvent.MapClick -> {
                // Any tap on the map clears the selection and hides the card.
                resetMarker(selectedPoint)
                hidePointInfo()
                selectedPoint = null
            }
        }
    }

    private fun postMapState(points: List<StoreAddressMapPoint>) {
        // Example: with nothing selected and addressId matching point B, B becomes selected, the
        // card shows B and the camera zooms to it; with no match, the card is hidden and the
        // camera fits all point locations.
        val pointToZoom = selectedPoint ?: findSelectedPoint(points)

        val camera: MapView.Camera = if (pointToZoom == null) {
            hidePointInfo()

            MapView.Camera.LatLngBounds(
                includedLocations = points.map { it.location }.toSet(),
                isAnimateMove = false
            )
        } else {
            showPointInfo(pointToZoom)

            MapView.Camera.Position(
                cameraPosition = CameraPosition(
                    target = pointToZoom.location,
                    zoom = MapView.Zoom.COMPAT.value,
                    isAnimateMove = false,
                ),
            )
        }

        val state = MapView.State(
            camera = camera,
            markers = points.map {
                // Markers are rebuilt in full, so the selected point carries the highlighted icon
                // and every other point the plain one.
                if (it.id == pointToZoom?.id) {
                    Marker(
                        id = it.id,
                        position = it.location,
                        iconRes = Marker.IconRes.Drawable(storeAddressMapMarkerProvider.selectedPointResId),
                    )
                } else {
                    Marker(
                        id = it.id,
                        position = it.location,
                        iconRes = Marker.IconRes.Drawable(storeAddressMapMarkerProvider.pointResId),
                    )
                }
            }.toSet(),
            uiSettings = uiSettings,
        )
        postEvent(MapServiceEvent.ReplaceState(state))
    }


    /**
     * Work runs on the work scheduler and results return on main, where points and events are
     * touched; handling happens in doOnSuccess and doOnError, which is why both subscribe
     * callbacks are empty.
     */
    private fun load() {
        storeAddressInteractor.getPoints(
            blockId = storeAddressMapData.blockId,
            pageId = storeAddressMapData.pageId,
            storeId = storeId
        )
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSuccess(::onPointsLoaded)
            .doOnError(::onLoadError)
            .subscribe({ }, { })
            .also { disposables.set(LOAD_DISPOSE_KEY, it) }
    }

    /**
     * Also stores the match as selectedPoint, so later map states keep it selected.
     */
    private fun findSelectedPoint(points: List<StoreAddressMapPoint>): StoreAddressMapPoint? {
        return points.firstOrNull {
            it.id == storeAddressMapData.addressId
        }.also {
            selectedPoint = it
        }
    }

    /**
     * Replaces the cache instead of appending to it, so a reload never duplicates points.
     */
    private fun onPointsLoaded(points: List<StoreAddressMapPoint>) {
        this.points.clear()
        this.points.addAll(points)
        postMapState(points)
    }

    private fun onLoadError(e: Throwable) {
        postEvent(Error(e))
    }

    private fun highlightSelectedMarker(point: StoreAddressMapPoint) {
        postEvent(
            MapServiceEvent.UpdateState(
                MapView.PartialState.SingleMarker(
                    Marker(
                        id = point.id,
                        position = point.location,
                        iconRes = Marker.IconRes.Drawable(storeAddressMapMarkerProvider.selectedPointResId),
                    )
                )
            )
        )
    }

    private fun showPointInfo(point: StoreAddressMapPoint) {
        postEvent(
            StoreAddressMapServiceEvent.Point.Show(
                title = point.title,
                subtitle = point.subtitle,
                description = point.description
            )
        )
    }

    private fun hidePointInfo() {
        postEvent(StoreAddressMapServiceEvent.Point.Hide())
    }

    /**
     * Null means no marker is selected, so there is nothing to restore.
     */
    private fun resetMarker(point: StoreAddressMapPoint?) {
        point ?: return
        postEvent(
            MapServiceEvent.UpdateState(
                MapView.PartialState.SingleMarker(
                    Marker(
                        id = point.id,
                        position = point.location,
                        iconRes = Marker.IconRes.Drawable(storeAddressMapMarkerProvider.pointResId),
                    )
                )
            )
        )
    }
}
