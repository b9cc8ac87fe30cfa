// Stand-in for the VK API SDK's com.vk.api.sdk.chain.RetryChainCall (the maker's own SDK): base of links that repeat a call.
package com.vk.api.sdk.chain

import com.vk.api.sdk.VKApiManager

abstract class RetryChainCall<out T>(manager: VKApiManager, val retryLimit: Int) : ChainCall<T>(manager)
