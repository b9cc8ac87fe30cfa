/*
 * Coordinates a compass view with a map view by choosing a compass mode, applying that mode's
 * state to both views, and passing map, magnetometer and location-button events to handlers chosen
 * for the mode. initialize must run first: it stores both views, subscribes to map and button
 * events and applies the start mode. release unsubscribes and clears the views. Every mode change,
 * whether from setMode, a button click or active map interaction, goes through modeSwitcher and
 * then applyState with the same arguments.
 */
package ru.brisarex.geo.mapssdk.compass

import ru.brisarex.geo.data.MapMode
import ru.brisarex.geo.data.Vector3
import ru.brisarex.geo.mapssdk.compass.handlers.map.MapHandlerSelector
import ru.brisarex.geo.mapssdk.compass.handlers.sensor.SensorHandlerSelector
import ru.brisarex.geo.mapssdk.compass.mode.CompassMode
import ru.brisarex.geo.mapssdk.compass.mode.CompassModeController
import ru.brisarex.geo.mapssdk.currentlocation.MyLocationBtnEvent
import ru.brisarex.geo.mapssdk.currentlocation.MyLocationBtnEventBus
import ru.brisarex.geo.mapssdk.eventbus.EventBus
import ru.brisarex.geo.mapssdk.map.MapViewDelegate
import ru.brisarex.geo.mapssdk.map.event.MapEvent as MapViewEvent
import ru.brisarex.geo.mapssdk.map.event.ScreenDragEvent
import ru.brisarex.geo.mapssdk.map.event.ScreenLongPressEvent
import ru.brisarex.geo.mapssdk.map.event.ViewportChangeEvent

class CompassControllerImpl(
    private val myLocationBtnEventBus: MyLocationBtnEventBus,
    private val modeSwitcher: CompassModeController,
    private val mapHandlerSelector: MapHandlerSelector,
    private val magnetometerEventBus: EventBus<Vector3>,
    private val sensorHandlerSelector: SensorHandlerSelector
) : CompassController {

    /**
     * Both views are null before initialize and after release, and handlers and applyState receive
     * them as nullable.
     */
    private var compassView: CompassViewDelegate? = null
    private var mapView: MapViewDelegate? = null

    companion object {
        val defaultMode = CompassMode.LiveArrow
    }

    override fun initialize(view: CompassViewDelegate, mapViewDelegate: MapViewDelegate) {
        compassView = view
        mapView = mapViewDelegate
        mapViewDelegate.subscribe(::onMapEvent)
        myLocationBtnEventBus.subscribe(::onCurrentLocationBtnClick)

        modeSwitcher.applyStartMode().apply {
            applyState(compassView, mapViewDelegate, magnetometerEventBus, null, ::onSensorsEvent)
        }
    }

    override fun release() {
        mapView?.unsubscribe(::onMapEvent)
        myLocationBtnEventBus.unsubscribe(::onCurrentLocationBtnClick)

        compassView = null
        mapView = null
    }

    /**
     * Each map mode selects one compass mode; for example, FollowLocation gives LiveBackground,
     * while Initial reapplies the start mode. The chosen mode's state is then applied to both
     * views.
     */
    override fun setMode(mode: MapMode) {
        when (mode) {
            MapMode.Initial -> modeSwitcher.applyStartMode()
            MapMode.Free -> modeSwitcher.applyMode(CompassMode.Paired)
            MapMode.FollowLocation -> modeSwitcher.applyMode(CompassMode.LiveBackground)
            MapMode.FollowBearingAndLocation -> modeSwitcher.applyMode(CompassMode.LiveArrow)
        }.applyState(compassView, mapView, magnetometerEventBus, null, ::onSensorsEvent)
    }

    private fun onSensorsEvent(event: Vector3) {
        // Readings equal to Vector3.EMPTY are dropped, so no handler sees them.
        if (event != Vector3.EMPTY) {
            sensorHandlerSelector.handlerFor(modeSwitcher.mode)
                .apply(event, compassView, mapView)
        }
    }

    private fun onCurrentLocationBtnClick(event: MyLocationBtnEvent) {
        // A null map view makes this false, so clicks do nothing before initialize. Only
        // ButtonClicked toggles the mode; other events return without applying state.
        if (mapView?.isZoomRotateEnabled() == true) {
            when (event) {
                MyLocationBtnEvent.ButtonClicked -> modeSwitcher.toggleMode()
                else -> return
            }
                .applyState(compassView, mapView, magnetometerEventBus, null, ::onSensorsEvent)
        }
    }

    private fun onMapEvent(event: MapViewEvent) {
        // Active user interaction with the map drops the compass into paired mode
        when (event) {
            is ViewportChangeEvent, is ScreenDragEvent, is ScreenLongPressEvent -> {
                if (event.isActive && modeSwitcher.mode != CompassMode.Paired) {
                    modeSwitcher.switchToPaired().applyState(compassView, mapView, magnetometerEventBus, null, ::onSensorsEvent)
                }
            }
            else -> {}
        }

        // This runs for every map event after any switch above, so an active drag is already
        // handled by the paired-mode handler.
        mapHandlerSelector.handlerFor(modeSwitcher.mode).apply(event, compassView, mapView)
    }
}
