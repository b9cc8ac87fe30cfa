// Stand-in for the VK API SDK's com.vk.api.sdk.utils.tmr.TooManyRequestLimitBackoff (the maker's own SDK): waits before a call that would exceed a request rate.
package com.vk.api.sdk.utils.tmr

interface TooManyRequestLimitBackoff {
    fun waitBeforeCall(allowedRequestsInWindow: Int, requestsTimeWindow: Long)
}
