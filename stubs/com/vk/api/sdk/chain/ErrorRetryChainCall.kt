// Stand-in for the VK API SDK's com.vk.api.sdk.chain.ErrorRetryChainCall (the maker's own SDK): link that repeats a call after a network error.
package com.vk.api.sdk.chain

import com.vk.api.sdk.VKApiManager
import java.io.IOException

/** Repeats the call after an IOException, at most [retryCount] times, then throws the last one. */
class ErrorRetryChainCall<T>(
    vkApiManager: VKApiManager,
    retryCount: Int,
    private val chainCall: ChainCall<T>
) : RetryChainCall<T>(vkApiManager, retryCount) {

    override fun call(args: ChainArgs): T {
        var attempt = 0
        while (true) {
            try {
                return chainCall.call(args)
            } catch (e: IOException) {
                if (attempt >= retryLimit) throw e
                attempt++
                logWarning("network error, repeating the call ($attempt of $retryLimit)", e)
            }
        }
    }
}
