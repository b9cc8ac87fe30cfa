package com.selmetec.youla.network.providers

/**
 * Provide device id
 */
interface DeviceIdProvider {
    /**
     * Non-null and read-only through this interface.
     */
    val deviceId: String

    /** Call form of deviceId for callers written against the getter. */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("deviceIdCall")
    fun getDeviceId(): String = deviceId
}
