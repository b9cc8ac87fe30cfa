/*
 * Models map instructions as a sealed hierarchy, so a when over MapCommand can handle every kind
 * without an else branch; each subclass only carries data for a camera move, a marker or circle
 * change, or settings.
 */
package com.selmetec.youla.base.map.model

import com.selmetec.youla.base.map.MapView
import com.selmetec.youla.location.common.data.model.Location

sealed class MapCommand {
    class MoveCameraToBounds(
            val includedLocations: Set<Location>,
            val padding: Int,
            val isAnimateMove: Boolean
    ) : MapCommand()

    class MoveCameraToPosition(val position: CameraPosition) : MapCommand()

    /**
     * Like RemoveMarkers, this is a data class, so commands with equal fields compare equal;
     * onComplete can nest another command and defaults to null.
     */
    data class AddMarkers(
            val markers: Set<Marker>,
            val isClusteringEnabled: Boolean,
            val onComplete: MapCommand? = null
    ) : MapCommand()

    data class RemoveMarkers(
            val markers: Set<Marker>,
            val isClusteringEnabled: Boolean,
            val onComplete: MapCommand? = null
    ) : MapCommand()

    class ClearMarkers(val isClusteringEnabled: Boolean) : MapCommand()

    class AddCircle(val circle: Circle) : MapCommand()

    class RemoveCircle(val circle: Circle) : MapCommand()

    class ApplyUiSettings(val settings: MapView.UiSettings) : MapCommand()

    class ApplyClusterSettings(
            val clusterSize: Int,
            val clusterIcon: ClusterIcon?,
            val clusterAlgorithm: MapView.ClusterAlgorithm,
            val isAnimate: Boolean
    ) : MapCommand()
}
