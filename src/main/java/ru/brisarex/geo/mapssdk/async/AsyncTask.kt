package ru.brisarex.geo.mapssdk.async

import android.os.Handler

/**
 * One blocking operation of [HandlerAsyncExecutor]: runs off the main thread, then hands its result
 * or its exception to the callbacks on [callbackHandler]. Nothing is delivered once cancelled.
 */
internal class AsyncTask<T>(
    private val blockingOperation: () -> T,
    private val onSuccess: (T) -> Unit,
    private val onException: (Exception) -> Unit,
    private val callbackHandler: Handler,
) : Runnable {

    @Volatile
    private var cancelled = false

    override fun run() {
        try {
            val result = blockingOperation()
            callbackHandler.post { if (!cancelled) onSuccess(result) }
        } catch (e: Exception) {
            callbackHandler.post { if (!cancelled) onException(e) }
        }
    }

    fun cancel() {
        cancelled = true
    }
}
