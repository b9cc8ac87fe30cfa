/*
 * Sends each uncaught exception on a thread to the crash logger.
 */
package ru.ok.tracer.crash.report

class TracerCrashUncaughtExceptionHandler(private val logger: CrashLoggerInternal) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        logger.log(throwable)
    }
}
