/*
 * Passes request bodies from a producer thread to a waiting thread, keyed by request id, under one
 * ReentrantLock. A request must be registered first so that it has a Condition. asyncPutBody
 * stores the body and content type and wakes that condition. awaitPopBody blocks until the body
 * appears or its attempts run out. Both maps keep their entries until unregisterAsyncRequest
 * removes them and wakes any waiter.
 */
package com.vk.superapp.browser.internal.utils.proxy

import com.vk.superapp.bridges.js.proxy.JsProxyDataHolder
import com.vk.superapp.core.utils.WebLogger
import java.util.HashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class WebAjaxBodyHolder : JsProxyDataHolder {
    private val conditions = HashMap<String, Condition>()
    private val bodies = HashMap<String, Pair<String, String>>()
    private val lock = ReentrantLock()
    override var deviceInfo: String = ""

    override fun asyncPutBody(
        requestId: String,
        body: String,
        contentType: String
    ) {
        lock.withLock {
            bodies[requestId] = (body to contentType)
            conditions[requestId]?.signal()
        }
    }

    override fun awaitPopBody(requestId: String): Pair<String, String>? {
        lock.withLock {
            // An id that was never registered, or was already unregistered, has no condition, so
            // the call returns null at once without waiting.
            val condition = conditions[requestId]
            val result = condition?.let {
                // Waits at most 10 times 300 ms for the body to arrive
                var attempt = 0
                try {
                    while (!bodies.containsKey(requestId)) {
                        if (attempt >= 10) {
                            WebLogger.e("Missed body for - $requestId")
                            break
                        }
                        // await releases the lock while waiting, so asyncPutBody can run. Each
                        // wakeup or timeout counts as one attempt, which caps the wait at about 3
                        // seconds.
                        condition.await(300, TimeUnit.MILLISECONDS)
                        attempt++
                    }
                    bodies[requestId]
                } finally {
                    // Passes the wakeup on to any other thread waiting on the same id.
                    condition.signal()
                }
            }
            return result
        }
    }

    override fun registerAsyncRequest(requestId: String) {
        lock.withLock {
            conditions[requestId] = lock.newCondition()
        }
    }

    override fun unregisterAsyncRequest(requestId: String) {
        lock.withLock {
            bodies.remove(requestId)
            conditions.remove(requestId)?.signal()
        }
    }

    override fun updateInfo(info: String) {
        deviceInfo = info
    }

    companion object
}
