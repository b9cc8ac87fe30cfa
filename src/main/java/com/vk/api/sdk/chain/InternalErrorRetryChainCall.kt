/*
 * Wraps another chain call and retries it with exponential backoff. It retries while the call
 * fails with an internal server error or an illegal response, and rethrows any other execution
 * error at once.
 */
package com.vk.api.sdk.chain

import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.exceptions.VKApiException
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.api.sdk.exceptions.VKApiIllegalResponseException
import com.vk.api.sdk.utils.ExponentialBackoff

class InternalErrorRetryChainCall<out T>(manager: VKApiManager, retryLimit: Int, chain: ChainCall<T>) : RetryChainCall<T>(manager, retryLimit) {

    private val chain: ChainCall<T> = chain
    private val backoff = ExponentialBackoff(
            1000,
            60000,
            1.5f
    )

    override fun call(args: ChainArgs): T {
        var exception: VKApiException? = null
        // A negative retryLimit retries without bound; otherwise looping continues while the
        // backoff's error count is at most retryLimit.
        while (retryLimit < 0 || backoff.errorsCount <= retryLimit) {
            // Sleeping happens before the attempt, so the wait applies to the retry that follows a
            // recorded error.
            if (backoff.shouldWait()) {
                val delay = backoff.delayMs
                Thread.sleep(delay)
            }
            try {
                return chain.call(args)
            } catch (e: VKApiExecutionException) {
                if (e.isInternalServerError) {
                    logWarning("", e)
                    backoff.onError()
                    exception = e
                } else {
                    throw e
                }
            } catch (e: VKApiIllegalResponseException) {
                logWarning("", e)
                backoff.onError()
                exception = e
            }
        }
        // Throws the last recorded failure; the fallback message is used only if no attempt ran at
        // all.
        throw exception ?: VKApiException("api-call failed due to retry limits, but no exception has tracked")
    }

}
