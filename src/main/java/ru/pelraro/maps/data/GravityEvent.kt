/*
 * Gravity sensor reading on three axes; EMPTY has all zeros.
 */
package ru.pelraro.maps.data

class GravityEvent(x: Float, y: Float, z: Float) : Vector3(x, y, z) {
    companion object {
        val EMPTY = GravityEvent(0f, 0f, 0f)
    }
}
