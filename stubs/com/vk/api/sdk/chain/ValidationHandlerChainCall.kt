// Stand-in for the VK API SDK's com.vk.api.sdk.chain.ValidationHandlerChainCall (the maker's own SDK): link that would ask the user for a captcha or confirmation; the stand-in passes errors on.
package com.vk.api.sdk.chain

import com.vk.api.sdk.VKApiManager

class ValidationHandlerChainCall<T>(
    manager: VKApiManager,
    retryCount: Int,
    private val chain: ChainCall<T>
) : RetryChainCall<T>(manager, retryCount) {
    override fun call(args: ChainArgs): T = chain.call(args)
}
