/*
 * Drives a map screen for picking a delivery pickup point. It reads its arguments from saved
 * state, loads points for a location through the delivery service, and turns them into markers and
 * camera moves that it posts as map service events; it shows a tapped point's details through
 * route events. UI and map events come in through accept, which hands them to the private
 * handlers. Those handlers share mutable state: the loaded point list, the selected marker, the
 * last camera position, the previewed point and the previewPending flag. Loading and errors go
 * into the view state, and the ids of failed requests are matched again when a Retry event
 * arrives.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.point

import android.annotation.SuppressLint
import androidx.lifecycle.AtomicReference
import androidx.lifecycle.SavedStateHandle
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.map.MapView
import com.selmetec.youla.base.map.model.CameraPosition
import com.selmetec.youla.base.map.model.ClusterIcon
import com.selmetec.youla.base.map.model.Marker
import com.selmetec.youla.base.map.model.event.MapServiceEvent
import com.selmetec.youla.base.map.model.event.MapUiEvent
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.isNotNullAndNotEmpty
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.delivery.api.DeliveryAnalytics
import com.selmetec.youla.delivery.api.DeliveryService
import com.selmetec.youla.delivery.api.model.DeliveryPoint
import com.selmetec.youla.di.factory.ViewModelAssistedFactory
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.location.RxLocationManager
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.location.common.data.model.Location
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.utils.ktx.getMessageType
import com.selmetec.youla.utils.ktx.toLocation
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

@SuppressLint("RestrictedApi")
internal class ChooseDeliveryPointViewModel @AssistedInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val deliveryService: DeliveryService,
    private val currentUserInfoProvider: CurrentUserInfoProvider,
    private val schedulersFactory: SchedulersFactory,
    private val locationManager: RxLocationManager,
    private val configProvider: AbConfigProvider,
    private val resourceProvider: ResourceProvider,
    private val pointInfoMapper: DeliveryPointInfoMapper,
    private val pointMarkerMapper: DeliveryPointMarkerMapper,
    private val deliveryAnalytics: DeliveryAnalytics,
) : BaseVm<ChooseDeliveryPointViewState>() {

    /**
     * Reads from and writes to the saved state under the simple name of ChooseDeliveryPointArgs. A
     * read throws if the value is missing, so the arguments must already be in the handle when
     * init reads them.
     */
    private var screenParams: ChooseDeliveryPointArgs
            by SavedStateRequiredDelegate(savedStateHandle, ChooseDeliveryPointArgs::class.simpleName)

    /**
     * Marker of the point whose details are open, or null when nothing is selected. Only its id is
     * used, to look the point up again in deliveryPoints, so a reload that drops that point turns
     * later lookups into no-ops.
     */
    private var selectedMarker: Marker? = null
    /**
     * Replaced as a whole by loadPointsAt. loadPointDetails swaps the entry that matches the
     * fetched point, so readers always see a complete list.
     */
    private var deliveryPoints: List<DeliveryPoint> = CopyOnWriteArrayList()
    /**
     * Updated by Idle and MovePaused events. Its target is where retry and district search reload
     * points; while it is still null, loadPointsAt falls back to the user's profile location.
     */
    private var cameraPosition: CameraPosition? = null
    /**
     * Stays false until the first updateMapState. While false, the bounds move is not animated and
     * the previewed point's info may be shown once.
     */
    private var pointsShown = false

    /**
     * В диалоговое окно выбранного пункта под картой
     */
    private var mapPaddingPx = 300.dpToPx
    /*
     * Чтоб некорректные state камеры не бомбардиловали ViewState, а ViewState не прыгал
     * по UI когда мы сами поехали выбирать пукт и проороняет DistrictSearch
     */
    private var previewPending = AtomicBoolean(false)

    /**
     * Re-read from the cached A/B config on every access, so one handler may see a different value
     * than the previous one.
     */
    private val isVkMapEnabled: Boolean
        get() = configProvider.provideAbTestConfigCached().tests.vkMapEnabled

    /**
     * Sent with every full state replacement in updateMapState.
     */
    private val uiSettings = MapView.UiSettings(
        isClusteringEnabled = true,
        clusterSize = 4,
        clusterIcon = ClusterIcon(
            backgroundColorId = R.color.ui_accent,
            titleColorId = R.color.text_contrast,
            highlightColor = R.color.ui_divider,
        ),
        clusterAlgorithm = MapView.ClusterAlgorithm.SCREEN_BASED,
        isClusteringAnimate = true,
    )

    /**
     * Only its id is compared with loaded points. It is set from the arguments in init and cleared
     * by cancelPreview.
     */
    private var previewedPoint = AtomicReference<DeliveryPoint?>(null)

    init {
        val args = screenParams
        /**
         * Если пришли открыть конкретный выбранный пункт, подготавливаю его как превью,
         * чтоб UI сразу был в этом режиме (сразу был якорь - выбранный пункт)
         */
        previewedPoint.compareAndSet(null, args.chosenPoint)

        // The title is empty until the first load builds the toolbar from the points. The icon
        // depends on the goBack argument.
        postViewState(ChooseDeliveryPointViewState(
            navigationIconRes = if (args.goBack) R.drawable.ic_back_24_accent else R.drawable.ic_close,
            toolbar = ChooseDeliveryPointViewState.Toolbar(
                title = "",
                subtitle = null,
            ),
        ))
    }

    /**
     * The id is the key that the Retry branch of accept matches to decide what to reload. It also
     * clears the loading flag.
     */
    private fun showError(id: String, throwable: Throwable) {
        val messageType = throwable.getMessageType(resourceProvider)
        postViewState(
            getViewState().copy(
                isLoading = false,
                error = ChooseDeliveryPointViewState.Error(
                    id = id,
                    error = messageType
                )
            )
        )
    }

    /**
     * Does nothing unless a marker is selected and its id is still in deliveryPoints. If
     * loadPointDetails has replaced the entry, the detailed point is the one sent.
     */
    private fun confirmPreviewedPoint() {
        val marker = selectedMarker
        if (marker != null) {
            val point = deliveryPoints.firstOrNull { point -> point.id == marker.id }
            if (point != null) {
                deliveryAnalytics.clickChoosePickPointFromMap(
                    service = point.service,
                    amount = point.price,
                    delay = point.deliveryTime
                )
                postEvent(ChooseDeliveryPointRouteEvent.ShowDeliveryConfirmation(point))
            }
        }
    }

    /**
     * Fits the camera to the locations of a tapped cluster.
     */
    private fun fitCameraToLocations(markerLocations: Set<Location>) {
        postEvent(MapServiceEvent.UpdateState(
            partialState = MapView.PartialState.Camera(
                value = MapView.Camera.LatLngBounds(markerLocations)
            )
        ))
    }

    /**
     * If a last known location exists, moves to it at city zoom without animation. The points are
     * loaded there either way; if that location is null, loadPointsAt falls back to the user's
     * profile location.
     */
    private fun moveToLastKnownLocation() {
        locationManager.lastKnownLocation()
            ?.let { lastKnownLocation ->
                postEvent(MapServiceEvent.UpdateState(
                    partialState = MapView.PartialState.Camera(
                        value = MapView.Camera.Position(
                            cameraPosition = CameraPosition(
                                target = lastKnownLocation.toLocation(),
                                zoom = MapView.Zoom.CITY.value,
                                isAnimateMove = false,
                            )
                        )
                    )
                ))
            }

        loadPointsAt(locationManager.lastKnownLocation()?.toLocation())
    }

    private fun onMarkerClick(markerClick: MapUiEvent.MarkerClick) {
        // Dismisses any open info first, even when the tapped id is not among the loaded points.
        postEvent(ChooseDeliveryPointRouteEvent.DismissDeliveryPointInfo())

        val point = deliveryPoints.find { point -> point.id == markerClick.id } ?: return
        val location = point.location.toLocation()
        // Set before the camera move, so the Idle events caused by this move do not show the
        // district search button.
        previewPending.set(true)
        /**
         * Для VK-карты выделение маркера не перерисовываем, только двигаем камеру;
         * иначе снимаем выделение с прежнего маркера по id и выделяем новый
         */
        if (isVkMapEnabled) {
            // Stores the marker unselected, so the selection is tracked here without redrawing it
            // on the map.
            selectedMarker = pointMarkerMapper.map(point, isSelected = false)
            postEvent(MapServiceEvent.UpdateState(
                partialState = MapView.PartialState.Camera(
                    value = MapView.Camera.Position(
                        cameraPosition = CameraPosition(
                            target = location,
                            offset = 0 to (mapPaddingPx / 2 - 20.dpToPx),
                        )
                    )
                )
            ))

        } else {
            // Redraws the previous selection unselected. If that point is no longer loaded, this
            // is null and listOfNotNull drops it.
            val oldSelectedPointMarker: Marker? = selectedMarker?.let { oldSelectedMarker ->
                val oldSelectedPoint = deliveryPoints.firstOrNull { point -> point.id == oldSelectedMarker.id }
                if (oldSelectedPoint != null) {
                    pointMarkerMapper.map(point = oldSelectedPoint, isSelected = false)
                } else null
            }

            val newSelectedMarker = pointMarkerMapper.map(
                point = point,
                isSelected = true,
            )
            selectedMarker = newSelectedMarker

            // Sent as one combined update in this order: deselect the old marker, select the new
            // one, then move the camera.
            val partialStateList = listOfNotNull(
                oldSelectedPointMarker?.let { old -> MapView.PartialState.SingleMarker(value = old) },
                MapView.PartialState.SingleMarker(value = newSelectedMarker),
                MapView.PartialState.Camera(
                    value = MapView.Camera.Position(
                        cameraPosition = CameraPosition(
                            target = location,
                            offset = 0 to (mapPaddingPx / 2 - 20.dpToPx),
                        )
                    )
                )
            )

            postEvent(MapServiceEvent.UpdateState(partialState = MapView.PartialState.Combined(partialStateList)))
        }

        // The point details are fetched after the map update.
        loadPointDetails(point)
    }

    private fun moveToMyLocation() {
        postEvent(MapServiceEvent.UpdateState(
            partialState = MapView.PartialState.Camera(
                value = MapView.Camera.MyLocation(zoom = MapView.Zoom.STREET.value)
            )
        ))
    }

    private fun retryLoadPoints() {
        // Clears the error and reloads at the last camera target.
        postViewState(getViewState().copy(isLoading = true, error = null))

        loadPointsAt(cameraPosition?.target)
    }

    /**
     * Rebuilds the whole map from deliveryPoints. The camera focuses the previewed point if it is
     * loaded, zooms to street level on a single marker, and otherwise fits all markers. For
     * example, three points with no preview on the first load give a LatLngBounds move that is not
     * animated; later reloads animate it.
     */
    private fun updateMapState() {
        if (deliveryPoints.isNotEmpty()) {
            val previewPoint = deliveryPoints.firstOrNull { point -> point.id == previewedPoint.get()?.id }
            val markers = deliveryPoints.map { point -> pointMarkerMapper.map(point, isSelected = false) }.toSet()
            val camera = when {
                previewPoint != null -> {
                    val pointLocation = previewPoint.location.toLocation()
                    MapView.Camera.Position(
                        cameraPosition = CameraPosition(
                            target = pointLocation,
                            offset = 0 to (mapPaddingPx / 2 - 20.dpToPx),
                        )
                    )
                }
                markers.size == 1 -> MapView.Camera.Position(
                    cameraPosition = CameraPosition(
                        target = markers.first().position,
                        zoom = MapView.Zoom.STREET.value,
                    )
                )
                else -> {
                    MapView.Camera.LatLngBounds(
                        includedLocations = markers.map { marker -> marker.position }.toSet(),
                        isAnimateMove = pointsShown,
                    )
                }
            }

            val mapState = MapView.State(
                camera = camera,
                markers =  markers,
                uiSettings = uiSettings,
            )
            // ReplaceState swaps the whole map state, unlike the partial UpdateState events used
            // elsewhere.
            postEvent(MapServiceEvent.ReplaceState(state = mapState))

            val previewed = previewedPoint.get()
            // Only on the first display and when a preview point was passed in. Choosing is not
            // allowed from this card.
            if (pointsShown.not() && previewed != null) {
                val pointInfo = pointInfoMapper.map(point = previewed, isAllowChoose = false)
                postEvent(ChooseDeliveryPointRouteEvent.ShowDeliveryPointInfo(pointInfo))

            }
        } else {
            // With no points, only the markers are cleared and the camera stays where it is.
            postEvent(MapServiceEvent.UpdateState(
                partialState = MapView.PartialState.Markers(value = emptySet())
            ))
        }

        // Set in both branches, so later calls animate bounds and skip the initial preview card.
        pointsShown = true
    }

    private fun setLoading(isLoading: Boolean) {
        postViewState(getViewState().copy(isLoading = isLoading))
    }

    /**
     * Requests the same service with pointId set and uses only the first result. It replaces the
     * matching entry in deliveryPoints, so confirmPreviewedPoint sends detailed data. Loading is
     * set on subscribe and cleared on success or error; failures are reported under
     * "load_point_error".
     */
    private fun loadPointDetails(deliveryPoint: DeliveryPoint) {
        val location = deliveryPoint.location.toLocation()
        disposables += deliveryService.getDeliveryPoints(
            productId = screenParams.product.id,
            isDirectionDelivery = screenParams.allowChoose,
            service = screenParams.service,
            location = location,
            pointId = deliveryPoint.id
        )
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doAfterTerminate { setLoading(false) }
            .doOnSubscribe { setLoading(true) }
            .subscribeBy(
                onError = { showError("load_point_error", it) },
                onSuccess = { deliveryPoints ->
                    val previewPoint = deliveryPoints.firstOrNull()
                    if (previewPoint != null) {
                        this.deliveryPoints = this.deliveryPoints.map { point ->
                            if (point.id == previewPoint.id) previewPoint else point
                        }

                        val pointInfo = pointInfoMapper.map(
                            point = previewPoint,
                            isAllowChoose = screenParams.allowChoose
                        )
                        postEvent(ChooseDeliveryPointRouteEvent.ShowDeliveryPointInfo(pointInfo))
                    }
                }
            )
    }

    /**
     * A null location is resolved by getUserLocationSingle before the request. On success the list
     * is replaced, the toolbar rebuilt, the district search hidden and the map redrawn. On failure
     * showError clears loading under "load_points_error".
     */
    private fun loadPointsAt(uiLocation: Location?) {
        disposables += getUserLocationSingle(uiLocation)
            .flatMap { location ->
                deliveryService.getDeliveryPoints(
                    productId = screenParams.product.id,
                    isDirectionDelivery = screenParams.allowChoose,
                    service = screenParams.service,
                    location = location
                )
            }
            .doOnSubscribe { setLoading(true) }
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe({ deliveryPoints ->
                this.deliveryPoints = deliveryPoints

                val toolbar = buildToolbar(deliveryPoints)
                postViewState(getViewState().copy(toolbar = toolbar, isLoading = false, isDistrictSearchVisible = false))
                updateMapState()
            }) { error ->
                showError("load_points_error", error)
            }
    }

    /**
     * Clears loading, the info card and the previewed point, then redraws the selected marker
     * unselected and forgets it.
     */
    private fun cancelPreview() {
        setLoading(false)
        postEvent(ChooseDeliveryPointRouteEvent.DismissDeliveryPointInfo())

        previewedPoint.set(null)

        selectedMarker?.let { marker ->
            val point = deliveryPoints.find { point -> point.id == marker.id } ?: return
            postEvent(MapServiceEvent.UpdateState(
                partialState = MapView.PartialState.SingleMarker(
                    value = pointMarkerMapper.map(point, isSelected = false)
                )
            ))
            selectedMarker = null
        }
    }

    /**
     * Hides the button, drops any selection and reloads points around the current camera target.
     */
    private fun onDistrictSearchClick() {
        postViewState(getViewState().copy(isDistrictSearchVisible = false))
        cancelPreview()
        loadPointsAt(cameraPosition?.target)
    }

    /**
     * Takes the city name of the first point. "Springfield (Region)" becomes title Springfield
     * with subtitle Region, a part in brackets equal to the city gives no subtitle, and a name
     * without brackets is used whole after trimming. With no points or an empty name, a default
     * Toolbar is returned.
     */
    private fun buildToolbar(pointList: List<DeliveryPoint>): ChooseDeliveryPointViewState.Toolbar {
        val city = pointList.firstOrNull()?.cityName
            ?.takeIf { it.isNotNullAndNotEmpty() }
            ?.let { name ->
                // Разбираю "Москва (Москва)" может прийти такое значение
                Regex("(.+?)\\s*\\((.*?)\\)").find(name.trim())
                    ?.destructured
                    ?.let { (cityNamePart, areaPart) ->
                        val city = cityNamePart.trim()
                        val area = areaPart.trim()
                        if (city == area) city to null else city to area
                    }
                // Не вернулось похожее на то что я хочу - Москва (Москва)
                    ?: (name.trim() to null)
            }
            ?: return ChooseDeliveryPointViewState.Toolbar()

        return ChooseDeliveryPointViewState.Toolbar(
            title = city.first,
            subtitle = city.second
        )
    }

    /**
     * Throws if no view state was posted; init posts one before any handler runs.
     */
    private fun getViewState(): ChooseDeliveryPointViewState =
        viewStateProcessor.value ?: error("Screen data is Null")

    /**
     * A location from the UI wins. Otherwise the user's profile location is used, and any error in
     * getting the user gives Location(0.0, 0.0).
     */
    private fun getUserLocationSingle(uiLocation: Location?): Single<Location> {
        return if (uiLocation != null) {
            Single.just(uiLocation)
        } else {
            currentUserInfoProvider.getUserSingle()
                .map { userEntity ->
                    userEntity.extractUserLocation()
                }
                .onErrorReturn { throwable ->
                    defaultLocation(throwable)
                }
        }
    }

    /**
     * Prefers the delivery location unless it is marked default, then the settings location, then
     * (0.0, 0.0).
     */
    private fun UserEntity.extractUserLocation(): Location {
        val extendedLocation: ExtendedLocation? =
            delivery?.extendedLocation?.takeIf { !it.isDefault }
                ?: settings?.extendedLocation

        return extendedLocation
            ?.toLocation()
            ?: Location(0.0, 0.0)
    }

    private fun defaultLocation(throwable: Throwable) = Location(0.0, 0.0)

    override fun accept(event: UIEvent) {
        when {
            event is MapUiEvent.Init -> {
                moveToLastKnownLocation()
            }
            // USER MoveStarted
            event is MapUiEvent.Camera.MoveStarted && event.isUserTriggered -> {
                postViewState(getViewState().copy(isDistrictSearchVisible = false))

                clearAll()
                setLoading(false)
            }
            event is MapUiEvent.Camera.MoveStarted && event.isUserTriggered.not() -> {
                postViewState(getViewState().copy(isDistrictSearchVisible = false))
            }
            // The moveEnd flag is cleared after the check, so the last Idle of a move started by a
            // marker tap still keeps the button hidden.
            event is MapUiEvent.Camera.Idle -> {
                cameraPosition = event.position

                if (selectedMarker == null || !previewPending.get()) {
                    postViewState(getViewState().copy(isDistrictSearchVisible = true))
                }

                if (event.moveEnd) {
                    previewPending.set(false)
                }
            }
            event is MapUiEvent.Camera.MovePaused -> {
                cameraPosition = event.position
            }
            event is MapUiEvent.MarkerClick -> {
                onMarkerClick(event)
            }
            event is MapUiEvent.MyLocationClick -> {
                moveToMyLocation()
            }
            event is MapUiEvent.MapClick -> {
                cancelPreview()
            }
            event is MapUiEvent.ClusterClick -> {
                fitCameraToLocations(event.markerLocations)
            }
            event is ChooseDeliveryPointUiEvent.ChoosePreviewedPoint -> {
                confirmPreviewedPoint()
            }
            // The ids match those passed to showError; any other id is ignored.
            event is ChooseDeliveryPointUiEvent.Retry -> {
                when (event.id) {
                    "load_points_error" -> retryLoadPoints()
                    "load_point_error" -> {
                        postViewState(getViewState().copy(error = null))

                        val selected = selectedMarker
                        // Re-fetches details only if the selected point is still loaded.
                        val point = if (selected != null) deliveryPoints.find { point -> point.id == selected.id } else null
                        if (point != null) {
                            loadPointDetails(point)
                        }
                    }
                }
            }
            event is ChooseDeliveryPointUiEvent.DistrictSearchClick -> {
                onDistrictSearchClick()
            }
            event is ChooseDeliveryPointUiEvent.PreviewedPointDismissed -> {
                cancelPreview()
            }
        }
    }

    /**
     * Supplies the SavedStateHandle at creation; the other dependencies come from injection.
     */
    @AssistedFactory
    interface Factory : ViewModelAssistedFactory<ChooseDeliveryPointViewModel>
}
