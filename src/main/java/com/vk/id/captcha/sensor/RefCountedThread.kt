/*
 * Shares one HandlerThread among its users. acquire starts the thread on first use and counts each
 * caller. release quits and clears it when the count reaches zero, so a later acquire starts a
 * fresh thread.
 */
package com.vk.id.captcha.sensor

import android.os.HandlerThread
import java.util.concurrent.atomic.AtomicInteger

/**
 * Lazily started [HandlerThread] counting its users; it is quit when the count drops to zero.
 */
internal class RefCountedThread(private val name: String) {

    @Volatile
    private var thread: HandlerThread? = null
    private var refCount = AtomicInteger()

    fun acquire(): HandlerThread {
        // The fast path only increments when a thread already exists; otherwise the lock makes
        // sure a single thread is created.
        return thread?.also { refCount.incrementAndGet() }
            ?: synchronized(this) {
                (
                    thread
                        ?: HandlerThread(name)
                            .also(HandlerThread::start)
                            .also { thread = it }
                    )
                    .also { refCount.incrementAndGet() }
            }
    }

    fun release() {
        thread?.let {
            synchronized(this) {
                // Releases pair with acquires: after two acquires, the second release quits the
                // thread.
                if (refCount.decrementAndGet() == 0) {
                    thread?.quit()
                    thread = null
                }
            }
        } ?: run {
            refCount.decrementAndGet()
        }
    }
}
