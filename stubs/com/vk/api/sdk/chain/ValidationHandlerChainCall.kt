// Stand-in for the VK API SDK's com.vk.api.sdk.chain.ValidationHandlerChainCall (the maker's own SDK): link that would ask the user for a captcha or confirmation; the stand-in passes errors on.
package com.vk.api.sdk.chain

import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.utils.VKValidationLocker

class ValidationHandlerChainCall<T>(
    vkApiManager: VKApiManager,
    retryCount: Int,
    private val chainCall: ChainCall<T>,
    private val validationLock: VKValidationLocker? = null
) : RetryChainCall<T>(vkApiManager, retryCount) {
    override fun call(args: ChainArgs): T = chainCall.call(args)
}
