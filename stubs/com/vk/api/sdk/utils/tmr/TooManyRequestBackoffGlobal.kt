// Stand-in for the VK API SDK's com.vk.api.sdk.utils.tmr.TooManyRequestBackoffGlobal (the maker's own SDK): one process-wide sliding window of API calls.
package com.vk.api.sdk.utils.tmr

import android.os.SystemClock
import java.util.ArrayDeque

object TooManyRequestBackoffGlobal : TooManyRequestLimitBackoff {

    private val calls = ArrayDeque<Long>()

    override fun waitBeforeCall(allowedRequestsInWindow: Int, requestsTimeWindow: Long) {
        while (true) {
            val waitMs = synchronized(calls) {
                val now = SystemClock.elapsedRealtime()
                while (calls.isNotEmpty() && now - calls.peekFirst() >= requestsTimeWindow) calls.pollFirst()
                if (calls.size < allowedRequestsInWindow) {
                    calls.addLast(now)
                    0L
                } else {
                    requestsTimeWindow - (now - calls.peekFirst())
                }
            }
            if (waitMs <= 0L) return
            Thread.sleep(waitMs)
        }
    }
}
