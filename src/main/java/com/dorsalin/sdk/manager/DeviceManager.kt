/*
 * Contract for reporting the device type as text and whether it is a tablet.
 */
package com.dorsalin.sdk.manager

interface DeviceManager {
    fun getDeviceType(): String
    fun isTablet(): Boolean
}
