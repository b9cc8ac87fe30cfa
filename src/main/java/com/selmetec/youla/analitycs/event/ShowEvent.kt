/*
 * Contract for show events: isBeenWatched gates reporting, and AnalyticsScrollDelegate sets
 * isChecked once an event has been handled.
 */
package com.selmetec.youla.analitycs.event

interface ShowEvent {
    val isBeenWatched: Boolean
    var isChecked: Boolean
}
