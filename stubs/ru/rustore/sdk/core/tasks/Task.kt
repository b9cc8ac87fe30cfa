// Stand-in for the RuStore SDK core (ru.rustore.sdk.core): an asynchronous result (complete once, with a value or an error).
package ru.rustore.sdk.core.tasks

import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor

/**
 * A value that comes later. Listeners added after completion are called at once.
 */
class Task<T> private constructor() {

    fun interface OnCompletionListener {
        /** Called with null on success, with the error otherwise. */
        fun onComplete(cause: Throwable?)
    }

    fun interface OnSuccessListener<T> {
        fun onSuccess(result: T)
    }

    fun interface OnFailureListener {
        fun onFailure(throwable: Throwable)
    }

    /**
     * What the work behind a task uses to complete it.
     */
    inner class ResultProvider {
        fun setTaskSuccessResult(result: T) = complete(result, null)
        fun setTaskErrorResult(throwable: Throwable) = complete(null, throwable)
    }

    private val lock = Any()
    private val latch = CountDownLatch(1)
    private val listeners = mutableListOf<Pair<Executor?, OnCompletionListener>>()
    private var done = false
    private var result: T? = null
    private var error: Throwable? = null

    private fun complete(value: T?, throwable: Throwable?) {
        val toCall = synchronized(lock) {
            if (done) return
            done = true
            result = value
            error = throwable
            listeners.toList().also { listeners.clear() }
        }
        latch.countDown()
        toCall.forEach { (executor, listener) -> notify(executor, listener) }
    }

    private fun notify(executor: Executor?, listener: OnCompletionListener) {
        val cause = synchronized(lock) { error }
        if (executor == null) listener.onComplete(cause) else executor.execute { listener.onComplete(cause) }
    }

    fun addOnCompletionListener(listener: OnCompletionListener): Task<T> = addOnCompletionListener(null, listener)

    fun addOnCompletionListener(executor: Executor?, listener: OnCompletionListener): Task<T> {
        val now = synchronized(lock) {
            if (!done) listeners.add(executor to listener)
            done
        }
        if (now) notify(executor, listener)
        return this
    }

    @Suppress("UNCHECKED_CAST")
    fun addOnSuccessListener(listener: OnSuccessListener<T>): Task<T> = addOnCompletionListener { cause ->
        if (cause == null) listener.onSuccess(synchronized(lock) { result } as T)
    }

    fun addOnFailureListener(listener: OnFailureListener): Task<T> = addOnCompletionListener { cause ->
        if (cause != null) listener.onFailure(cause)
    }

    fun cancel() = complete(null, TaskCancellationException())

    /**
     * Blocks until the task completes; returns its value or throws its error.
     */
    @Suppress("UNCHECKED_CAST")
    fun await(): T {
        latch.await()
        synchronized(lock) {
            error?.let { throw it }
            return result as T
        }
    }

    companion object {
        fun <T> create(work: Task<T>.ResultProvider.() -> Unit): Task<T> {
            val task = Task<T>()
            try {
                task.ResultProvider().work()
            } catch (e: Exception) {
                task.complete(null, e)
            }
            return task
        }

        fun <T> forResult(result: T): Task<T> = create { setTaskSuccessResult(result) }

        fun <T> forError(throwable: Throwable): Task<T> = create { setTaskErrorResult(throwable) }
    }
}
