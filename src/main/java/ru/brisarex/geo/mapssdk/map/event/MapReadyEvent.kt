/*
 * Stores only an enabled flag that isActive echoes, defaulting to false.
 */
package ru.brisarex.geo.mapssdk.map.event

class MapReadyEvent(private val enabled: Boolean = false) : MapEvent() {
    override val isActive: Boolean
        get() = enabled
}
