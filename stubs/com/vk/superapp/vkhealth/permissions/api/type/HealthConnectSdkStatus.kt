// Stand-in for the maker's SuperApp SDK Health Connect availability (com.vk.superapp.vkhealth.permissions.api.type.HealthConnectSdkStatus).
package com.vk.superapp.vkhealth.permissions.api.type

enum class HealthConnectSdkStatus {
    AVAILABLE,
    UNAVAILABLE,
}
