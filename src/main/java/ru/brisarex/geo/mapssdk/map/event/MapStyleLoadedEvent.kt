/*
 * Keeps one enabled flag, false unless passed, and isActive returns it directly.
 */
package ru.brisarex.geo.mapssdk.map.event

class MapStyleLoadedEvent(private val enabled: Boolean = false) : MapEvent() {
    override val isActive: Boolean
        get() = enabled
}
