/*
 * Describes a GET request, plus the key under which WebAuthHttpUrlChainCall reads the access token
 * from the response.
 */
package com.vk.auth.api.call

class WebAuthHttpUrlGetCall(
    val url: String,
    val timeoutMs: Long = 0L,
    val retryCountOnBackendError: Int = 3,
    val accessTokenParameterName: String = "access_token"
)
