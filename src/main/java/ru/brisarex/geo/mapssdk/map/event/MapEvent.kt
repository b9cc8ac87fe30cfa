/*
 * Common base for the event classes; each subclass decides what isActive reports.
 */
package ru.brisarex.geo.mapssdk.map.event

abstract class MapEvent {
    abstract val isActive: Boolean
}
