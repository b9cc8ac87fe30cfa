/*
 * Republishes updates from a LocationSource through the handler-based bus and keeps the source
 * active only while the bus reports subscribers. The first subscribe activates it. An unsubscribe
 * that leaves no subscribers deactivates it.
 */
package ru.brisarex.geo.mapssdk.eventbus

import android.os.Handler
import ru.brisarex.geo.data.LocationSource
import ru.brisarex.geo.data.MapLocation

class LocationEventBus(
    callbackHandler: Handler
): AbstractEventBus<MapLocation>(callbackHandler, MapLocation.EMPTY) {

    private var locationSource: LocationSource? = null

    private fun onLocationChanged(location: MapLocation) {
        newEvent = location
    }

    fun setLocationSource(source: LocationSource) {
        // Without subscribers the new source is only stored, and the next first subscribe
        // activates it.
        if (hasSubscribers()) {
            locationSource?.deactivate()
            source.activate(::onLocationChanged)
        }
        locationSource = source
    }

    override fun subscribe(onEvent: (MapLocation) -> Unit) {
        // Checked before super.subscribe, because afterwards the queued add already counts as a
        // subscriber.
        if (!hasSubscribers()) {
            locationSource?.activate(::onLocationChanged)
        }
        super.subscribe(onEvent)
    }

    override fun unsubscribe(onEvent: (MapLocation) -> Unit) {
        if (hasSubscribers()) {
            super.unsubscribe(onEvent)
            if (!hasSubscribers()) {
                locationSource?.deactivate()
            }
        }
    }
}
