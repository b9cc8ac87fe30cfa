package com.vk.superapp.core.vendor

/**
 * Deferring the list lets providers be built on first use.
 */
data class SuperappVendorConfig(
    /**
     * List of vendors that provide deviceId.
     */
    val deviceIdProviders: Lazy<List<SuperappDeviceIdProvider>>
)
