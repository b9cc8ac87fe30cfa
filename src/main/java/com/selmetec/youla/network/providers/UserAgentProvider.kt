package com.selmetec.youla.network.providers

/**
 * Provide user agent
 */
interface UserAgentProvider {
    /**
     * Read-only and non-null; implementations decide the format.
     */
    val userAgent: String
}
