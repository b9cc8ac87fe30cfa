/*
 * Open three-float vector; EMPTY is one shared instance with every component zero.
 */
package ru.brisarex.geo.data

open class Vector3(val x: Float, val y: Float, val z: Float) {
    companion object {
        val EMPTY = Vector3(0f, 0f, 0f)
    }
}
