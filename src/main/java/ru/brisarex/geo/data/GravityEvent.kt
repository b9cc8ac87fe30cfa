/*
 * A gravity sensor reading on three axes; EMPTY is zero on each.
 */
package ru.brisarex.geo.data

class GravityEvent internal constructor(x: Float, y: Float, z: Float) : Vector3(x, y, z) {
    companion object {
        val EMPTY = GravityEvent(0f, 0f, 0f)
    }
}
