/*
 * Builds a LocationTracker suited to the given Strategy.
 */
package ru.brisarex.geo.location.tracker

import ru.brisarex.geo.data.Strategy

interface LocationTrackerFactory {
    fun createLocationTracker(strategy: Strategy): LocationTracker
}
