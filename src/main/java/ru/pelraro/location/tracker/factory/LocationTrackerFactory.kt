/*
 * Maps a Strategy to the LocationTracker that serves it.
 */
package ru.pelraro.location.tracker.factory

import ru.pelraro.common.data.Strategy
import ru.pelraro.location.tracker.LocationTracker

interface LocationTrackerFactory {
    fun createLocationTracker(strategy: Strategy): LocationTracker
}
