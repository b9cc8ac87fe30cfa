/*
 * Immutable alpha, beta, gamma orientation values; toArray keeps that order.
 */
package com.vk.superapp.browser.internal.utils.sensor

internal data class Orientation(val alpha: Float, val beta: Float, val gamma: Float) {
    fun toArray() = floatArrayOf(alpha, beta, gamma)
}
