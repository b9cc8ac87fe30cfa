/*
 * Immutable cache key that pairs a corner radius with a curvature value.
 */
package com.vk.core.shape

internal data class FullSquircleParams(
    val radius: Int,
    val curvature: Double,
)
