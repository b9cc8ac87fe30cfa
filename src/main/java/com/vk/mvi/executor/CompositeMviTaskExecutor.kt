/*
 * Combines attached child executors into one executor that passes each task to a user-supplied
 * selector block. The selector picks a child through the scope's execute or executeWith. The
 * child's canExecute, overrideStrategy and manager decide whether an execution is created and
 * stored. The composite accepts every task, returns no execution of its own, and fans init and
 * clear out to the children in list order.
 */
package com.vk.mvi.executor

import com.vk.mvi.MviEvent
import com.vk.mvi.MviPatch
import com.vk.mvi.MviState
import com.vk.mvi.MviTask
import com.vk.mvi.MviTaskId

public class CompositeMviTaskExecutor<
        State : MviState,
        TaskId : MviTaskId,
        Task : MviTask<TaskId>,
        Patch : MviPatch,
        Event : MviEvent>(
        private val executors: List<AttachedMviTaskExecutor<State, TaskId, out Task, Task, out MviTaskExecution, Patch, Event>>,
        private val execute: (MviExecutorSelectorScope, Task) -> MviExecutorSelectorScope.SelectionResult<TaskId, Task>,
        override val gateway: MviTaskExecutorStoreGateway<State, TaskId, Task, Patch, Event>,
) : MviTaskExecutor<State,
        TaskId,
        Task,
        Task,
        MviTaskExecution,
        Patch,
        Event> {

    /**
     * Lazy, so child managers are gathered on first use rather than during construction.
     */
    override val manager: MviTaskManager<TaskId, Task, MviTaskExecution> by lazy {
        createManager(this)
    }

    private fun createManager(executor: CompositeMviTaskExecutor<*, TaskId, Task, *, *>): MviTaskManager<TaskId, Task, MviTaskExecution> {
        val managers = executors.map { it.executor.manager }
        return MviCompositeTaskManager(executor, managers)
    }

    private val selectorScope = SelectorScope()

    override fun init() {
        executors.forEach { it.executor.init() }
    }

    override fun clear() {
        executors.forEach { it.executor.clear() }
    }

    override fun execute(task: Task): MviTaskExecution? {
        // The selector's result is discarded. Executions live in the children's managers, so the
        // composite has none to return.
        execute.invoke(selectorScope, task)
        return null
    }

    override fun canExecute(task: Task): Boolean {
        // Every task is accepted here; each child's own canExecute is checked inside the scope.
        return true
    }

    private inner class SelectorScope : MviExecutorSelectorScope {

        override fun <TaskId : MviTaskId,
                Task : MviTask<TaskId>,
                SubTask : Task,
                TaskExecution : MviTaskExecution> SubTask.executeWith(
                executor: AttachedMviTaskExecutor<*, TaskId, SubTask, *, TaskExecution, *, *>
        ): MviExecutorSelectorScope.SelectionResult<TaskId, Task> {
            // Same path as the execute extension, with receiver and argument swapped.
            return executor.execute(this)
        }

        @Suppress("UNCHECKED_CAST")
        override fun <TaskId : MviTaskId, Task : MviTask<TaskId>, SubTask : Task, TaskExecution : MviTaskExecution> AttachedMviTaskExecutor<*, TaskId, SubTask, *, TaskExecution, *, *>.execute(
                task: SubTask
        ): MviExecutorSelectorScope.SelectionResult<TaskId, Task> {
            val attached = this
            // Identity check: a different wrapper around the same inner executor still fails with
            // IllegalArgumentException.
            require(executors.any { it === attached }) {
                "You have forgotten to attach the executor in the composite actor"
            }
            // When the child refuses the task, the same default result is still returned, so the
            // selector cannot tell the two cases apart.
            if (attached.executor.canExecute(task)) {
                val scope = attached.executor.manager.strategyScope
                val execution = with(attached.executor.overrideStrategy(task)) { scope.handle(task) }
                // A null execution is not stored. A non-null one goes into the child's manager
                // under the task id. The cast is needed because star projections hide the
                // manager's task type.
                if (execution != null) {
                    (attached.executor.manager as MviTaskManager<TaskId, SubTask, MviTaskExecution>).put(task.id, execution)
                }
            }
            return defaultResult()
        }

    }

    private companion object {

        data object ResultObject : MviExecutorSelectorScope.SelectionResult<MviTaskId, MviTask<MviTaskId>>

        @Suppress("UNCHECKED_CAST")
        fun <TaskId : MviTaskId, Task : MviTask<TaskId>> defaultResult(): MviExecutorSelectorScope.SelectionResult<TaskId, Task> {
            return ResultObject as MviExecutorSelectorScope.SelectionResult<TaskId, Task>
        }

    }

}
