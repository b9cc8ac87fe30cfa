package com.selmetec.youla.data.network.providers

interface AuthTokenProvider {

    /**
     * Mutable, so callers can replace or clear the token; null is allowed.
     */
    var authToken: String?
    /** Call form of authToken for callers written against the getter. */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("authTokenCall")
    fun getAuthToken(): String? = authToken
}
