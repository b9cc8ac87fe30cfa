package com.selmetec.youla.data.network.providers

interface AuthTokenProvider {

    /**
     * Mutable, so callers can replace or clear the token; null is allowed.
     */
    var authToken: String?
}
