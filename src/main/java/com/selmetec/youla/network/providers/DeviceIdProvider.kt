package com.selmetec.youla.network.providers

/**
 * Provide device id
 */
interface DeviceIdProvider {
    /**
     * Non-null and read-only through this interface.
     */
    val deviceId: String
}
