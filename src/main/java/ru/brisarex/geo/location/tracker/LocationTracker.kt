/*
 * Contract for starting location updates configured by two settings objects, with each
 * LocationResultEvent passed to the callback, and for stopping them.
 */
package ru.brisarex.geo.location.tracker

import ru.brisarex.geo.data.FLPSettings
import ru.brisarex.geo.data.LMSettings
import ru.brisarex.geo.data.location.LocationResultEvent

interface LocationTracker {
    fun requestLocationUpdates(
        flpSettings: FLPSettings,
        lmSettings: LMSettings,
        callback: (LocationResultEvent) -> Unit
    )

    fun removeLocationUpdates()
}
