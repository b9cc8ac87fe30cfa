/*
 * Starts and stops location updates, delivering each result to a caller-supplied callback as a
 * LocationResultEvent.
 */
package ru.pelraro.location.tracker

import ru.pelraro.common.data.FLPSettings
import ru.pelraro.common.data.LMSettings
import ru.pelraro.common.data.location.LocationResultEvent

interface LocationTracker {

    fun removeLocationUpdates()

    fun requestLocationUpdates(
        flpSettings: FLPSettings,
        lmSettings: LMSettings,
        callback: (LocationResultEvent) -> Unit
    )
}
