/*
 * Drives a task executor from the store's lifecycle. Init is forwarded, clear cancels what the
 * executor's manager holds before clearing the executor, and start runs a task through the
 * executor's strategy and records the resulting execution.
 */
package com.vk.mvi.executor

import com.vk.mvi.Clearable
import com.vk.mvi.KittenMviInternalApi
import com.vk.mvi.KittenMviStoreThread
import com.vk.mvi.MviEvent
import com.vk.mvi.MviPatch
import com.vk.mvi.MviState
import com.vk.mvi.MviTask
import com.vk.mvi.MviTaskId

/**
 * Task executor attachment which handles along store's lifecycle callbacks.
 */
class MviInternalTaskExecutor<
        State : MviState,
        TaskId : MviTaskId,
        InTask : MviTask<TaskId>,
        OutTask : MviTask<TaskId>,
        TaskExecution : MviTaskExecution,
        Patch : MviPatch,
        Event : MviEvent>(
    private val executor: MviTaskExecutor<State, TaskId, InTask, OutTask, TaskExecution, Patch, Event>
) : Clearable {

    @KittenMviStoreThread
    fun init() {
        executor.init()
    }

    @KittenMviStoreThread
    override fun clear() {
        // Cancellation runs before executor.clear(), so tracked executions are cancelled while the
        // executor is still uncleared.
        executor.manager.cancelAll()
        executor.clear()
    }

    @KittenMviInternalApi
    @KittenMviStoreThread
    fun start(task: InTask): MviTaskExecution? {
        // A task the executor refuses yields null and never reaches the manager.
        if (!executor.canExecute(task = task)) {
            return null
        }

        val result = with(executor.manager) {
            // The strategy returned by overrideStrategy handles the task inside the manager's
            // strategy scope, where it can use that scope's queue and execute operations.
            with(executor.overrideStrategy(task)) { strategyScope.handle(task) }
        }
        // Only a non-null execution is stored under the task id. Otherwise nothing is recorded and
        // null is returned.
        if (result != null) {
            executor.manager.put(id = task.id, execution = result)
        }

        return result
    }

    val manager: MviTaskManager<TaskId, InTask, TaskExecution> get() = executor.manager

}
