// Stand-in for the maker's SuperApp SDK health-permissions state (com.vk.superapp.vkhealth.permissions.api.VkHealthStatus), from its callers.
package com.vk.superapp.vkhealth.permissions.api

import com.vk.superapp.vkhealth.permissions.api.type.HealthConnectPermissionsStatus
import com.vk.superapp.vkhealth.permissions.api.type.HealthConnectSdkStatus
import com.vk.superapp.vkhealth.permissions.api.type.MobileServicesType

data class VkHealthStatus(
    val isHealthConnectAvailable: Boolean,
    val isGoogleFitAvailable: Boolean,
    val isNotGooglePlayServicesEnabled: Boolean,
    val isGoogleDisconnectWithError: Boolean,
    val isActivityRecognitionAvailable: Boolean,
    val healthConnectPermissionsStatus: HealthConnectPermissionsStatus,
    val healthConnectSdkStatus: HealthConnectSdkStatus,
    val mobileServicesType: MobileServicesType,
    val isGooglePlayServicesAvailable: Boolean = false,
    val isGoogleFitPermissionsAvailable: Boolean = false,
    val isHuaweiHealthPermissionsAvailable: Boolean = false,
)
