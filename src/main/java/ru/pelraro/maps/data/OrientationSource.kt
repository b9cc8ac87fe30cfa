/*
 * A rotation feed: activate registers a listener for Vector3 rotations, and deactivate stops it.
 */
package ru.pelraro.maps.data

interface OrientationSource {
    fun activate(listener: (rotation: Vector3) -> Unit)

    fun deactivate()
}
