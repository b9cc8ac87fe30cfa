/*
 * Derives grant flags for steps and workout tracking from a VkHealthStatus snapshot. Steps checks
 * also require a matching mobile services type, while workout checks do not.
 */
package com.vk.superapp.vkhealth.permissions.api.extensions

import com.vk.superapp.vkhealth.permissions.api.VkHealthStatus
import com.vk.superapp.vkhealth.permissions.api.type.HealthConnectPermissionsStatus
import com.vk.superapp.vkhealth.permissions.api.type.MobileServicesType

/**
 * The three checks are evaluated in order and stop at the first true one. For example, a HUAWEI
 * status with activity recognition and Huawei Health permissions is true even if Google Play
 * services are unavailable.
 */
public val VkHealthStatus.isAnyStepsPermissionsGranted: Boolean
    get() = isStepsGoogleFitPermissionGranted ||
        isStepsHuaweiHealthPermissionGranted ||
        isStepsHealthConnectPermissionGranted

public val VkHealthStatus.isStepsGoogleFitPermissionGranted: Boolean
    get() = mobileServicesType == MobileServicesType.GOOGLE_PLAY &&
        isActivityRecognitionAvailable &&
        isGooglePlayServicesAvailable &&
        isGoogleFitPermissionsAvailable

/**
 * Here mobileServicesType is not checked. So a HUAWEI status with all three flags set returns true
 * here, while the steps variant returns false.
 */
public val VkHealthStatus.isWorkoutGoogleFitPermissionGranted: Boolean
    get() = isActivityRecognitionAvailable &&
        isGooglePlayServicesAvailable &&
        isGoogleFitPermissionsAvailable

public val VkHealthStatus.isWorkoutHealthConnectPermissionGranted: Boolean
    get() = isActivityRecognitionAvailable &&
        isGooglePlayServicesAvailable &&
        healthConnectPermissionsStatus == HealthConnectPermissionsStatus.GRANTED

public val VkHealthStatus.isStepsHealthConnectPermissionGranted: Boolean
    get() = mobileServicesType == MobileServicesType.GOOGLE_PLAY &&
        isActivityRecognitionAvailable &&
        isGooglePlayServicesAvailable &&
        healthConnectPermissionsStatus == HealthConnectPermissionsStatus.GRANTED

/**
 * Google Play services availability is not part of this check.
 */
public val VkHealthStatus.isStepsHuaweiHealthPermissionGranted: Boolean
    get() = mobileServicesType == MobileServicesType.HUAWEI &&
        isActivityRecognitionAvailable &&
        isHuaweiHealthPermissionsAvailable
