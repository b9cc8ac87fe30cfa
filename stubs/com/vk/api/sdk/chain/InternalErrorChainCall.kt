// Stand-in for the VK API SDK's com.vk.api.sdk.chain.InternalErrorChainCall (the maker's own SDK): link that waits out a rate-limited URL before calling it.
package com.vk.api.sdk.chain

import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.api.sdk.utils.TokenExponentialBackoff

/** Waits while [url] is backed off, calls on, and backs the URL off after an internal server error. */
class InternalErrorChainCall<T>(
    vkApiManager: VKApiManager,
    private val url: String,
    private val backoff: TokenExponentialBackoff,
    private val chainCall: ChainCall<T>
) : ChainCall<T>(vkApiManager) {

    override fun call(args: ChainArgs): T {
        val waitMs = backoff.waitTimeMs(url)
        if (waitMs > 0) Thread.sleep(waitMs)
        try {
            val result = chainCall.call(args)
            backoff.reset(url)
            return result
        } catch (e: VKApiExecutionException) {
            if (e.isInternalServerError) backoff.onError(url)
            throw e
        }
    }
}
