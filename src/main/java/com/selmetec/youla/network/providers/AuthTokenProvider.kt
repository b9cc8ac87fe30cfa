package com.selmetec.youla.network.providers

/**
 * Provide auth token and allows to change it.
 */
interface AuthTokenProvider {
    /**
     * Non-null and writable, so a missing token must still be some string value.
     */
    var authToken: String
}
