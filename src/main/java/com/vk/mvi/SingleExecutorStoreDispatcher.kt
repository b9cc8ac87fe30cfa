/*
 * Runs store work for every instance on one lazily created, shared single-thread executor whose
 * worker is an MviThread. launch either runs an action inline or submits it and returns a
 * cancellable handle. Events and states are built over a per-instance scope, and clear cancels
 * that instance's scopes without shutting down the shared executor.
 */
package com.vk.mvi

import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel

@KittenMviExperimentalApi
class SingleExecutorStoreDispatcher(
    private val immediate: Boolean = true // dispatch immediately if called from Executor's thread and executor is single threaded
) : MviStoreDispatcher {

    companion object {

        /**
         * All [SingleExecutorStoreDispatcher] will share the same [ExecutorService]
         */
        private val sharedExecutor: ExecutorService by lazy { createExecutorService() }

        private fun createExecutorService(): ExecutorService {
            return Executors.newSingleThreadExecutor { runnable -> MviThread.create(runnable) }
        }
    }

    private val executorDispatcher: CoroutineDispatcher by lazy { sharedExecutor.asCoroutineDispatcher() }
    private val dispatcherScope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + executorDispatcher) }
    /**
     * Events and states from this instance share this scope, so clear stops their coroutines
     * together.
     */
    private val sharedScope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + storeScopeContext) }

    override fun clear() {
        dispatcherScope.cancel()
        sharedScope.cancel()
    }

    override fun <Event : MviEvent> events(): MviEvents<Event> {
        return SharedFlowMviEvents(sharedScope)
    }

    @Suppress("UNCHECKED_CAST")
    override fun launch(action: () -> Unit): Clearable {
        // Inline execution on an MviThread has nothing queued to cancel, so it returns the empty
        // Clearable.
        if (immediate && Thread.currentThread() is MviThread) {
            action()
            return Clearable.empty
        }
        // The cast lets ClearableFuture hold the Callable's Future of Unit as a Future of Any?.
        return ClearableFuture(sharedExecutor.submit(Callable { action() }) as Future<Any?>)
    }

    override fun <State : MviState> states(initial: State): MviStates<State> {
        return StateFlowMviStates(initial, sharedScope)
    }

    class ClearableFuture(
        private val future: Future<Any?>
    ) : Clearable, Future<Any?> by future {

        override fun clear() {
            // Passing false cancels a task that has not started yet, but an action that is already
            // running is not interrupted.
            cancel(false)
        }
    }

}
