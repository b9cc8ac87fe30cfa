/*
 * An immutable three-component float vector with length, dot product, the angle between two
 * vectors, component-wise sum and difference, and conversion to an array.
 */
package com.vk.core.sensor.extensions

import kotlin.math.acos
import kotlin.math.pow
import kotlin.math.sqrt

data class Vector3D(
        val x: Float,
        val y: Float,
        val z: Float
) {
    /**
     * The Euclidean length, computed once when the vector is constructed.
     */
    val scalar = sqrt(x.pow(2) + y.pow(2) + z.pow(2))

    // Angle in radians between this vector and the other one
    fun angle(other: Vector3D): Float {
        // Divides the dot product by the product of the two lengths. For (1,0,0) and (0,1,0) this
        // is acos(0) ≈ 1.5708. A zero-length vector gives 0/0, so the result is NaN.
        return acos(scalar(other) / (scalar * other.scalar))
    }

    operator fun minus(other: Vector3D) = Vector3D(x - other.x, y - other.y, z - other.z)

    operator fun plus(other: Vector3D) = Vector3D(x + other.x, y + other.y, z + other.z)

    fun scalar(other: Vector3D) = x * other.x + y * other.y + z * other.z

    fun toArray() = floatArrayOf(x, y, z)
}
