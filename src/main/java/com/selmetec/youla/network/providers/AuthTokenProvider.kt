package com.selmetec.youla.network.providers

/**
 * Provide auth token and allows to change it.
 */
interface AuthTokenProvider {
    /**
     * Non-null and writable, so a missing token must still be some string value.
     */
    var authToken: String
    /** Call form of authToken for callers written against the getter. */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("authTokenCall")
    fun getAuthToken(): String = authToken
}
