package com.selmetec.youla.data.network.providers

/**
 * The advertising id may be absent, so callers must handle null.
 */
interface AdvertisingIdProvider {

    val advertisingId: String?

    object Unavailable : AdvertisingIdProvider {
        // Fallback provider for when no advertising id can be obtained; it always yields null.
        override val advertisingId: String?
            get() = null
    }
}
