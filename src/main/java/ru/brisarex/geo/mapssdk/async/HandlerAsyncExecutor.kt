package ru.brisarex.geo.mapssdk.async

import android.os.Handler
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future

/**
 * Runs heavy work on [executor] and delivers results through [callbackHandler]; [cancel] stops
 * delivery of everything still running.
 */
internal class HandlerAsyncExecutor(
    private val callbackHandler: Handler,
    private val executor: ExecutorService,
) : AsyncExecutor {

    private val tasks = mutableListOf<Pair<AsyncTask<*>, Future<*>>>()

    override fun <T> executeAsync(
        blockingOperation: () -> T,
        onSuccess: (T) -> Unit,
        onException: (Exception) -> Unit
    ) {
        val task = AsyncTask(blockingOperation, onSuccess, onException, callbackHandler)
        synchronized(tasks) {
            tasks.removeAll(FinishedFutureFilter)
            tasks.add(task to executor.submit(task))
        }
    }

    override fun cancel() {
        synchronized(tasks) {
            tasks.forEach { (task, future) ->
                task.cancel()
                future.cancel(true)
            }
            tasks.clear()
        }
    }

    // Matches entries whose future has completed or was cancelled
    object FinishedFutureFilter : (Pair<AsyncTask<*>, Future<*>>) -> Boolean {
        /**
         * Being a function type, it can be passed directly wherever a predicate on these pairs is
         * expected.
         */
        override fun invoke(pair: Pair<AsyncTask<*>, Future<*>>): Boolean = pair.second.run { isDone || isCancelled }
    }
}
