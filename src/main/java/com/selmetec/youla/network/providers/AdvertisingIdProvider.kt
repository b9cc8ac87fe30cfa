package com.selmetec.youla.network.providers

/**
 * Provide advertising id
 */
interface AdvertisingIdProvider {
    /**
     * Writable and nullable, so consumers must handle a missing id.
     */
    var advertisingId: String?
    /** Call form of advertisingId for callers written against the getter. */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("advertisingIdCall")
    fun getAdvertisingId(): String? = advertisingId
}
