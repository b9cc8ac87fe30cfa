package com.selmetec.youla.data.network.providers

/**
 * The advertising id may be absent, so callers must handle null.
 */
interface AdvertisingIdProvider {

    val advertisingId: String?
    /** Call form of advertisingId for callers written against the getter. */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("advertisingIdCall")
    fun getAdvertisingId(): String? = advertisingId

    object Unavailable : AdvertisingIdProvider {
        // Fallback provider for when no advertising id can be obtained; it always yields null.
        override val advertisingId: String?
            get() = null
    }
}
