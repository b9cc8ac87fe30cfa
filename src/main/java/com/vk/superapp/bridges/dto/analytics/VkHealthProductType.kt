/*
 * Two plain constants naming the steps and workouts product kinds.
 */
package com.vk.superapp.bridges.dto.analytics

enum class VkHealthProductType {
    STEPS,
    WORKOUTS;
}
