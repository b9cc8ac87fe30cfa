/*
 * The message sits in a Throwable passed as cause, prefixed by componentName.
 */
package ru.pelraro.maps.data

class MapViewIdNotProvidedException(componentName: String) : Exception(
    Throwable("$componentName: you must provide MapView id to component")
)
