package com.selmetec.youla.data.network.providers

interface DeviceIdProvider {

    /**
     * Typed non-null, unlike the advertising id, which may be missing.
     */
    val deviceId: String

    /** Call form of deviceId for callers written against the getter. */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("deviceIdCall")
    fun getDeviceId(): String = deviceId
}
