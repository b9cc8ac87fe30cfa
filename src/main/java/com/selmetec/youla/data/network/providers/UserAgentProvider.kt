/*
 * Supplies a non-null user agent string to its callers.
 */
package com.selmetec.youla.data.network.providers

interface UserAgentProvider {

    val userAgent: String
}
