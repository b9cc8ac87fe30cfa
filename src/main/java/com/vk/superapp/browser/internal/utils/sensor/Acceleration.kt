/*
 * Immutable x, y, z acceleration; toArray packs it in axis order.
 */
package com.vk.superapp.browser.internal.utils.sensor

internal data class Acceleration(val x: Float, val y: Float, val z: Float) {
    fun toArray() = floatArrayOf(x, y, z)
}
