/*
 * Keeps the map's state in a view model and reduces UI events into new states. Each event reads
 * currentState, builds a changed copy and posts it. Init options come from the saved state handle
 * under the InitOptions simple name and seed the first state. The my-location flow runs
 * permission, then system setting, then a one-shot location fetch, and hands the dialogs to the
 * router as route events.
 */
package com.selmetec.youla.map

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.selmetec.youla.base.map.MapView
import com.selmetec.youla.base.map.model.CameraPosition
import com.selmetec.youla.base.map.model.event.LocalMapUiEvent
import com.selmetec.youla.base.map.model.event.MapRouteEvent
import com.selmetec.youla.base.map.model.event.MapUiEvent
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.di.factory.ViewModelAssistedFactory
import com.selmetec.youla.location.LocationResult
import com.selmetec.youla.location.RxLocationManager
import com.selmetec.youla.location.common.data.model.toLocation
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.utils.permission.PERMISSION_ACCESS_LOCATION
import com.selmetec.youla.presentation.utils.permission.PermissionsManager
import com.selmetec.youla.presentation.utils.permission.isLocationPermissionGranted
import com.selmetec.youla.presentation.viewmodel.BaseVm
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import timber.log.Timber

/**
 * Must match the arguments key that MapViewFactoryImpl uses for the init options.
 */
internal val initOptionsSimpleName: String = MapView.InitOptions::class.java.simpleName

/**
 * Keeps the whole map state: the owner replaces or updates it through the fragment (LocalMapUiEvent),
 * the map reports camera moves back, and the my-location button asks for the location permission, the
 * system location setting and then the current position. The state is saved into the fragment's
 * bundle, so a recreated map shows the same camera, markers and circles.
 */
class MapViewModel @AssistedInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val schedulersFactory: SchedulersFactory,
    private val permissionsManager: PermissionsManager,
    private val rxLocationManager: RxLocationManager
) : BaseVm<MapView.State>() {

    @AssistedFactory
    interface Factory : ViewModelAssistedFactory<MapViewModel>

    private val initOptions: MapView.InitOptions? get() = savedStateHandle[initOptionsSimpleName]

    /**
     * Before any state is posted, the state is rebuilt from the init options on each call.
     */
    private fun currentState(): MapView.State = viewStateProcessor.value ?: initialState()

    /**
     * For example, options with a target and zoom 15 give a non-animated camera at that target and
     * zoom 15; no target gives a detached camera, and no options give a default State.
     */
    private fun initialState(): MapView.State {
        val options = initOptions ?: return MapView.State()
        val target = options.initialTarget
        val camera = if (target != null) {
            MapView.Camera.Position(CameraPosition(target, options.initialZoom?.value, isAnimateMove = false))
        } else {
            MapView.Camera.NoAttached()
        }
        return MapView.State(camera = camera, uiSettings = options.initialUiSettings)
    }

    override fun accept(uiEvent: UIEvent) {
        when (uiEvent) {
            is MapUiEvent.Init -> if (!uiEvent.isRestore || viewStateProcessor.value == null) {
                postViewState(currentState().withMyLocation(permissionsManager.isLocationPermissionGranted()))
            }
            is LocalMapUiEvent.ReplaceState -> postViewState(uiEvent.state)
            is LocalMapUiEvent.UpdatePartialState -> postViewState(currentState().apply(uiEvent.part))
            is LocalMapUiEvent.SaveState -> uiEvent.bundle.putParcelable(KEY_STATE, currentState())
            is LocalMapUiEvent.RestoreState -> restoreState(uiEvent.bundle)
            // The camera stopped where the user left it; the state follows without moving it again.
            is MapUiEvent.Camera.Idle -> postViewState(
                currentState().copy(camera = MapView.Camera.Position(uiEvent.position, isSentFromMapView = true))
            )
            is MapUiEvent.MyLocationClick -> onMyLocationClick()
            is MapUiEvent.MyLocationAccessUpdated -> postViewState(
                currentState().withMyLocation(permissionsManager.isLocationPermissionGranted())
            )
            is BaseUiEvent.PermissionsResult -> if (uiEvent.requestCode == PERMISSION_ACCESS_LOCATION) {
                onLocationPermissionResult(uiEvent)
            }
        }
    }

    /**
     * Uses the typed getParcelable on API 33 and above, and the deprecated untyped call below it;
     * a missing key posts nothing.
     */
    private fun restoreState(bundle: Bundle) {
        val state = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(KEY_STATE, MapView.State::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<MapView.State>(KEY_STATE)
        }
        // A restored camera is moved to again, since the new map view starts from its default.
        state?.let { postViewState(it.copy(camera = it.camera.notFromMapView())) }
    }

    /**
     * Each click checks permission first, then the system location switch, and only then fetches
     * the position.
     */
    private fun onMyLocationClick() {
        when {
            !permissionsManager.isLocationPermissionGranted() ->
                postEvent(permissionsManager.getRequestPermission(PERMISSION_ACCESS_LOCATION))
            !rxLocationManager.isSystemLocationEnabled() ->
                postEvent(MapRouteEvent.ShowGeoSettingsOffDialog())
            else -> moveToMyLocation()
        }
    }

    /**
     * After a grant the click is replayed, so a granted user goes on to the settings check and the
     * move; a plain denial without a permanent denial posts nothing.
     */
    private fun onLocationPermissionResult(result: BaseUiEvent.PermissionsResult) {
        when {
            result.isAllPermissionsGranted -> {
                postViewState(currentState().withMyLocation(true))
                onMyLocationClick()
            }
            result.hasAlwaysDeniedPermissions -> postEvent(MapRouteEvent.ShowGeoPermissionDeniedForeverDialog())
        }
    }

    private fun moveToMyLocation() {
        // Failed location results are dropped, and only the first success moves the camera, at
        // street zoom. Errors are only logged.
        disposables["my_location"] = rxLocationManager.getCurrentLocation()
            .filter { it is LocationResult.Success }
            .cast(LocationResult.Success::class.java)
            .firstElement()
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe({ result ->
                val position = CameraPosition(result.location.toLocation(), MapView.Zoom.STREET.value)
                postViewState(currentState().copy(camera = MapView.Camera.Position(position)))
            }, Timber::e)
    }

    /**
     * Returns the same instance when the flag already matches, so no changed state is built.
     */
    private fun MapView.State.withMyLocation(enabled: Boolean): MapView.State =
        if (uiSettings.isMyLocationEnabled == enabled) this
        else copy(uiSettings = uiSettings.copy(isMyLocationEnabled = enabled))

    private fun MapView.Camera.notFromMapView(): MapView.Camera =
        if (this is MapView.Camera.Position) copy(isSentFromMapView = false) else this

    /**
     * Single marker and single circle parts replace the whole set. A Combined part applies its
     * parts in order, so for Combined(Camera(a), Camera(b)) the camera ends as b.
     */
    private fun MapView.State.apply(part: MapView.PartialState): MapView.State = when (part) {
        is MapView.PartialState.Camera -> copy(camera = part.value)
        is MapView.PartialState.Markers -> copy(markers = part.value)
        is MapView.PartialState.SingleMarker -> copy(markers = setOf(part.value))
        is MapView.PartialState.Settings -> copy(uiSettings = part.modification(uiSettings))
        is MapView.PartialState.SingleCircle -> copy(circles = setOf(part.value))
        is MapView.PartialState.Combined -> part.states.fold(this) { state, next -> state.apply(next) }
    }

    private companion object {
        const val KEY_STATE = "map_view_model_state"
    }
}
