/*
 * Provides three executors (main, one state thread and one util thread) and doOn helpers that run
 * an action inline when the caller is already on the target thread type, and otherwise queue it
 * there. Because state and util each have a single thread, actions posted to the same one run in
 * submission order.
 */
package com.vk.mvi.core.internal.executors

import java.util.concurrent.Executor
import java.util.concurrent.Executors

internal object MviExecutors {

    val mainExecutor: Executor = MainExecutor

    val stateExecutor: Executor = Executors.newSingleThreadExecutor(::newStateThread)

    val utilExecutor: Executor = Executors.newSingleThreadExecutor(::newUtilThread)

    private fun newStateThread(runnable: Runnable): Thread {
        return MviThread.state(runnable)
    }

    private fun runStateAction(action: () -> Unit) {
        action()
    }

    private fun runMainAction(action: () -> Unit) {
        action()
    }

    private fun newUtilThread(runnable: Runnable): Thread {
        return MviThread.util(runnable)
    }

    private fun runUtilAction(action: () -> Unit) {
        action()
    }

    fun doOnMain(action: () -> Unit) {
        // Running inline skips a queue hop, so a nested call made on the target thread completes
        // before this method returns.
        if (ThreadType.isMain()) {
            action()
            return
        }
        mainExecutor.execute { runMainAction(action) }
    }

    fun doOnState(action: () -> Unit) {
        if (ThreadType.isState()) {
            action()
            return
        }
        stateExecutor.execute { runStateAction(action) }
    }

    fun doOnUtil(action: () -> Unit) {
        if (ThreadType.isUtil()) {
            action()
            return
        }
        utilExecutor.execute { runUtilAction(action) }
    }
}
