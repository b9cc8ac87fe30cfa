package com.selmetec.youla.network.providers

/**
 * Provide auth token and allows to change it.
 */
interface AuthTokenProvider {
    /**
     * Writable; null while no user is signed in (the readers send no token header then).
     */
    var authToken: String?
    /** Call form of authToken for callers written against the getter. */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("authTokenCall")
    fun getAuthToken(): String? = authToken
}
