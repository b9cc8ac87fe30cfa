/*
 * Three-way permission status that separates partial grants from full grants and denial.
 */
package com.vk.superapp.vkhealth.permissions.api.type

public enum class HealthConnectPermissionsStatus {
    GRANTED,
    PARTIALLY_GRANTED,
    DENIED
}
