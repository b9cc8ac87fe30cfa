/*
 * Timing events shared by widgets; WidgetTimeTracker reports durations through count in whole
 * seconds.
 */
package ru.albenix.amru.utils.analytics

interface AnalyticsTimeWidget {
    fun visible()
    fun vdp()
    fun count(timeSec: Long)
}
