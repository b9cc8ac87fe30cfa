/*
 * Contract pairing activate, which takes a Vector3 listener, with deactivate.
 */
package ru.brisarex.geo.data

interface OrientationSource {
    fun activate(listener: (Vector3) -> Unit)
    fun deactivate()
}
