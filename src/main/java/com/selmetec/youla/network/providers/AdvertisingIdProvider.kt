package com.selmetec.youla.network.providers

/**
 * Provide advertising id
 */
interface AdvertisingIdProvider {
    /**
     * Writable and nullable, so consumers must handle a missing id.
     */
    var advertisingId: String?
}
