package com.vk.lifecycle

import android.os.Handler
import android.os.Looper
import androidx.annotation.GuardedBy
import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import java.util.concurrent.CountDownLatch
import java.util.concurrent.locks.ReadWriteLock
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock

/**
 * Completion flag, pending listeners and a one-shot latch. Once completed, the state stays
 * completed.
 */
object ColdStartController {
    @Volatile
    @GuardedBy("lock")
    private var completed = false

    /**
     * The main-thread Handler is created only on first notification. Kotlin's lazy is synchronized
     * by default.
     */
    private val dispatcherLazy = lazy(::createDispatcher)
    private val lock = ReentrantReadWriteLock()
    private val completionLatch = CountDownLatch(1)

    @GuardedBy("lock")
    private val listeners: MutableSet<Listener> = mutableSetOf()

    private inline fun <T> ReadWriteLock.write(action: () -> T): T = writeLock().withLock(action)

    private inline fun <T> ReadWriteLock.read(action: () -> T): T = readLock().withLock(action)

    private fun createDispatcher(): (Runnable) -> Unit {
        val handler = Handler(Looper.getMainLooper())
        return { runnable -> dispatchOnHandler(handler, runnable) }
    }

    private fun dispatchOnHandler(handler: Handler, runnable: Runnable) {
        // On the main thread, the listener runs synchronously inside markColdStartCompleted.
        // Otherwise it is posted, and the Handler keeps post order.
        if (Looper.myLooper() == handler.looper) {
            runnable.run()
        } else {
            handler.post(runnable)
        }
    }

    private fun notifyListeners(listeners: Set<Listener>) {
        val dispatcher by dispatcherLazy
        listeners.forEach {
            dispatcher.invoke(Runnable { it.onColdStartComplete() })
        }
    }

    /**
     * Schedules a [Listener.onColdStartComplete] invocation callback after cold start is complete.
     *
     * If cold start is already complete, it will call listener straight away.
     *
     * @param listener [Listener] callbacks of which will be triggered on a main thread,
     * or on the calling thread if cold start is already complete.
     */
    fun afterColdStart(listener: Listener) {
        // Checking and enqueueing under one write lock means a listener is either taken by
        // markColdStartCompleted or called here. It is never lost, and a listener already in the
        // set is stored once.
        val callBackImmediately = lock.write {
            if (completed) listener
            else {
                listeners += listener
                null
            }
        }

        // Called outside of the lock
        callBackImmediately?.onColdStartComplete()
    }

    /**
     * Makes current thread wait until cold start is completed.
     * If cold start was already marked as completed, it won't block current thread.
     */
    @WorkerThread
    @Throws(InterruptedException::class)
    fun awaitForCompletion() {
        // Returns at once after the latch has been counted down, and blocks indefinitely before
        // that.
        completionLatch.await()
    }

    /**
     * @return `true`, if cold start is already complete.
     *
     * `false` otherwise.
     */
    val isCompleted: Boolean
        get() = lock.read { completed }

    /**
     * Indicates to ColdStartController that cold start is completed. All [Listener]s, subscribed
     * via [afterColdStart] will be called on a main thread in the same order they were subscribed
     * in.
     *
     * This call is **idempotent**. Multiple calls won't mean that [isCompleted] will be re-evaluated.
     */
    fun markColdStartCompleted() {
        // Only the first call sees completed == false, so listeners are handed out exactly once.
        val listeners = lock.write {
            if (!completed) {
                completed = true
                completionLatch.countDown()
                // The write lock is reentrant, so this nested acquisition on the same thread does
                // not block.
                lock.write {
                    // mutableSetOf keeps insertion order, so the copy preserves subscription
                    // order.
                    val listenersCopy = listeners.toSet()
                    listeners.clear()

                    listenersCopy
                }
            } else {
                null
            }
        } ?: return

        // Dispatch happens after the lock is released, so listeners may call back into the
        // controller.
        notifyListeners(listeners)
    }

    @VisibleForTesting
    internal fun reset() {
        lock.write {
            completed = false
            listeners.clear()
        }
    }

    /**
     * Listener for cold start completion.
     */
    fun interface Listener {
        /**
         * This callback will be triggered on a main thread as a result of [markColdStartCompleted]
         * call.
         */
        fun onColdStartComplete()
    }
}
