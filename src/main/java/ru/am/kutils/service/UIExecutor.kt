/*
 * Runs commands on the main thread only while the observed lifecycle is resumed. A command sent
 * from the main thread while resumed runs at once. Any other command goes into a queue, which a
 * handler on the main looper drains if the executor is still ready. Resume drains the queue too,
 * and pause leaves queued commands waiting for the next resume.
 */
package ru.am.kutils.service

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.util.concurrent.BlockingQueue
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import ru.am.kutils.consume

/**
 * Помощник для безопасного запуска в UIThread'e
 * позволяет выполнять код только на вьюшке включенного (resumed) фрагмента
 */
class UIExecutor : Executor, UIExecutorDelegate, LifecycleObserver {

    companion object {
        @Suppress("DEPRECATION")
        fun isUiThread(): Boolean = Thread.currentThread() === Looper.getMainLooper().thread
    }

    @Volatile
    private var ready = false

    private val commands: BlockingQueue<() -> Unit> = LinkedBlockingQueue()

    private val handler = Handler(Looper.getMainLooper())
    private val checkAndRun: Runnable = Runnable {
        // If the lifecycle is paused when this post fires, commands stay queued until ready() runs
        // on resume.
        if (!ready) return@Runnable
        runCommands()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun ready() {
        if (!isUiThread()) error("Not main thread")
        ready = true
        runCommands()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pause() {
        if (!isUiThread()) error("Not main thread")
        ready = false
    }

    override fun execute(command: Runnable) = runOnUi(command)

    override fun runOnUi(command: Runnable) {
        runOnUi(command::run)
    }

    override fun postOnUi(command: Runnable) {
        postOnUi(command::run)
    }

    override fun delayOnUi(afterMs: Long, command: Runnable) {
        delayOnUi(afterMs, command::run)
    }

    override fun runOnUi(command: () -> Unit) {
        // From a background thread, or while paused, the command is queued, so it never runs on
        // the calling thread.
        if (isUiThread() && ready) {
            command()
            return
        }

        postOnUi(command)
    }

    override fun postOnUi(command: () -> Unit) {
        commands.add(command)
        handler.postDelayed(checkAndRun, 1)
    }

    override fun delayOnUi(afterMs: Long, command: () -> Unit) {
        // The ready check happens when the delay ends, not when this call is made.
        handler.postDelayed({
            runOnUi(command)
        }, afterMs)
    }

    private fun runCommands() {
        commands.consume { it() }
    }
}
