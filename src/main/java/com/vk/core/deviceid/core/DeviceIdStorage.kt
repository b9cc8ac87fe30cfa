/*
 * Stores device identifiers and per-member device tokens; forceDeviceId reads false and ignores
 * writes unless an implementation overrides it.
 */
package com.vk.core.deviceid.core

interface DeviceIdStorage {

    var deviceId: String

    var forceDeviceId: Boolean
        get() = false
        set(_) {}

    var systemDeviceId: String
    var isCompanionDeviceIdRequested: Boolean

    fun getDeviceToken(memberId: Long): String
    fun setDeviceToken(memberId: Long, deviceToken: String)
    fun clearDeviceToken(memberId: Long)
}
