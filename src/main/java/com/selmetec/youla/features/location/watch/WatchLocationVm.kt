/*
 * Drives a map screen that shows one given location and can also center the camera on the device's
 * own position. Init or RestoreState puts an ExtendedLocation into a replaying processor.
 * MapUiEvent.Init takes the first value from it and posts a state with either a pin or a circle,
 * plus a camera position. A my-location click or an access update checks the location permission
 * and the system location setting. If both allow it, the code reads the current position, picks a
 * camera that frames it (together with the shown location when the two are far apart), and posts
 * that on the main scheduler.
 */
package com.selmetec.youla.features.location.watch

import android.os.Build
import com.selmetec.youla.base.map.MapView
import com.selmetec.youla.base.map.MapView.PartialState
import com.selmetec.youla.base.map.MapView.PartialState.Camera
import com.selmetec.youla.base.map.MapView.PartialState.Settings
import com.selmetec.youla.base.map.MapView.PartialState.SingleCircle
import com.selmetec.youla.base.map.MapView.PartialState.SingleMarker
import com.selmetec.youla.base.map.R
import com.selmetec.youla.base.map.model.CameraPosition
import com.selmetec.youla.base.map.model.Circle
import com.selmetec.youla.base.map.model.Marker
import com.selmetec.youla.base.map.model.Marker.IconRes.Drawable
import com.selmetec.youla.base.map.model.event.MapUiEvent
import com.selmetec.youla.base.utils.ktx.dpToPxF
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.location.LocationResult
import com.selmetec.youla.location.RxLocationManager
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.location.common.data.model.Location
import com.selmetec.youla.location.common.data.model.toLocation
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.ViewState
import com.selmetec.youla.presentation.utils.permission.PermissionsManager
import com.selmetec.youla.presentation.utils.permission.isLocationPermissionGranted
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.product.island.action.WatchLocationData
import io.reactivex.processors.BehaviorProcessor
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class WatchLocationVm @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val schedulersFactory: SchedulersFactory,
    private val permissionsManager: PermissionsManager,
    private val locationManager: RxLocationManager
) : BaseVm<WatchLocationVm.WatchLocationViewState>() {

    /**
     * Holds the location being shown and replays the latest value, so map init works whether it
     * arrives before or after Init/RestoreState; SaveState and the distance check also read it
     * synchronously through value.
     */
    private val locationProcessor: BehaviorProcessor<ExtendedLocation> = BehaviorProcessor.create()

    /**
     * Only the first pushed location builds the view state; locations pushed after that value is
     * taken do not reach this subscription.
     */
    private fun observeFirstLocation() {
        disposables += locationProcessor
            .firstOrError()
            .subscribe(
                { postViewState(buildViewState(it)) },
                { Timber.e(it) }
            )
    }

    /**
     * When the location permission or the system location setting is off, the current-location
     * stream is skipped and only a MyLocation camera request at COMPAT zoom is posted.
     */
    private fun onMyLocationClick() {
        when {
            permissionsManager.isLocationPermissionGranted()
                    && locationManager.isSystemLocationEnabled() -> {
                subscribeToCurrentLocation()
            }
            else -> {
                postViewState(
                    currentViewState().copy(
                        partialUpdates = setOf(
                            Camera(MapView.Camera.MyLocation(MapView.Zoom.COMPAT.value))
                        )
                    )
                )
            }
        }
    }

    /**
     * The guard is repeated here because MyLocationAccessUpdated calls this directly, without
     * passing through onMyLocationClick.
     */
    private fun subscribeToCurrentLocation() {
        if (permissionsManager.isLocationPermissionGranted() && locationManager.isSystemLocationEnabled()) {
            disposables["geo"] = locationManager
                .getCurrentLocation()
                .filter { it is LocationResult.Success }
                .cast(LocationResult.Success::class.java)
                .map { res ->
                    val location = res.location.toLocation()
                    val pins = mutableSetOf<Location>()
                    // Compares the fix with the shown location; if nothing has been pushed yet,
                    // before is null and the camera simply centers on the fix.
                    with (locationProcessor.value) {
                        val before = this?.toLocation()
                        // fit both points when the current location is far from the target one
                        if (before != null && res.distanceTo(before) > 1000f) {
                            // For example, a fix 2.5 km from the shown place gives bounds holding
                            // both points, while one 400 m away only recenters on the fix.
                            pins.add(before)
                            pins.add(location)
                            Camera(MapView.Camera.LatLngBounds(pins))
                        } else
                            Camera(MapView.Camera.Position(CameraPosition(location)))
                    }
                }
                .delay(300, TimeUnit.MILLISECONDS)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe { event ->
                    postViewState(
                        currentViewState().copy(
                            partialUpdates = setOf(
                                event,
                                Settings { it.copy(isMyLocationEnabled = true) }
                            )
                        )
                    )
                }
        }
    }

    /**
     * Before any state is posted, this falls back to a default with an empty title and no partial
     * updates.
     */
    private fun currentViewState() = viewStateProcessor.value ?: WatchLocationViewState()

    /**
     * Prefers a WatchLocationData parcelable stored under its class simple name, using the typed
     * getParcelable overload on API 33 and above and the deprecated one below.
     */
    private fun readInitLocation(initLocation: BaseUiEvent.Init): ExtendedLocation {
        val bundle = initLocation.bundle
        val watchLocationData = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(WatchLocationData::class.simpleName, WatchLocationData::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<WatchLocationData>(WatchLocationData::class.simpleName)
        }
        val extendedLocation = watchLocationData?.location
        return if (extendedLocation != null) {
            extendedLocation
        } else {
            // A missing key reads as 0.0, false or null.
            val latitude = initLocation.bundle.getDouble(KEY_LOCATION_LAT)
            val longitude = initLocation.bundle.getDouble(KEY_LOCATION_LNG)
            val showPin = initLocation.bundle.getBoolean(KEY_SHOW_PIN)
            val description = initLocation.bundle.getString(KEY_LOCATION_DESCRIPTION)

            ExtendedLocation(
                description = description,
                lat = latitude,
                lng = longitude,
                isShowExactAddress = showPin
            )
        }
    }

    private fun pushInitLocation(initLocation: ExtendedLocation) {
        locationProcessor.onNext(initLocation)
    }

    /**
     * Bundle events fill the location processor, and map events read from it or from the device
     * position.
     */
    override fun accept(uiEvent: UIEvent) {
        when (uiEvent) {
            is BaseUiEvent.Init -> {
                pushInitLocation(readInitLocation(uiEvent))
            }
            is BaseUiEvent.SaveState -> {
                // Saved under the ExtendedLocation simple name, a different key from the one Init
                // reads; nothing is written if no location was ever pushed.
                locationProcessor.value?.let {
                    uiEvent.bundle.putParcelable(ExtendedLocation::class.simpleName, it)
                }
            }
            is BaseUiEvent.RestoreState -> {
                val bundle = uiEvent.bundle
                val location = if (Build.VERSION.SDK_INT >= 33) {
                    // The non-null assertion means RestoreState expects a bundle that SaveState
                    // has filled.
                    bundle.getParcelable(ExtendedLocation::class.simpleName, ExtendedLocation::class.java)!!
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<ExtendedLocation>(ExtendedLocation::class.simpleName)!!
                }
                pushInitLocation(location)
            }
            is MapUiEvent.Init -> observeFirstLocation()
            is MapUiEvent.MyLocationClick -> onMyLocationClick()
            is MapUiEvent.MyLocationAccessUpdated -> subscribeToCurrentLocation()
        }
    }

    /**
     * Each post replaces partialUpdates as a whole, so a set carries only the map changes meant
     * for that update.
     */
    data class WatchLocationViewState(
        val title: String = "",
        val partialUpdates: Set<PartialState> = setOf()
    ) : ViewState

    /**
     * Keys for the flat bundle form that readInitLocation falls back to when no WatchLocationData
     * is present.
     */
    companion object {
        private const val KEY_LOCATION_LAT = "com.selmetec.youla.key_location_lat"
        private const val KEY_LOCATION_LNG = "com.selmetec.youla.key_location_lng"
        private const val KEY_SHOW_PIN = "com.selmetec.youla.key_show_pin"
        private const val KEY_LOCATION_DESCRIPTION = "com.selmetec.youla.key_location_description"

        /**
         * An exact address gets a pin marker whose id is the location's string form; otherwise a
         * 1000 m circle is drawn around the point, with fill and stroke in the same color and a 1
         * dp stroke converted to pixels.
         */
        private fun WatchLocationVm.buildViewState(location: ExtendedLocation): WatchLocationViewState {
            val mapLocation = location.toLocation()

            val rangeMeters = 1000.0

            val partialState = when {
                location.isShowExactAddress -> SingleMarker(
                    value = Marker(
                        id = mapLocation.toString(),
                        position = mapLocation,
                        iconRes = Drawable(com.selmetec.youla.base.map.R.drawable.location_pin)
                    )
                )
                else -> SingleCircle(
                    value = Circle(
                        mapLocation,
                        radiusMeters = rangeMeters,
                        color = Circle.CircleColor(
                            fillColor = resourceProvider.getColor(R.color.custom_green_30),
                            strokeColor = resourceProvider.getColor(R.color.custom_green_30),
                            0.4f
                        ),
                        strokeWidthPx = 1.dpToPxF
                    )
                )
            }

            // Keeps the rest of the current state but sets the title from the description (an
            // empty string when it is null) and sends the shape together with a camera on the
            // point at COMPAT zoom.
            return currentViewState().copy(
                title = location.description.orEmpty(),
                partialUpdates = setOf(
                    partialState,
                    Camera(
                        value = MapView.Camera.Position(
                            CameraPosition(
                                target = mapLocation,
                                zoom = MapView.Zoom.COMPAT.value,
                                false
                            )
                        )
                    ),
                )
            )
        }
    }
}
