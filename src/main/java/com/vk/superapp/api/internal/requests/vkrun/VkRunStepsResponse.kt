/*
 * Holds a step count together with a distance in kilometres.
 */
package com.vk.superapp.api.internal.requests.vkrun

data class VkRunStepsResponse(
    val steps: Int,
    val distanceKm: Float,
)
