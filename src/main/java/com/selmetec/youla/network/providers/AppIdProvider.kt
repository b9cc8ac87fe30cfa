package com.selmetec.youla.network.providers

/**
 * Provide app id
 */
interface AppIdProvider {
    /**
     * Non-null and read-only, so callers cannot change it at runtime.
     */
    val appId: String
}
