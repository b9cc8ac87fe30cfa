/*
 * Carries the URL, timeout in milliseconds and retry count that AuthCommand hands to the auth
 * manager for execution.
 */
package com.vk.auth.api.call

class OAuthHttpUrlPostCall(
    val url: String,
    val timeoutMs: Long,
    val retryCountOnBackendError: Int
)
