/*
 * Runs the delivery-point map screen: map and lifecycle events come in through accept, and the
 * results go out through Rx subjects that the view subscribes to. Init or RestoreState must seed
 * the screen data from a Bundle first, because almost every other path reads it through
 * requireScreenData and throws if it is missing. Map init moves the camera, then loads points near
 * a resolved location. The loaded list is mirrored into deliveryPoints and drawn as a whole new
 * map state. A marker tap highlights that point and publishes a priced preview on selectSubject,
 * and choosePreviewedPoint turns the preview into a DeliveryDataIntent on intentSubject. All
 * requests live in one CompositeDisposable, which is cleared when the user drags the map and when
 * the ViewModel is cleared.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.point

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.map.MapView
import com.selmetec.youla.base.map.model.Anchor
import com.selmetec.youla.base.map.model.CameraPosition
import com.selmetec.youla.base.map.model.ClusterIcon
import com.selmetec.youla.base.map.model.Marker
import com.selmetec.youla.base.map.model.event.MapServiceEvent
import com.selmetec.youla.base.map.model.event.MapUiEvent
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.data.model.delivery.Delivery
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.delivery.api.DeliveryService
import com.selmetec.youla.delivery.api.model.DeliverySelect
import com.selmetec.youla.delivery.api.model.LegacyDeliveryPoint
import com.selmetec.youla.delivery.impl.intent.DeliveryDataIntent
import com.selmetec.youla.delivery.impl.internal.data.DeliveryApi
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.location.RxLocationManager
import com.selmetec.youla.location.common.data.model.Location
import com.selmetec.youla.location.geo.api.data.GeoObject
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.LegacyYUIEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.intent.YIntent
import com.selmetec.youla.utils.ktx.toLocation
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

/**
 * As a Consumer of UIEvent, the view pushes every event into accept, which dispatches it to one
 * private handler.
 */
class DeliveryPointViewModel @Inject constructor(
    private val deliveryService: DeliveryService,
    private val currentUserInfoProvider: CurrentUserInfoProvider,
    private val deliveryApi: DeliveryApi,
    private val schedulersFactory: SchedulersFactory,
    private val locationManager: RxLocationManager,
    private val configProvider: AbConfigProvider,
) : ViewModel(), Consumer<UIEvent> {

    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * BehaviorSubjects replay their latest value to each new subscriber, so a re-created view gets
     * the current screen, error and loading state at once. The PublishSubjects below deliver only
     * events emitted after subscription.
     */
    private val screenDataSubject: BehaviorSubject<DeliveryPointScreenData> =
        BehaviorSubject.create()
    private val errorSubject: BehaviorSubject<Throwable> =
        BehaviorSubject.create()
    private val loadingSubject: BehaviorSubject<LegacyYUIEvent.Loading> =
        BehaviorSubject.create()
    private val intentSubject: PublishSubject<YIntent> =
        PublishSubject.create()
    private val selectSubject: PublishSubject<DeliverySelect> =
        PublishSubject.create()
    private val serviceEventSubject: PublishSubject<ServiceEvent> =
        PublishSubject.create()

    fun screenDataObservable(): Observable<DeliveryPointScreenData> = screenDataSubject

    fun errorObservable(): Observable<Throwable> = errorSubject

    /**
     * Only this stream is switched to the main scheduler here, because setLoading is also called
     * from the work-thread points request.
     */
    fun loadingObservable(): Observable<LegacyYUIEvent.Loading> {
        return loadingSubject.observeOn(schedulersFactory.main)
    }

    fun intentObservable(): Observable<YIntent> = intentSubject

    fun selectObservable(): Observable<DeliverySelect> = selectSubject

    /**
     * The serialized wrapper lets emissions from different threads reach subscribers one at a
     * time.
     */
    fun serviceEvents(): Observable<ServiceEvent> = serviceEventSubject.toSerialized()

    // Uses the given map location, otherwise falls back to the user's saved location
    private fun resolveLocation(uiLocation: Location?): Single<Location> {
        if (uiLocation != null) return Single.just(uiLocation)
        // The user's saved location is used both when the lookup fails and when the profile has no
        // location. In either case the query is sent for coordinates (0.0, 0.0).
        return currentUserInfoProvider.getUserSingle()
            .map(::extractUserLocation)
            .onErrorReturn { Location(0.0, 0.0) }
    }

    private fun extractUserLocation(user: UserEntity): Location {
        // The delivery location is preferred unless it is flagged as default. For example, a
        // default delivery location plus a settings location gives the settings location, and
        // neither present gives (0.0, 0.0).
        val location = user.delivery?.extendedLocation?.takeUnless { it.isDefault }
            ?: user.settings?.extendedLocation

        return location?.toLocation() ?: Location(0.0, 0.0)
    }

    private fun buildPointQuery(
        location: Location?,
        allowChoose: Boolean,
    ): HashMap<String, String> {
        val query: HashMap<String, String> = hashMapOf()
        // allowChoose true asks for "delivery" points and false asks for "reception" points.
        val direction = if (allowChoose) "delivery" else "reception"
        query["direction"] = direction
        // Coordinates are sent as Double text, so a latitude of 55.75 becomes "55.75".
        query["point_lat"] = location?.lat.toString()
        query["point_long"] = location?.lng.toString()
        return query
    }

    private fun requireScreenData(): DeliveryPointScreenData {
        // This throws IllegalStateException when neither Init nor RestoreState has pushed screen
        // data yet.
        return checkNotNull(screenDataSubject.value) { "Screen data is Null" }
    }

    /**
     * Set on camera Idle and MovePaused and used as the centre for manual reloads. While it is
     * still null, a reload falls back to the user's saved location.
     */
    private var lastCameraPosition: CameraPosition? = null

    private fun setLoading(isLoad: Boolean) {
        loadingSubject.onNext(LegacyYUIEvent.Loading(isLoad))
    }

    /**
     * The delivery and city extras are required, and a missing one throws NullPointerException
     * through the !!. The order id defaults to "". The point list starts empty and unflagged until
     * a load copies a new list in.
     */
    private fun handleInit(event: BaseUiEvent.Init) {
        val bundle: Bundle = event.bundle
        screenDataSubject.onNext(
            DeliveryPointScreenData(
                chosenPoint = bundle.getParcelable("delivery_point_extra_key_choosed"),
                delivery = bundle.getParcelable<Delivery>("key_delivery")!!,
                city = bundle.getParcelable<GeoObject>("geo_obj_key")!!,
                allowChoose = bundle.getBoolean("y_extra_key_extra_mode_key", false),
                productId = bundle.getString("y_extra_key_prid"),
                deliveryPointList = emptyList(),
                orderId = bundle.getString("order_id", ""),
                order = bundle.getParcelable("order_entity_extra_key"),
                isListUpdated = false,
            )
        )
    }

    /**
     * Holds the marker currently shown as a preview, and null when nothing is previewed. Marker
     * clicks, Idle visibility, cancelPreview and choosePreviewedPoint all read it.
     */
    private var selectedMarker: Marker? = null

    /**
     * Read from the cached A/B config each time a marker is clicked, so it decides between the two
     * highlight paths below.
     */
    private fun isVkMapEnabled(): Boolean =
        configProvider.provideAbTestConfigCached()
            .tests.vkMapEnabled

    private fun handleMapInit() {
        // The camera starts at the device's last known position at city zoom, if there is one. The
        // points query itself is still built from the user's saved location, because null is
        // passed below.
        locationManager.lastKnownLocation()?.let { location ->
            serviceEventSubject.onNext(
                MapServiceEvent.UpdateState(
                    MapView.PartialState.Camera(
                        MapView.Camera.Position(
                            CameraPosition(
                                location.toLocation(),
                                MapView.Zoom.CITY.value,
                                false,
                            ),
                        ),
                    ),
                ),
            )
        }

        loadDeliveryPoints(null)
    }

    /**
     * The selected pin uses a larger anchor offset than the default pin, 0.92 against 0.8, on the
     * same second value.
     */
    private val defaultPinRes: Int = com.selmetec.youla.delivery.impl.R.drawable.pin_delivery_point_boxberry
    private val defaultAnchor: Anchor = Anchor(0.8F, 0.5F)
    private val selectedPinRes: Int = com.selmetec.youla.delivery.impl.R.drawable.pin_delivery_point_boxberry_selected
    private val selectedAnchor: Anchor = Anchor(0.92F, 0.5F)

    private fun handleMarkerClick(event: MapUiEvent.MarkerClick) {
        // re-tap on already selected marker
        if (event.id == selectedMarker?.id) return
        // Hides any loader left over from an earlier request before the cost request for this
        // marker starts.
        setLoading(false)

        // Does nothing unless exactly one loaded point has the clicked id. Markers from an earlier
        // load can remain on the map after a load that returned no points.
        val point: LegacyDeliveryPoint = deliveryPoints.singleOrNull { point ->
            point.id == event.id
        } ?: return
        val position: Location = point.location.toLocation()

        // With this flag set, the selection is only recorded and the camera centred on it; the
        // marker icon is not changed. In the other branch the previous marker is redrawn with the
        // default pin and the new one with the selected pin.
        if (isVkMapEnabled()) {
            selectedMarker = Marker(
                id = event.id,
                position = position,
                iconRes = Marker.IconRes.VectorDrawable(res = defaultPinRes),
                iconAnchor = defaultAnchor,
            )
            serviceEventSubject.onNext(
                MapServiceEvent.UpdateState(
                    MapView.PartialState.Camera(
                        MapView.Camera.Position(
                            CameraPosition(
                                target = position,
                            ),
                        ),
                    ),
                ),
            )
        } else {
            val resetPrevSelectionMarker: Marker? =
                selectedMarker?.let { previous ->
                    Marker(
                        id = previous.id,
                        position = previous.position,
                        iconRes = Marker.IconRes.VectorDrawable(res = defaultPinRes),
                        iconAnchor = defaultAnchor,
                    )
                }
            selectedMarker = Marker(
                id = event.id,
                position = position,
                iconRes = Marker.IconRes.VectorDrawable(res = selectedPinRes),
                iconAnchor = selectedAnchor,
            )
            // One combined update applies, in this order, the reset of the previous marker (if
            // any), the highlight of the new one and the camera move.
            serviceEventSubject.onNext(
                MapServiceEvent.UpdateState(
                    MapView.PartialState.Combined(
                        listOfNotNull(
                            resetPrevSelectionMarker?.let { marker ->
                                MapView.PartialState.SingleMarker(
                                    value = marker,
                                )
                            },
                            MapView.PartialState.SingleMarker(
                                value = selectedMarker!!,
                            ),
                            MapView.PartialState.Camera(
                                value = MapView.Camera.Position(
                                    cameraPosition = CameraPosition(
                                        target = position,
                                    ),
                                ),
                            ),
                        ),
                    ),
                ),
            )
        }

        // The cost result is published as a preview selection; errors are forwarded to
        // errorSubject.
        disposables += deliveryApi.getDeliveryCost(requireScreenData().orderId, point.id)
            .map { delivery ->
                DeliverySelect(delivery, point, requireScreenData().allowChoose)
            }
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doAfterTerminate { setLoading(false) }
            .doOnSubscribe { setLoading(true) }
            .doOnSuccess(selectSubject::onNext)
            .subscribe({ }, errorSubject::onNext)
    }

    /**
     * The map centres on the device location at street zoom.
     */
    private fun moveToMyLocation() {
        serviceEventSubject.onNext(
            MapServiceEvent.UpdateState(
                MapView.PartialState.Camera(
                    MapView.Camera.MyLocation(
                        zoom = MapView.Zoom.STREET.value,
                    ),
                ),
            ),
        )
    }

    private fun updateMapState(screenData: DeliveryPointScreenData) {
        // An empty list sends no map state, so markers from earlier loads stay on the map. The
        // first fit is still counted as done.
        if (screenData.deliveryPointList.isEmpty()) {
            cameraFitted = true
            return
        }

        // Matches the previously chosen point by id, so a restored or earlier choice is focused
        // again when it appears in the new list.
        val selectedPoint: LegacyDeliveryPoint? = screenData.deliveryPointList.firstOrNull {
            it.id == screenData.chosenPoint?.id
        }

        // Collecting into a Set removes markers that compare equal, so duplicate points are drawn
        // once.
        val markers: Set<Marker> = screenData.deliveryPointList.map { point ->
            Marker(
                id = point.id,
                position = point.location.toLocation(),
                iconRes = Marker.IconRes.VectorDrawable(res = defaultPinRes),
                iconAnchor = defaultAnchor,
            )
        }.toSet()

        // A chosen point present in the list gets a street-zoom camera. Otherwise the camera fits
        // every marker, with no animation the first time because cameraFitted starts false, and
        // with animation on later loads.
        val cameraState: MapView.Camera = if (selectedPoint != null) {
            MapView.Camera.Position(
                CameraPosition(
                    selectedPoint.location.toLocation(),
                    MapView.Zoom.STREET.value,
                ),
            )
        } else {
            MapView.Camera.LatLngBounds(
                includedLocations = markers.map(Marker::position).toSet(),
                isAnimateMove = cameraFitted,
            )
        }

        // ReplaceState sends the full state, so markers from the previous list that are missing
        // from this one are dropped.
        serviceEventSubject.onNext(
            MapServiceEvent.ReplaceState(
                MapView.State(
                    markers = markers,
                    camera = cameraState,
                    uiSettings = uiSettings,
                ),
            ),
        )

        cameraFitted = true
    }

    /**
     * Clustering is screen-based with a cluster size of 4 and animated transitions. Tapping a
     * cluster zooms to it through ClusterClick.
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

    private fun emitScreenData(screenData: DeliveryPointScreenData) {
        screenDataSubject.onNext(screenData)
    }

    /**
     * Starts false and is set true by the first updateMapState; nothing sets it back.
     */
    private var cameraFitted = false

    private fun applyNewScreenData(newScreenData: DeliveryPointScreenData) {
        // The mirror list is replaced before anything is emitted, so marker-click lookups and the
        // Idle check use the new points.
        deliveryPoints.clear()
        deliveryPoints.addAll(newScreenData.deliveryPointList)

        emitScreenData(newScreenData)
        updateMapState(newScreenData)
    }

    /**
     * A plain mutable copy of the last loaded list. handleMarkerClick, choosePreviewedPoint and
     * the Idle check look points up by id here.
     */
    private val deliveryPoints: MutableList<LegacyDeliveryPoint> = ArrayList()

    private fun loadDeliveryPoints(uiLocation: Location?) {
        // The delivery type and direction come from the data as it is when the load starts. The
        // result, however, is copied from the screen data current at completion, so a chosen point
        // set in between is kept.
        val data: DeliveryPointScreenData = requireScreenData()
        disposables.add(
            resolveLocation(uiLocation)
                .flatMap { location ->
                    deliveryService.getPoints(
                        deliveryType = data.delivery.type,
                        params = buildPointQuery(location, data.allowChoose),
                    )
                        .doOnSubscribe { setLoading(true) }
                        .doAfterTerminate { setLoading(false) }
                        .map { pointList ->
                            requireScreenData().copy(
                                deliveryPointList = pointList,
                                isListUpdated = true,
                            )
                        }
                }
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe(
                    { newScreenData ->
                        applyNewScreenData(newScreenData)
                        // The district-search button is shown again only after a load succeeds. On
                        // failure it stays hidden and the error goes to errorSubject.
                        serviceEventSubject.onNext(
                            ChooseDeliveryPointServiceEvent.UpdateDistrictSearchVisibility(true),
                        )
                    },
                    errorSubject::onNext,
                )
        )
    }

    private fun onCostLoaded(point: LegacyDeliveryPoint, delivery: Delivery) {
        // The chosen point is saved on the screen data first, so a later saveState stores it.
        val newScreenData = requireScreenData()
            .copy(
                chosenPoint = point,
            )
        emitScreenData(newScreenData)
        // productId is required here; a screen started without the product id extra throws at this
        // point.
        intentSubject.onNext(
            DeliveryDataIntent("department")
                .withDeliveryPoint(point)
                .withOrder(newScreenData.order)
                .withDeliveryAndProductId(delivery, newScreenData.productId!!)
        )
    }

    /**
     * The cost is fetched again even when a preview already priced this point. Only success
     * reaches onCostLoaded.
     */
    fun onChooseDeliveryPoint(deliveryPoint: LegacyDeliveryPoint) {
        val orderId: String = requireScreenData().orderId
        disposables += deliveryApi.getDeliveryCost(orderId, deliveryPoint.id)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSubscribe { setLoading(true) }
            .doAfterTerminate { setLoading(false) }
            .subscribe(
                { cost -> onCostLoaded(deliveryPoint, cost) },
                errorSubject::onNext,
            )
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes every pending points or cost request, so no callback touches the subjects
        // after this.
        disposables.clear()
    }

    /**
     * Reloads around the last idle or paused camera target, or around the saved user location if
     * the camera has not reported one yet.
     */
    fun onDistrictSearchClick() {
        loadDeliveryPoints(lastCameraPosition?.target)
    }

    /**
     * Same reload as the district search, used after a failed load.
     */
    fun retryUpdatePoints() {
        loadDeliveryPoints(lastCameraPosition?.target)
    }

    /**
     * Moves the camera to fit the locations of the tapped cluster's markers.
     */
    private fun fitCameraToMarkers(markerLocations: Set<Location>) {
        serviceEventSubject.onNext(
            MapServiceEvent.UpdateState(
                MapView.PartialState.Camera(
                    MapView.Camera.LatLngBounds(markerLocations),
                ),
            ),
        )
    }

    /**
     * Uses the same keys that handleInit and restoreState read, so restoring rebuilds the screen
     * arguments. The loaded point list is not saved.
     */
    private fun saveState(bundle: Bundle) {
        val screen = requireScreenData()

        bundle.putParcelable("delivery_point_extra_key_nearest", screen.nearest)
        bundle.putParcelable("delivery_point_extra_key_choosed", screen.chosenPoint)
        bundle.putParcelable("geo_obj_key", screen.city)
        bundle.putParcelable("key_delivery", screen.delivery)
        bundle.putBoolean("y_extra_key_extra_mode_key", screen.allowChoose)
        bundle.putString("order_id", screen.orderId)
        bundle.putString("y_extra_key_prid", screen.productId)
        bundle.putParcelable("order_entity_extra_key", screen.order)
    }

    /**
     * Rebuilds the screen data like handleInit, with an empty point list. The map keeps no
     * restored markers until the next load.
     */
    private fun restoreState(bundle: Bundle) {
        screenDataSubject.onNext(
            DeliveryPointScreenData(
                chosenPoint = bundle.getParcelable("delivery_point_extra_key_choosed"),
                delivery = bundle.getParcelable<Delivery>("key_delivery")!!,
                city = bundle.getParcelable<GeoObject>("geo_obj_key")!!,
                allowChoose = bundle.getBoolean("y_extra_key_extra_mode_key", false),
                productId = bundle.getString("y_extra_key_prid"),
                deliveryPointList = emptyList(),
                orderId = bundle.getString("order_id", ""),
                order = bundle.getParcelable("order_entity_extra_key"),
                isListUpdated = false,
            )
        )

        emitScreenData(requireScreenData())
        // With the empty restored list, this only marks the camera as fitted and sends no map
        // event.
        updateMapState(requireScreenData())
    }

    override fun accept(event: UIEvent) {
        when (event) {
            is BaseUiEvent.Init -> handleInit(event)
            is MapUiEvent.Init -> handleMapInit()
            is BaseUiEvent.SaveState -> saveState(event.bundle)
            is BaseUiEvent.RestoreState -> restoreState(event.bundle)

            is MapUiEvent.Camera.MoveStarted -> {
                // The district-search button is hidden on every camera move, whether the user or
                // the code started it.
                serviceEventSubject.onNext(
                    ChooseDeliveryPointServiceEvent.UpdateDistrictSearchVisibility(false),
                )
                // A drag by the user cancels every pending request through
                // CompositeDisposable.clear, which leaves the container usable for later requests.
                // The loader is hidden by hand because disposed streams do not run their terminate
                // callbacks.
                if (event.isUserTriggered) {
                    serviceEventSubject.onNext(ChooseDeliveryPointServiceEvent.ResetSelection())
                    disposables.clear()
                    setLoading(false)
                }
            }

            is MapUiEvent.Camera.Idle -> {
                // While a point is previewed, the district-search button stays hidden after the
                // camera comes to rest.
                lastCameraPosition = event.position
                // while a point is selected the district search stays hidden
                if (deliveryPoints.isNotEmpty() && selectedMarker == null) {
                    serviceEventSubject.onNext(
                        ChooseDeliveryPointServiceEvent.UpdateDistrictSearchVisibility(true),
                    )
                }
            }

            is MapUiEvent.Camera.MovePaused -> {
                // Records intermediate positions too, so a reload during a long pan uses the
                // latest known target.
                lastCameraPosition = event.position
            }

            is MapUiEvent.MarkerClick -> handleMarkerClick(event)
            is MapUiEvent.MyLocationClick -> moveToMyLocation()
            is MapUiEvent.MapClick -> serviceEventSubject.onNext(ChooseDeliveryPointServiceEvent.ResetSelection())
            is MapUiEvent.ClusterClick -> fitCameraToMarkers(event.markerLocations)
        }
    }

    /**
     * Safe to call with nothing previewed; in that case it only hides the loader. Otherwise the
     * previewed marker is redrawn with the default pin and anchor, and the selection is cleared.
     */
    fun cancelPreview() {
        setLoading(false)
        selectedMarker?.let {
            serviceEventSubject.onNext(
                MapServiceEvent.UpdateState(
                    MapView.PartialState.SingleMarker(
                        value = Marker(
                            id = it.id,
                            position = it.position,
                            iconRes = Marker.IconRes.Drawable(res = defaultPinRes),
                            iconAnchor = defaultAnchor,
                        ),
                    ),
                ),
            )
            selectedMarker = null
        }
    }

    /**
     * Does nothing if no marker is previewed or if the previewed id no longer matches exactly one
     * loaded point. For example, after a reload, a missing or duplicated id ends the call without
     * a request.
     */
    fun choosePreviewedPoint() {
        selectedMarker?.let { marker ->
            deliveryPoints.singleOrNull { point -> point.id == marker.id }
                ?.let(::onChooseDeliveryPoint)
        }
    }
}
