/*
 * Declares ways to run, post or delay commands on the UI thread, each taking either a Runnable or
 * a Kotlin function.
 */
package ru.am.kutils.service

/**
 * Public definition for UIExecutor
 */
interface UIExecutorDelegate {
    fun runOnUi(command: Runnable)

    fun postOnUi(command: Runnable)

    fun delayOnUi(afterMs: Long, command: Runnable)

    fun runOnUi(command: () -> Unit)

    fun postOnUi(command: () -> Unit)

    fun delayOnUi(afterMs: Long, command: () -> Unit)
}
