/*
 * Holds a mutable auth token; @Volatile makes each write visible to other threads.
 */
package com.selmetec.youla.features.network.providers

import com.selmetec.youla.data.network.providers.AuthTokenProvider

internal class AuthTokenProviderImpl : AuthTokenProvider {
    @Volatile
    override var authToken: String? = null
}
