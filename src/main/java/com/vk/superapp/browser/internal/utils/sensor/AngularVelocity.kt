/*
 * Immutable x, y, z angular velocity with data class equality.
 */
package com.vk.superapp.browser.internal.utils.sensor

internal data class AngularVelocity(val x: Float, val y: Float, val z: Float)
