/*
 * A three-component float vector; EMPTY is a shared all-zero instance. It is not a data class, so
 * equals compares references.
 */
package ru.pelraro.maps.data

open class Vector3(val x: Float, val y: Float, val z: Float) {
    companion object {
        val EMPTY: Vector3 = Vector3(0f, 0f, 0f)
    }
}
