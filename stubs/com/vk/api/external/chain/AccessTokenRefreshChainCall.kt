// Stand-in for the maker's API SDK link that refreshes an expired access token and repeats the call (com.vk.api.external.chain.AccessTokenRefreshChainCall):
// this build reaches no token server, so the call goes on unchanged.
package com.vk.api.external.chain

import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.chain.ChainArgs
import com.vk.api.sdk.chain.ChainCall
import com.vk.api.sdk.chain.RetryChainCall

class AccessTokenRefreshChainCall<T>(
    vkApiManager: VKApiManager,
    private val chainCall: ChainCall<out T>,
    retryCount: Int
) : RetryChainCall<T>(vkApiManager, retryCount) {
    override fun call(args: ChainArgs): T = chainCall.call(args)
}
