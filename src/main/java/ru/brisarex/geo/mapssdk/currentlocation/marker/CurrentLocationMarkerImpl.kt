/*
 * Keeps the map's current-location marker in step with location updates and the my-location
 * button. The button bus is subscribed at construction, while attach and detach add and remove the
 * map and location subscriptions. Location updates pass through onLocationEvent, which filters
 * them before handing them to the map view. Button clicks and user panning change followMode, and
 * lastLocation plus initialized are shared between the handlers.
 */
package ru.brisarex.geo.mapssdk.currentlocation.marker

import ru.brisarex.geo.data.CompassLocationMode
import ru.brisarex.geo.data.MapLocation
import ru.brisarex.geo.mapssdk.currentlocation.MyLocationBtnEvent
import ru.brisarex.geo.mapssdk.currentlocation.MyLocationBtnEventBus
import ru.brisarex.geo.mapssdk.eventbus.EventBus
import ru.brisarex.geo.mapssdk.map.MapViewDelegate
import ru.brisarex.geo.mapssdk.map.event.MapEvent as MapViewEvent
import ru.brisarex.geo.mapssdk.map.event.ScreenDragEvent
import ru.brisarex.geo.mapssdk.map.event.ViewportChangeEvent
import ru.brisarex.geo.mapssdk.mapGlobalConfig

/**
 * Обрабатывает событие изменения текущего местоположения, добавляет маркер на карту.
 */
internal class CurrentLocationMarkerImpl(
    private val myLocationBtnBus: MyLocationBtnEventBus,
    private val locationBus: EventBus<MapLocation>,
    private val mapView: MapViewDelegate,
) : LocationMarker {

    /**
     * Last accepted location; it stays null until the first fix with both coordinates, and attach
     * and onLocationEvent check it before showing the icon.
     */
    private var lastLocation: MapLocation? = null
    /**
     * Becomes true on the button bus Initialized event; until then incoming bearings are stripped.
     */
    private var initialized: Boolean = false
    private var followMode = initialFollowMode()

    init {
        myLocationBtnBus.subscribe(::onMyLocationBtnEvent)
    }

    override fun detach() {
        myLocationBtnBus.unsubscribe(::onMyLocationBtnEvent)
        mapView.setMyPositionIcon()
        mapView.unsubscribe(::onMapEvent)
        locationBus.unsubscribe(::onLocationEvent)
    }

    override fun attach() {
        // Removing the handler first keeps a later attach from registering it twice, since init
        // already subscribed it.
        myLocationBtnBus.unsubscribe(::onMyLocationBtnEvent)
        myLocationBtnBus.subscribe(::onMyLocationBtnEvent)
        mapView.subscribe(::onMapEvent)
        if (lastLocation != null) mapView.setMyPositionIcon()
        locationBus.subscribe(::onLocationEvent)
    }

    private fun onLocationEvent(location: MapLocation) {
        val loc = when {
            // For example, before Initialized a fix with bearing 90 is passed on with bearing
            // null.
            !initialized -> location.copy(bearing = null)
            else -> location
        }
        if (loc.latitude == null || loc.longitude == null) return
        // An update equal to the last accepted one is dropped, so setCurrentLocation is not called
        // again.
        if (lastLocation == loc) return

        mapView.setCurrentLocation(loc)
        // The icon is restored only when it is hidden and an earlier fix exists, so the first fix
        // never restores it.
        if (!mapView.isMyPositionVisible() && lastLocation != null) {
            mapView.setMyPositionIcon()
        }
        lastLocation = loc
    }

    private fun onMyLocationBtnEvent(event: MyLocationBtnEvent) {
        when (event) {
            MyLocationBtnEvent.Initialized -> initialized = true
            MyLocationBtnEvent.ButtonClicked -> toggleFollowMode()
            else -> Unit
        }
    }

    private fun onMapEvent(event: MapViewEvent) {
        // Only active viewport changes or drags switch to ContinueFollow; inactive ones are
        // ignored.
        when {
            (event is ViewportChangeEvent || event is ScreenDragEvent) && event.isActive ->
                followMode = FollowMode.ContinueFollow
        }
    }

    private fun initialFollowMode(): FollowMode = when (mapGlobalConfig.startOptions.compassLocationMode) {
        CompassLocationMode.FreeArrow -> FollowMode.FollowBearing
        CompassLocationMode.StableArrow -> FollowMode.NoFollowBearing
        CompassLocationMode.Paired -> FollowMode.ContinueFollow
    }

    private fun toggleFollowMode() {
        // Clicking makes FollowBearing go to NoFollowBearing, and either other mode goes to
        // FollowBearing.
        followMode = when (followMode) {
            FollowMode.NoFollowBearing, FollowMode.ContinueFollow -> FollowMode.FollowBearing
            FollowMode.FollowBearing -> FollowMode.NoFollowBearing
        }
    }
}
