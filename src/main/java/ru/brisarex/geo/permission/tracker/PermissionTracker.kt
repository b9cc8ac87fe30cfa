package ru.brisarex.geo.permission.tracker

/**
 * Follows the location permissions the app holds.
 */
interface PermissionTracker {

    /** Whether the app may read the location while in background. */
    val isBackgroundLocationPermissionGranted: Boolean

    fun start()

    fun stop()
}
