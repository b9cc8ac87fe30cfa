/*
 * Holds a single flag, false unless given, which isActive returns unchanged.
 */
package ru.brisarex.geo.mapssdk.map.event

class CameraIdleEvent(private val enabled: Boolean = false) : MapEvent() {
    override val isActive: Boolean
        get() = enabled
}
