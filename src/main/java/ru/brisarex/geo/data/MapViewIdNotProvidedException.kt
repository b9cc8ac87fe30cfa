/*
 * Signals a component lacking a MapView id; the text rides in the wrapped cause.
 */
package ru.brisarex.geo.data

class MapViewIdNotProvidedException(componentName: String): Exception(
    Throwable("$componentName: you must provide MapView id to component")
)
