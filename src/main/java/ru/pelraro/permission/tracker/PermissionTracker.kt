/*
 * Reports whether the location and Wi-Fi permissions are currently granted.
 */
package ru.pelraro.permission.tracker

interface PermissionTracker {
    fun isLocationPermissionGranted(): Boolean
    fun isWifiPermissionsGranted(): Boolean
}
