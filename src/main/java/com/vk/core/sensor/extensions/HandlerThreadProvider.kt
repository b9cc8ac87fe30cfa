/*
 * Shares one started HandlerThread among callers by reference counting: each provide() increments
 * the count and starts the thread on first use, and each matching release() decrements it,
 * quitting and clearing the thread at zero.
 */
package com.vk.core.sensor.extensions

import android.os.HandlerThread
import java.util.concurrent.atomic.AtomicInteger

internal class HandlerThreadProvider(
    val name: String
) {

    @Volatile
    private var thread: HandlerThread? = null

    private val refCount = AtomicInteger()

    fun provide(): HandlerThread {
        // Unlocked fast path on the volatile field; the synchronized block re-checks so that
        // concurrent first callers start only one thread.
        var result = thread
        if (result != null) {
            refCount.incrementAndGet()
            return result
        }

        synchronized(this) {
            result = thread
            if (result == null) {
                result = HandlerThread(name).apply {
                    start()
                }

                thread = result
                refCount.incrementAndGet()
            } else {
                refCount.incrementAndGet()
            }

            return result!!
        }
    }

    fun release() {
        if (thread == null) {
            refCount.decrementAndGet()
        } else {
            synchronized(this) {
                if (refCount.decrementAndGet() == 0) {
                    thread?.quit()
                    thread = null
                }
            }
        }
    }
}
