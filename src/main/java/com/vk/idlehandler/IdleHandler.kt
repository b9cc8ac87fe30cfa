/*
 * Runs main-looper tasks when the queue is idle and every registered IdleProvider reports idle,
 * with a deadline. Each post schedules two handler messages that use the task as their token. The
 * first moves the task into the deque after the delay. The second runs the task directly once the
 * window has elapsed, if it is still queued. Each idle pass runs at most one task.
 */
package com.vk.idlehandler

import android.os.Handler
import android.os.Looper
import android.os.MessageQueue
import android.os.SystemClock
import java.util.ArrayList
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.LinkedBlockingDeque

class IdleHandler @JvmOverloads constructor(
    private var executionWindow: Long = DEFAULT_EXECUTION_WINDOW,
) : MessageQueue.IdleHandler {
    private var registered = false
    private val handler = Handler(Looper.getMainLooper())
    /**
     * A deque is used so that atFront tasks can be placed ahead of ordinary ones.
     */
    private val pendingTasks = LinkedBlockingDeque<Runnable>()

    private fun runAndRemove(task: Runnable) {
        // This step runs only when neither queueIdle nor cancel has already taken the task, so the
        // task never runs twice.
        if (pendingTasks.contains(task)) {
            task.run()
            cancel(task)
        }
    }

    private fun enqueue(atFront: Boolean, task: Runnable) {
        if (!registered) {
            registered = true
            // The call runs from a message on the main looper, so myQueue here refers to the main
            // thread's queue.
            Looper.myQueue().addIdleHandler(this@IdleHandler)
        }

        if (atFront) {
            pendingTasks.offerFirst(task)
        } else {
            pendingTasks.offer(task)
        }
    }

    fun cancel(task: Runnable) {
        pendingTasks.remove(task)
        handler.removeCallbacksAndMessages(task)
    }

    fun cancelAll(): List<Runnable> = ArrayList(pendingTasks)
        .also { pendingTasks.clear() }
        .also { handler.removeCallbacksAndMessages(null) }

    @JvmOverloads
    fun post(task: Runnable, delay: Long = 0) {
        post(task, delay = delay, window = executionWindow)
    }

    // Queues the task for idle execution after the delay; if it is still pending
    // once the window has elapsed, it is run directly.
    internal fun post(
        task: Runnable,
        delay: Long = 0,
        window: Long,
        atFront: Boolean = false,
    ) {
        // For example, with uptime 1000, delay 100 and window 400, the task enters the deque at
        // 1100 and is forced to run at 1500.
        val uptimeMillis = SystemClock.uptimeMillis() + delay
        handler.postAtTime({ enqueue(atFront, task) }, task, uptimeMillis)
        handler.postAtTime({ runAndRemove(task) }, task, uptimeMillis + window)
    }

    override fun queueIdle(): Boolean {
        val isIdle = idleProviders.all { it.isIdle() }
        if (!pendingTasks.isEmpty() && isIdle) {
            pendingTasks.poll()
                ?.also {
                    // Removes the pending deadline message, so the task does not run a second
                    // time.
                    handler.removeCallbacksAndMessages(it)
                }
                ?.run()
        }
        // Returning false unregisters this handler from the queue, and resetting the flag lets the
        // next enqueue register it again.
        registered = !pendingTasks.isEmpty()
        return registered
    }

    companion object {
        /**
         * The providers are held weakly and shared by all IdleHandler instances.
         */
        private val idleProviders =
            Collections.newSetFromMap(
                Collections.synchronizedMap(WeakHashMap<IdleProvider, Boolean>())
            )
        const val DEFAULT_EXECUTION_WINDOW = 400L

        fun register(provider: IdleProvider) = idleProviders.add(provider)

        fun unregister(provider: IdleProvider) = idleProviders.remove(provider)
    }
}
