package ru.pelraro.background.worker

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs small jobs off the calling thread, one at a time, then reports success or the error.
 */
class AsyncWorker(
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
) {

    fun runAsync(task: () -> Unit, onError: (Throwable) -> Unit, onSuccess: () -> Unit) {
        executor.execute {
            val result = runCatching(task)
            result.exceptionOrNull()?.let(onError) ?: onSuccess()
        }
    }

    fun release() {
        executor.shutdown()
    }
}
