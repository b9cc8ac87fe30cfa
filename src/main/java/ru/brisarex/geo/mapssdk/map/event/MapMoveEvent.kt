/*
 * Wraps one enabled flag, false by default, returned as-is by isActive.
 */
package ru.brisarex.geo.mapssdk.map.event

class MapMoveEvent(private val enabled: Boolean = false) : MapEvent() {
    override val isActive: Boolean
        get() = enabled
}
