/*
 * Defines the map contract: callers push a whole State through replace or a PartialState through
 * update, read user interaction from uiEvents and convert between screen points and locations
 * through projection. State groups the camera, markers, circles and UiSettings. The Camera
 * variants choose how the camera is placed, and MapStateDiffer turns changes between States into
 * map commands. All nested types except PartialState are Parcelable.
 */
package com.selmetec.youla.base.map

import android.os.Parcelable
import com.selmetec.youla.base.map.model.CameraPosition
import com.selmetec.youla.base.map.model.Circle
import com.selmetec.youla.base.map.model.ClusterIcon
import com.selmetec.youla.base.map.model.Marker
import com.selmetec.youla.base.map.model.event.MapUiEvent
import com.selmetec.youla.location.common.data.model.Location
import com.selmetec.youla.presentation.model.ViewState
import io.reactivex.Flowable
import kotlinx.parcelize.Parcelize

/**
 * Default padding around camera bounds, in dp.
 */
const val DEFAULT_BOUNDS_PADDING_DP = 26

/**
 * Default for UiSettings.clusterSize.
 */
const val DEFAULT_CLUSTER_SIZE = 128

interface MapView {
    fun setIconFactory(impl: MapIconFactory)
    val uiEvents: Flowable<MapUiEvent>
    val projection: MapProjection

    /**
     * Takes a complete State; update applies only the part carried by a PartialState.
     */
    fun replace(state: State)

    fun update(partialState: PartialState)

    @Parcelize
    class InitOptions @JvmOverloads constructor(
        val isLiteMode: Boolean = false,
        val initialTarget: Location? = null,
        val initialZoom: Zoom? = null,
        val initialUiSettings: UiSettings = UiSettings()
    ) : Parcelable

    @Parcelize
    data class State(
        val camera: Camera = Camera.NoAttached(),
        val markers: Set<Marker> = emptySet(),
        val circles: Set<Circle> = emptySet(),
        val uiSettings: UiSettings = UiSettings()
    ) : ViewState, Parcelable

    @Parcelize
    data class UiSettings(
        val isMyLocationButtonEnabled: Boolean = true,
        val isMyLocationEnabled: Boolean = false,
        val isRotateGesturesEnabled: Boolean = false,
        val isZoomControlsEnabled: Boolean = false,
        val isMapToolbarEnabled: Boolean = false,
        val isTiltGesturesEnabled: Boolean = false,
        val isClusteringEnabled: Boolean = false,
        val isPinVisible: Boolean = false,
        val clusterSize: Int = DEFAULT_CLUSTER_SIZE,
        val clusterIcon: ClusterIcon? = null,
        val clusterAlgorithm: ClusterAlgorithm = ClusterAlgorithm.SCREEN_BASED,
        val isClusteringAnimate: Boolean = true
    ) : Parcelable

    sealed class PartialState {
        class Camera(val value: MapView.Camera) : PartialState()
        class Markers(val value: Set<Marker>) : PartialState()
        class SingleMarker(val value: Marker) : PartialState()
        /**
         * Carries a function of the old settings rather than a value, so { it.copy(isPinVisible =
         * true) } changes one flag and keeps the rest.
         */
        class Settings(val modification: (UiSettings) -> UiSettings) : PartialState()
        class SingleCircle(val value: Circle) : PartialState()
        /**
         * Bundles several partial states so they arrive in one update call.
         */
        class Combined(val states: List<PartialState>) : PartialState()
    }

    /**
     * NoAttached is the default camera of State; MapStateDiffer emits no camera command for it or
     * for MyLocation.
     */
    sealed class Camera : Parcelable {
        @Parcelize
        class NoAttached : Camera()

        @Parcelize
        data class MyLocation(val zoom: Float? = null) : Camera()

        /**
         * MapStateDiffer issues no move for a Position whose isSentFromMapView is true, so a
         * position the map itself reported is not sent back to it.
         */
        @Parcelize
        data class Position(
            val cameraPosition: CameraPosition,
            val isSentFromMapView: Boolean = false
        ) : Camera()

        /**
         * MapStateDiffer skips bounds with an empty includedLocations set; padding is in dp and
         * defaults to DEFAULT_BOUNDS_PADDING_DP.
         */
        @Parcelize
        data class LatLngBounds(
            val includedLocations: Set<Location>,
            val padding: Int = DEFAULT_BOUNDS_PADDING_DP,
            val isAnimateMove: Boolean = true
        ) : Camera()
    }

    /**
     * Each entry carries a zoom level as a Float, from WORLD at 1 to BUILDINGS at 20.
     */
    @Parcelize
    enum class Zoom(val value: Float) : Parcelable {
        WORLD(1f), CONTINENT(5f), CITY(10F), COMPAT(13F), STREET(15F), BUILDINGS(20F)
    }

    /**
     * Passed unchanged to the map in ApplyClusterSettings.
     */
    @Parcelize
    enum class ClusterAlgorithm : Parcelable {
        SCREEN_BASED, GRID
    }
}
