/*
 * Keeps the my-location button and the map in step through three states: Active, NotActive and
 * Free. initialize subscribes to map and location events, takes the starting state from the global
 * compass mode, and keeps the button in progress until the first location event clears it. Map
 * gestures switch to Free and stop following, clicks toggle between Active and NotActive, and
 * setMode forces a state. Located updates reach the map only when they differ from the last one,
 * and release drops both subscriptions and delegates.
 */
package ru.brisarex.geo.mapssdk.currentlocation

import ru.brisarex.geo.data.CompassLocationMode
import ru.brisarex.geo.data.MapLocation
import ru.brisarex.geo.data.MapMode
import ru.brisarex.geo.mapssdk.eventbus.EventBus
import ru.brisarex.geo.mapssdk.map.MapViewDelegate
import ru.brisarex.geo.mapssdk.map.event.MapEvent as MapViewEvent
import ru.brisarex.geo.mapssdk.map.event.ScreenDragEvent
import ru.brisarex.geo.mapssdk.map.event.ScreenLongPressEvent
import ru.brisarex.geo.mapssdk.map.event.ViewportChangeEvent
import ru.brisarex.geo.mapssdk.mapGlobalConfig

class MyLocationBtnPresenter(
    private val locationEventBus: EventBus<MapLocation>,
    private val myLocationBtnEventBus: MyLocationBtnEventBus,
) : MyLocationBtnController {

    private var viewDelegate: MyLocationBtnDelegate? = null
    private var mapDelegate: MapViewDelegate? = null
    /**
     * Starts as NotActive, but initialize replaces it through applyCompassMode.
     */
    private var state: MyLocationBtnState = MyLocationBtnState.NotActive
    /**
     * Guards against subscribing the same location callback twice.
     */
    private var subscribed: Boolean = false
    /**
     * Last forwarded location with both coordinates, used to skip duplicates and to center the
     * map.
     */
    private var location: MapLocation? = null

    private fun onMapEvent(mapEvent: MapViewEvent) {
        when(mapEvent) {
            is ViewportChangeEvent,
            is ScreenDragEvent,
            is ScreenLongPressEvent -> {
                if (mapEvent.isActive) {
                    // Пока кнопка в процессе (или не привязана), событие игнорируем
                    if (viewDelegate?.isInProgress() != false) return

                    viewDelegate?.setFree()
                    // Any active viewport, drag or long-press event leaves follow mode, whatever
                    // the previous state was.
                    state = MyLocationBtnState.Free
                    mapDelegate?.followLocation(false)
                }
            }
            else -> {}
        }
    }

    private fun onLocationEvent(mapLocation: MapLocation) {
        // The first location after initialize ends progress, and a Free state gets the not-active
        // look here.
        if (viewDelegate?.isInProgress() == true) {
            viewDelegate?.setInProgress(false)
            if (state == MyLocationBtnState.Active) {
                viewDelegate?.setActive()
            } else {
                viewDelegate?.setNotActive()
            }
        }
        if (mapLocation.latitude == null || mapLocation.longitude == null) return
        // Передаём местоположение на карту, только если оно изменилось
        if (location != mapLocation) {
            location = mapLocation
            mapDelegate?.setCurrentLocation(mapLocation)
        }
    }

    private fun applyState() {
        when(state) {
            MyLocationBtnState.Free -> {
                viewDelegate?.setFree()
                mapDelegate?.followLocation(false)
            }
            MyLocationBtnState.NotActive -> {
                viewDelegate?.setNotActive()
                subscribeLocation()
                mapDelegate?.followLocation(true)
                // Centers without animation only when a location is already known.
                location?.let { mapDelegate?.setCenter(it, animated = false) }
            }
            MyLocationBtnState.Active -> {
                viewDelegate?.setActive()
                subscribeLocation()
                mapDelegate?.followLocation(true)
                // With no location yet, the return skips centering, but following stays on.
                mapDelegate?.setCenter(location ?: return, animated = false)
            }
        }
    }

    private fun toggleState() {
        state = when(state) {
            MyLocationBtnState.Active -> MyLocationBtnState.NotActive
            MyLocationBtnState.NotActive -> MyLocationBtnState.Active
            // A click in Free goes to NotActive, which turns following back on.
            MyLocationBtnState.Free -> MyLocationBtnState.NotActive
        }
        applyState()
    }

    private fun subscribeLocation() {
        if (subscribed) return
        locationEventBus.subscribe(::onLocationEvent)
        subscribed = true
    }

    private fun unsubscribeLocation() {
        locationEventBus.unsubscribe(::onLocationEvent)
        subscribed = false
    }

    override fun setMode(mode: MapMode) {
        when (mode) {
            // Initial only resets the state and look, and does not change following or
            // subscriptions.
            MapMode.Initial -> applyCompassMode()
            MapMode.Free -> {
                state = MyLocationBtnState.Free
                applyState()
            }
            MapMode.FollowLocation,
            MapMode.FollowBearingAndLocation -> {
                state = MyLocationBtnState.Active
                applyState()
            }
        }
    }

    private fun applyCompassMode() {
        // Any compass mode other than the three handled here throws IllegalStateException.
        when (mapGlobalConfig.startOptions.compassLocationMode) {
            CompassLocationMode.FreeArrow -> {
                state = MyLocationBtnState.NotActive
                viewDelegate?.setNotActive()
            }
            CompassLocationMode.StableArrow -> {
                state = MyLocationBtnState.Active
                viewDelegate?.setActive()
            }
            CompassLocationMode.Paired -> {
                state = MyLocationBtnState.Free
                viewDelegate?.setFree()
            }
            else -> throw IllegalStateException("No such state")
        }
    }

    override fun initialize(
        view: MyLocationBtnDelegate,
        mapViewDelegate: MapViewDelegate,
    ) {
        viewDelegate = view
        mapDelegate = mapViewDelegate

        mapViewDelegate.subscribe(::onMapEvent)

        applyCompassMode()

        // Progress lasts until onLocationEvent gets its first update, and meanwhile gestures are
        // ignored and clicks only reset the bearing.
        viewDelegate?.setInProgress(true)
        mapViewDelegate.followLocation(true)
        subscribeLocation()
        // Posted last, after both subscriptions are in place.
        myLocationBtnEventBus.postInitialized()
    }

    override fun onClick() {
        // While waiting for the first location, a click sets the bearing to 0 instead of toggling.
        if (viewDelegate?.isInProgress() == true) {
            mapDelegate?.setBearing(0f, true)
        } else {
            myLocationBtnEventBus.postButtonClicked()
            toggleState()
            // Follows whatever the toggled state is, since toggleState never yields Free.
            mapDelegate?.followLocation(true)
        }
    }

    override fun release() {
        mapDelegate?.unsubscribe(::onMapEvent)
        unsubscribeLocation()
        // State and location survive release, so a new initialize resets the state but reuses the
        // stored location.
        mapDelegate = null
        viewDelegate = null
    }
}
