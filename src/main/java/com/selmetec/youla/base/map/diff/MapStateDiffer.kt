/*
 * Compares two map states and turns their differences into an ordered list of MapCommand objects.
 * apply runs five helpers in a fixed order: UI settings, cluster settings, camera, markers,
 * circles. Each helper appends to one shared mutable list, so the commands reach the map in that
 * order. A null previous state makes every check count as a change.
 */
package com.selmetec.youla.base.map.diff

import com.selmetec.youla.base.map.MapView
import com.selmetec.youla.base.map.MapView.State
import com.selmetec.youla.base.map.model.MapCommand
import com.selmetec.youla.base.map.model.Marker
import javax.inject.Inject

class MapStateDiffer @Inject constructor() {

    /**
     * Only Position and LatLngBounds cameras produce commands here.
     */
    private fun addCameraCommands(commands: MutableList<MapCommand>, prevState: State?, newState: State) {
        (newState.camera as? MapView.Camera.Position)?.let { camera ->
            if (!camera.isSentFromMapView && prevState?.camera != camera && !camera.cameraPosition.target.isDefault) {
                commands.add(MapCommand.MoveCameraToPosition(camera.cameraPosition))
            }
        }

        (newState.camera as? MapView.Camera.LatLngBounds)?.let { camera ->
            if (prevState?.camera != camera && camera.includedLocations.isNotEmpty()) {
                commands.add(MapCommand.MoveCameraToBounds(
                        camera.includedLocations,
                        camera.padding,
                        camera.isAnimateMove))
            }
        }
    }

    /**
     * Set difference in both directions: previous {A,B} and new {B,C} give RemoveCircle(A), then
     * AddCircle(C). B produces nothing, and removals always come before additions.
     */
    private fun addCircleCommands(commands: MutableList<MapCommand>, prevState: State?, newState: State) {
        val newCircles = newState.circles
        (prevState?.circles?.toMutableSet() ?: mutableSetOf())
                .also { it.removeAll(newCircles) }
                .forEach { commands.add(MapCommand.RemoveCircle(it)) }
        newCircles
                .toMutableSet()
                .also { it.removeAll((prevState?.circles ?: emptySet()).toSet()) }
                .forEach { commands.add(MapCommand.AddCircle(it)) }
    }

    private fun addClusterCommands(commands: MutableList<MapCommand>, prevState: State?, newState: State) {
        val newUiSettings = newState.uiSettings
        // A change to clusterAlgorithm or isClusteringAnimate alone does not count as a change
        // here.
        val needToRefreshIconFactory = prevState == null ||
                prevState.uiSettings == null ||
                newUiSettings.clusterSize != prevState.uiSettings.clusterSize ||
                newUiSettings.clusterIcon != prevState.uiSettings?.clusterIcon ||
                newUiSettings.isClusteringEnabled != prevState.uiSettings?.isClusteringEnabled
        // Turning clustering off emits nothing from this helper.
        if (newUiSettings.isClusteringEnabled && needToRefreshIconFactory) {
            commands.add(MapCommand.ApplyClusterSettings(
                    newUiSettings.clusterSize,
                    newUiSettings.clusterIcon,
                    newUiSettings.clusterAlgorithm,
                    newUiSettings.isClusteringAnimate
            ))
        }
    }

    private fun addMarkerCommands(commands: MutableList<MapCommand>, prevState: State?, newState: State) {
        val isClusteringEnabled = newState.uiSettings.isClusteringEnabled
        // A null previous state counts as a change of clustering mode, so the first state goes
        // through the clear-and-add branch.
        val isSameClustering = prevState?.uiSettings?.let { it.isClusteringEnabled == isClusteringEnabled } ?: false
        val newMarkers = newState.markers
        // Equal marker sets under an unchanged clustering mode produce no marker commands.
        if (newMarkers == prevState?.markers && isSameClustering) {
            return
        }
        if (!isSameClustering) {
            // Clears the old markers in the old mode before adding every new marker in the new
            // mode; with no previous state there is nothing to clear.
            prevState?.let { commands.add(MapCommand.ClearMarkers(it.uiSettings.isClusteringEnabled)) }
            commands.add(MapCommand.AddMarkers(newMarkers, isClusteringEnabled))
            return
        }
        // With clustering on, every old marker is removed and the full new set is re-added through
        // the command chained to RemoveMarkers; an empty new set chains nothing.
        if (isClusteringEnabled) {
            val addCommand = if (newMarkers.isEmpty()) null else MapCommand.AddMarkers(newMarkers, isClusteringEnabled)
            val oldMarkers = prevState?.markers ?: emptySet()
            commands.add(MapCommand.RemoveMarkers(oldMarkers, true, addCommand))
            return
        }
        val newAnimatedMarkers = mutableSetOf<Marker>()
        val oldAnimatedMarkers = mutableSetOf<Marker>()
        // Pairs an old marker with a new one that shares its id but differs otherwise;
        // singleOrNull gives null when zero or several new markers have that id, so duplicate ids
        // are never paired.
        prevState?.markers?.forEach { oldMarker ->
            val newMarker = (newMarkers.singleOrNull { newMarker -> newMarker.id == oldMarker.id })
            if (newMarker != null && newMarker != oldMarker) {
                newAnimatedMarkers.add(newMarker)
                oldAnimatedMarkers.add(oldMarker)
            }
        }
        // Previous {a, b} and new {a', c}, where a' shares a's id: remove {a, b}, add {a', c}.
        val markersToRemove = (prevState?.markers?.toMutableSet() ?: mutableSetOf())
                .also { it.removeAll(newMarkers) }
                .also { it.addAll(oldAnimatedMarkers) }
        val markersToAdd = newMarkers
                .toMutableSet()
                .also { it.removeAll((prevState?.markers ?: emptySet()).toSet()) }
                .also { it.addAll(newAnimatedMarkers) }
        // Additions ride inside RemoveMarkers so they run after the removals, and RemoveMarkers is
        // emitted even when nothing is removed.
        val addCommand = if (markersToAdd.isNotEmpty()) MapCommand.AddMarkers(markersToAdd, isClusteringEnabled) else null
        commands.add(MapCommand.RemoveMarkers(markersToRemove, isClusteringEnabled, addCommand))
    }

    private fun addUiSettingsCommands(commands: MutableList<MapCommand>, prevState: State?, newState: State) {
        // Any field change, including a cluster-only one, re-applies the whole UiSettings.
        if (newState.uiSettings != prevState?.uiSettings) {
            commands.add(MapCommand.ApplyUiSettings(newState.uiSettings))
        }
    }

    fun apply(prevState: State?,
              nextState: State?): List<MapCommand> {
        // A null next state yields no commands, whatever the previous state was.
        if (nextState == null) {
            return emptyList()
        }
        val commandList = mutableListOf<MapCommand>()
        addUiSettingsCommands(commandList, prevState, nextState)
        addClusterCommands(commandList, prevState, nextState)
        addCameraCommands(commandList, prevState, nextState)
        addMarkerCommands(commandList, prevState, nextState)
        addCircleCommands(commandList, prevState, nextState)
        return commandList
    }
}
