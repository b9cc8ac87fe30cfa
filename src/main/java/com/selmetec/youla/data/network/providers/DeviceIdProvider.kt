package com.selmetec.youla.data.network.providers

interface DeviceIdProvider {

    /**
     * Typed non-null, unlike the advertising id, which may be missing.
     */
    val deviceId: String
}
