/*
 * Drives the map camera for the location screen by turning UI events into camera update events. A
 * target location is kept as state. InitNested seeds it from the config, and this must happen
 * before MapUiEvent.Init, which reads it. On Init, if the target is still the default, the user's
 * saved location is fetched once off the main thread and replaces it. The camera then moves there,
 * with a zoom chosen by restore and default status. Picked locations update the target. Map clicks
 * and my-location clicks only move the camera.
 */
package com.selmetec.youla.choose_location.presentation.view_model.delegates

import com.selmetec.youla.base.map.MapView.Camera
import com.selmetec.youla.base.map.MapView.PartialState
import com.selmetec.youla.base.map.MapView.Zoom
import com.selmetec.youla.base.map.model.CameraPosition
import com.selmetec.youla.base.map.model.event.MapServiceEvent
import com.selmetec.youla.base.map.model.event.MapUiEvent
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.choose_location.data.ChooseLocationConfig
import com.selmetec.youla.choose_location.presentation.LocationViewStateAll
import com.selmetec.youla.choose_location.presentation.event.ChooseLocationUiEvent
import com.selmetec.youla.choose_location.presentation.view_model.NestedVm
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.location.common.data.model.toLocation
import com.selmetec.youla.presentation.events.UIEvent
import javax.inject.Inject

class MapStatesViewModel @Inject constructor(
    private val currentUserInfoProvider: CurrentUserInfoProvider,
    private val schedulersFactory: SchedulersFactory
) : NestedVm<LocationViewStateAll>() {

    /**
     * Read by Init and by the fallbacks; reading it before InitNested or NewInputLocation has set
     * it throws UninitializedPropertyAccessException.
     */
    private lateinit var currentTargetLocation: ExtendedLocation

    private fun handleInit(event: MapUiEvent.Init) {
        // Only a default target is replaced by the user's saved location; a target that is already
        // specific is shown as is.
        if (currentTargetLocation.isDefault) {
            disposables["init"] = currentUserInfoProvider
                .getUserFlowable()
                .firstOrError()
                .map { extractUserLocation(it) }
                .onErrorReturn { fallbackToCurrentLocation(it) }
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe({ onLocationResolved(event, it) }, { ignoreLocationError(it) })
        } else {
            postCameraUpdate(event)
        }
    }

    /**
     * Moves the camera to the tapped point but leaves currentTargetLocation unchanged, so a later
     * Init still uses the earlier target.
     */
    private fun handleMapClick(event: MapUiEvent.MapClick) {
        postEvent(
            MapServiceEvent.UpdateState(
                PartialState.Camera(
                    Camera.Position(CameraPosition(event.location))
                )
            )
        )
    }

    private fun applyStartLocation(config: ChooseLocationConfig) {
        currentTargetLocation = config.startLocation
    }

    private fun handleNewInputLocation(event: ChooseLocationUiEvent.NewInputLocation) {
        currentTargetLocation = event.resultLocation
        postEvent(
            MapServiceEvent.UpdateState(
                PartialState.Camera(
                    Camera.Position(CameraPosition(event.resultLocation.toLocation()))
                )
            )
        )
    }

    /**
     * A user with no settings or no saved location keeps the current target, which may still be
     * the default.
     */
    private fun extractUserLocation(user: UserEntity) =
        user.settings?.extendedLocation ?: currentTargetLocation

    private fun fallbackToCurrentLocation(it: Throwable) = currentTargetLocation

    private fun onLocationResolved(
        event: MapUiEvent.Init,
        location: ExtendedLocation
    ) {
        currentTargetLocation = location
        postCameraUpdate(event)
    }

    /**
     * Errors are absorbed by onErrorReturn above, so this handler is reached only by failures
     * later in the chain, and it drops them.
     */
    private fun ignoreLocationError(e: Throwable) { }

    private fun handleMyLocationClick() {
        postEvent(
            MapServiceEvent.UpdateState(
                PartialState.Camera(Camera.MyLocation())
            )
        )
    }

    private fun postCameraUpdate(event: MapUiEvent.Init) {
        val currentLocation = currentTargetLocation.toLocation()
        // Example: a default start, no saved user location and no restore gives WORLD zoom; a
        // saved location gives STREET; a restore passes null whatever the location.
        val targetZoomValue = when {
            event.isRestore -> null // location restored
            currentTargetLocation.isDefault -> Zoom.WORLD.value
            else -> Zoom.STREET.value
        }
        postEvent(
            MapServiceEvent.UpdateState(
                PartialState.Camera(
                    Camera.Position(
                        CameraPosition(
                            currentLocation,
                            targetZoomValue,
                            false
                        )
                    )
                )
            )
        )
    }

    /**
     * Event types not listed here are ignored.
     */
    override fun accept(event: UIEvent) {
        when (event) {
            is ChooseLocationUiEvent.InitNested -> applyStartLocation(event.config)
            is MapUiEvent.Init -> handleInit(event)
            is MapUiEvent.MyLocationClick -> handleMyLocationClick()
            is MapUiEvent.MapClick -> handleMapClick(event)
            is ChooseLocationUiEvent.NewInputLocation -> handleNewInputLocation(event)
        }
    }
}
