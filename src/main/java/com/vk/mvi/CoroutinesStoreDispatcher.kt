/*
 * Runs store work on coroutines. Launched actions go to a store scope backed by a single-thread
 * pool, while event and state flows are tied to a separate event scope. Both scopes are created
 * lazily on first use. Each scope has a SupervisorJob, so one failing child does not cancel its
 * siblings. clear cancels both scopes.
 */
package com.vk.mvi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.newFixedThreadPoolContext

@KittenMviExperimentalApi
internal class CoroutinesStoreDispatcher :
    MviStoreDispatcher {
    private val storeScope by lazy {
        createStoreScope()
    }

    private val eventScope by lazy {
        createEventScope()
    }

    /**
     * Reading the lazy scopes here creates them if they were never used, and then cancels them at
     * once.
     */
    override fun clear() {
        storeScope.cancel()
        eventScope.cancel()
    }

    override fun <Event : MviEvent> events(): MviEvents<Event> {
        return SharedFlowMviEvents(scope = eventScope)
    }

    override fun launch(
        action: () -> Unit
    ): Clearable {
        // The returned ClearableJob cancels only this one job and leaves the store scope running.
        val job = storeScope.launch { action() }
        return ClearableJob(job = job)
    }

    override fun <State : MviState> states(
        initial: State
    ): MviStates<State> {
        return StateFlowMviStates(initial = initial, scope = eventScope)
    }

    companion object {
        /**
         * Lives in the companion, so every instance shares this one thread, and all stores run
         * their launched actions one after another on it.
         */
        private val threadPoolDispatcher by lazy {
            createThreadPool()
        }

        private val threadPool: ExecutorCoroutineDispatcher
            get() = threadPoolDispatcher

        @OptIn(ExperimentalCoroutinesApi::class)
        private fun createThreadPool(): ExecutorCoroutineDispatcher {
            return newFixedThreadPoolContext(nThreads = 1, name = "vk-mvi-store-thread")
        }

        private fun createStoreScope(): CoroutineScope {
            return CoroutineScope(SupervisorJob() + threadPool)
        }

        private fun createEventScope(): CoroutineScope {
            return CoroutineScope(SupervisorJob() + dispatcherContext)
        }
    }
}
