/*
 * Drives a map screen that shows one stored location and can also show the user's own position.
 * The stored location lives in a BehaviorProcessor: Init or RestoreState pushes it, SaveState
 * writes it to the bundle, and map init reads it to post a title, a marker or circle and a camera
 * position. A my-location click or an access update fetches the current position, provided both
 * permission and system location are on. The camera then either centres on that position or fits
 * both points. The initial move waits for the first location the processor holds or later
 * receives.
 */
package com.selmetec.youla.activities.location.watch

import android.os.Build
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.base.map.MapView
import com.selmetec.youla.base.map.model.CameraPosition
import com.selmetec.youla.base.map.model.Circle
import com.selmetec.youla.base.map.model.Marker
import com.selmetec.youla.base.map.model.event.MapUiEvent
import com.selmetec.youla.location.common.data.model.Location
import com.selmetec.youla.location.LocationResult
import com.selmetec.youla.location.RxLocationManager
import com.selmetec.youla.location.common.R
import com.selmetec.youla.models.ViewState
import com.selmetec.youla.models.entity.ExtendedLocation
import com.selmetec.youla.location.common.data.model.toLocation
import com.selmetec.youla.location.common.data.model.toCommonLocation
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.dpToPxF
import com.selmetec.youla.utils.permission.PermissionsManager
import com.selmetec.youla.utils.permission.isLocationPermissionGranted
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.viewmodel.BaseVm
import io.reactivex.processors.BehaviorProcessor
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class WatchLocationVm @Inject constructor(
	private val resourceProvider: ResourceProvider,
	private val schedulers: SchedulersFactory,
	private val permissionsManager: PermissionsManager,
	private val locationManager: RxLocationManager
) : BaseVm<WatchLocationVm.WatchLocationViewState>() {

	/**
	 * Replays the latest value to new subscribers and exposes it through value, which SaveState
	 * and the distance check read.
	 */
	private val locationProcessor = BehaviorProcessor.create<ExtendedLocation>()

	/**
	 * Events not listed are ignored, so each branch has to yield Unit.
	 */
	override fun accept(uiEvent: com.selmetec.youla.presentation.events.UIEvent) = when (uiEvent) {
		is BaseUiEvent.Init -> emitLocation(initialLocation(uiEvent))
		is BaseUiEvent.SaveState -> locationProcessor.value?.let {
			// The key is the class's simple name, the same one RestoreState reads; nothing is
			// saved if no location has been emitted yet.
			uiEvent.bundle.putParcelable(ExtendedLocation::class.simpleName, it)
		} ?: Unit
		is BaseUiEvent.RestoreState -> emitLocation(
			(if (Build.VERSION.SDK_INT >= 33) {
				// The bundle must hold a location under this key, because the non-null cast below
				// fails on null.
				uiEvent.bundle.getParcelable(ExtendedLocation::class.simpleName, ExtendedLocation::class.java)
			} else {
				uiEvent.bundle.getParcelable<ExtendedLocation>(ExtendedLocation::class.simpleName)
			}) as ExtendedLocation
		)
		is MapUiEvent.Init -> moveToInitialLocation()
		is MapUiEvent.MyLocationClick -> onMyLocationClick()
		is MapUiEvent.MyLocationAccessUpdated -> subscribeToCurrentLocation()
		else -> Unit
	}

	private fun subscribeToCurrentLocation() {
		// Nothing is fetched unless the permission is granted and system location is enabled.
		if (!isAppHasLocationAccess) return

		// Failed results are filtered out, so a failure gives no camera update. The chain waits
		// 300 ms, works on the work scheduler and posts on main.
		disposables.set("geo", locationManager.getCurrentLocation()
			.filter(IsSuccessFilter)
			.cast(LocationResult.Success::class.java)
			.map { result ->
				val currentLocation = result.location.toLocation()
				// This converts through the common model to the same Location type as the current
				// point, so both can go into one bounds set. It is null when nothing was stored.
				val requestedLocation = locationProcessor.value?.toCommonLocation()?.toLocation()
				// For example, a stored point 1500 m away fits both points in bounds, while one
				// 800 m away, or no stored point at all, centres on the current point.
				when {
					// Far from the shown location: fit both points on the map
					requestedLocation != null && result.distanceTo(requestedLocation) > 1000f -> {
						val points = linkedSetOf(requestedLocation, currentLocation)
						MapView.Camera.LatLngBounds(points)
					}
					else -> MapView.Camera.Position(
						cameraPosition = CameraPosition(
							target = currentLocation
						)
					)
				}
			}
			.delay(300, TimeUnit.MILLISECONDS)
			.subscribeOn(schedulers.work)
			.observeOn(schedulers.main)
			.subscribe {
				// Only the camera move and the button setting are posted; the title is kept and
				// earlier partial updates are replaced.
				postViewState(
					currentViewState().copy(
						partialUpdates = setOf(
							MapView.PartialState.Camera(it),
							MapView.PartialState.Settings(ShowMyLocationSettings)
						)
					)
				)
			})
	}

	/**
	 * A WatchLocationData parcelable is preferred. Without one, the location is built from
	 * separate keys, where a missing number reads 0.0, a missing flag false and a missing
	 * description null.
	 */
	private fun initialLocation(event: BaseUiEvent.Init): ExtendedLocation {
		val bundle = event.bundle
		val data = if (Build.VERSION.SDK_INT >= 33) {
			bundle.getParcelable(WatchLocationData::class.simpleName, WatchLocationData::class.java)
		} else {
			bundle.getParcelable<WatchLocationData>(WatchLocationData::class.simpleName)
		}
		return data?.location
			?: ExtendedLocation(
				lat = event.bundle.getDouble("com.selmetec.youla.key_location_lat"),
				lng = event.bundle.getDouble("com.selmetec.youla.key_location_lng"),
				isShowExactAddress = event.bundle.getBoolean("com.selmetec.youla.key_show_pin"),
				description = event.bundle.getString("com.selmetec.youla.key_location_description")
			)
	}

	private fun moveToInitialLocation() {
		// Only the first stored location is used, waiting if none has been emitted yet; errors are
		// logged, not rethrown.
		disposables += locationProcessor.firstOrError().subscribe({ extendedLocation ->
			postViewState(buildViewState(extendedLocation))
		}, LogErrorAction)
	}

	/**
	 * An exact address shows a marker, otherwise a circle around the point. Either way the camera
	 * goes there at COMPAT zoom and the title is the description or empty.
	 */
	private fun buildViewState(extendedLocation: ExtendedLocation): WatchLocationViewState {
		val location = extendedLocation.toCommonLocation().toLocation()
		val mapPartialState = when {
			extendedLocation.isShowExactAddress -> MapView.PartialState.SingleMarker(buildMarker(location))
			else -> MapView.PartialState.SingleCircle(buildCircle(location))
		}
		val cameraPartialState = MapView.Camera.Position(
			cameraPosition = CameraPosition(
				location,
				MapView.Zoom.COMPAT.value,
				false
			)
		).let { MapView.PartialState.Camera(it) }
		return currentViewState().copy(
			title = extendedLocation.description.orEmpty(),
			partialUpdates = setOf(
				mapPartialState,
				cameraPartialState
			)
		)
	}

	/**
	 * The id is the location's string form, so equal string forms give equal ids.
	 */
	private fun buildMarker(location: Location) = Marker(
		id = location.toString(),
		position = location,
		iconRes = Marker.IconRes.Drawable(R.drawable.location_pin)
	)

	/**
	 * The radius is fixed at 1000 m with a 1 dp stroke. Fill and stroke share one colour, and the
	 * fill is drawn at 40% opacity.
	 */
	private fun buildCircle(location: Location): Circle {
		val outerStroke = 1.dpToPxF
		val circleColor = Circle.CircleColor(
			fillColor = resourceProvider.getColor(R.color.map_circle_fill),
			strokeColor = resourceProvider.getColor(R.color.map_circle_fill),
			fillOpacity = 0.4f
		)
		return Circle(
			center = location,
			radiusMeters = 1000.0,
			color = circleColor,
			strokeWidthPx = outerStroke
		)
	}

	private fun onMyLocationClick() {
		// Without access, the map's own my-location camera is requested at COMPAT zoom instead of
		// fetching a position.
		if (!isAppHasLocationAccess) {
			postViewState(
				currentViewState().copy(
					partialUpdates = setOf(
						MapView.PartialState.Camera(
							MapView.Camera.MyLocation(
								zoom = MapView.Zoom.COMPAT.value
							)
						)
					)
				)
			)
		} else subscribeToCurrentLocation()
	}

	/**
	 * True only when the permission is granted and system location services are on.
	 */
	private val isAppHasLocationAccess: Boolean
		get() = permissionsManager.isLocationPermissionGranted() && locationManager.isSystemLocationEnabled()

	private fun emitLocation(location: ExtendedLocation) {
		locationProcessor.onNext(location)
	}

	/**
	 * Before anything is posted, this falls back to a default empty state so that copy() has a
	 * base.
	 */
	private fun currentViewState(): WatchLocationViewState = viewStateProcessor.value ?: WatchLocationViewState()

	/**
	 * partialUpdates holds the map changes for the map view to apply alongside the title.
	 */
	data class WatchLocationViewState(
		val title: String = "",
		val partialUpdates: Set<MapView.PartialState> = setOf()
	) : ViewState
}
