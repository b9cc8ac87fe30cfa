/*
 * UI events for a map screen, covering taps on the map, markers, clusters and the my-location
 * button, plus camera movement events grouped under the sealed Camera class.
 */
package com.selmetec.youla.base.map.model.event

import com.selmetec.youla.base.map.model.CameraPosition
import com.selmetec.youla.location.common.data.model.Location
import com.selmetec.youla.presentation.events.UIEvent

/**
 * Not sealed: the map screen adds its own local events (map.LocalMapUiEvent) from another package.
 */
interface MapUiEvent : UIEvent {

    class Init(val isRestore: Boolean) : MapUiEvent
    class MyLocationClick : MapUiEvent
    class MyLocationAccessUpdated : MapUiEvent
    class MapClick(val location: Location) : MapUiEvent
    /**
     * The camera position at tap time travels with the marker id, so a handler can work from the
     * view the user saw.
     */
    class MarkerClick(val id: String, val currentCameraPosition: CameraPosition) : MapUiEvent
    class ClusterClick(val markerLocations: Set<Location>) : MapUiEvent

    sealed class Camera : MapUiEvent {
        /**
         * zoomEnd and moveEnd both default to true, so a plain Idle(position) reports both zoom
         * and movement as finished.
         */
        class Idle(
                val position: CameraPosition,
                val zoomEnd: Boolean = true,
                val moveEnd: Boolean = true
        ) : Camera()

        class MoveCanceled : Camera()
        class MoveStarted(val isUserTriggered: Boolean) : Camera()
        class MovePaused(val position: CameraPosition) : Camera()

        /**
         * Move carries no data and is an object, so every emission is the same instance; the other
         * Camera events are classes.
         */
        object Move : Camera()
    }
}
