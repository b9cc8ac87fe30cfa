package com.ixrevan.sns.core.data.listener

/**
 * Gives a new access token when the current one has expired.
 */
interface TokenExpirationHandler {
    fun onTokenExpired(): String?
}
