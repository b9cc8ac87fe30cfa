/*
 * Lists the two mini apps for which health permissions are requested.
 */
package com.vk.superapp.vkhealth.permissions.api

enum class RequestedMiniApp {
    VK_STEPS,
    VK_WORKOUT
}
