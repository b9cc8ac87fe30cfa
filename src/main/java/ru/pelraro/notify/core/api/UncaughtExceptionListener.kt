package ru.pelraro.notify.core.api

/**
 * Hears about errors the library caught on its own threads.
 */
fun interface UncaughtExceptionListener {
    fun uncaughtException(thread: Thread?, error: Throwable)
}
