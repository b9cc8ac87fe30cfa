/*
 * Runs an HttpUrlPostCall through a chain assembled inside out: optional network error retry,
 * optional validation handling with the backend retry count, optional access token refresh, and an
 * outermost InternalErrorChainCall with exponential backoff. executeWithExceptionAdjust then
 * executes that chain. The JvmName makes Java callers reach execute through ExternalApiManagerKt.
 */
@file:JvmName("ExternalApiManagerKt")

package com.vk.api.external

import com.vk.api.external.call.HttpUrlPostCall
import com.vk.api.external.chain.AccessTokenRefreshChainCall
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.chain.ChainCall
import com.vk.api.sdk.chain.ErrorRetryChainCall
import com.vk.api.sdk.chain.InternalErrorChainCall
import com.vk.api.sdk.chain.ValidationHandlerChainCall
import com.vk.api.sdk.exceptions.VKApiException
import com.vk.api.sdk.utils.TokenExponentialBackoff
import com.vk.api.sdk.utils.backoff.storage.BackoffMemStore
import java.io.IOException

@Throws(VKApiException::class, IOException::class, InterruptedException::class)
fun <T> VKApiManager.execute(
    call: HttpUrlPostCall,
    chainCall: ChainCall<out T>,
    withAccessTokenRefreshChainCall: Boolean = true
): T {

    var currentChainCall: ChainCall<out T> = chainCall
    // A zero retry count leaves that layer out; each later layer wraps whatever currentChainCall
    // holds at that point.
    if (call.retryCountOnNetworkError != 0) {
        currentChainCall = ErrorRetryChainCall(
            vkApiManager = this,
            retryCount = call.retryCountOnNetworkError,
            chainCall = chainCall
        )
    }
    if (call.retryCountOnBackendError != 0) {
        currentChainCall = ValidationHandlerChainCall(
            vkApiManager = this,
            retryCount = call.retryCountOnBackendError,
            chainCall = currentChainCall,
            validationLock = validationLock
        )
    }
    // The refresh layer gets at least one retry even when backend retries are off: a count of 0
    // becomes 1, and 3 stays 3.
    if (withAccessTokenRefreshChainCall) {
        currentChainCall = AccessTokenRefreshChainCall<T>(
            vkApiManager = this,
            chainCall = currentChainCall,
            retryCount = call.retryCountOnBackendError.coerceAtLeast(1)
        )
    }

    // A new BackoffMemStore is made on every execute, so backoff state is not carried from one
    // call to the next; the delay bounds come from the manager config.
    val internalErrorChainCall: ChainCall<T> = InternalErrorChainCall(
        vkApiManager = this,
        url = call.url,
        backoff = TokenExponentialBackoff(
            store = BackoffMemStore(),
            minimalBoundBackoffDelayMs = this.config.minRateLimitBackoffTimeoutMs,
            maximalBoundBackoffDelayMs = this.config.maxRateLimitBackoffTimeoutMs,
            leftBoundWhenGivenRetryAfter = this.config.leftBoundLimitBackoffTimeoutMs
        ),
        chainCall = currentChainCall
    )

    return executeWithExceptionAdjust(internalErrorChainCall)
}
