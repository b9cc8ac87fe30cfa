/*
 * Presents a list of task managers as one manager. Lookups, cancellation, queue queries and clears
 * are passed to the child managers in list order, while the composite keeps no queue or execution
 * record of its own. Execution requests made through its strategy scope go to the supplied
 * CompositeMviTaskExecutor, and every other scope operation reports an empty state.
 */
package com.vk.mvi.executor

import com.vk.mvi.MviTask
import com.vk.mvi.MviTaskId

/**
 * Composes multiple task managers of the same type, allowing to work with them as a single manager.
 *
 * @see CompositeMviTaskExecutor
 */
class MviCompositeTaskManager<TaskId : MviTaskId, Task : MviTask<TaskId>>(
    private val executor: CompositeMviTaskExecutor<*, TaskId, Task, *, *>,
    private val taskManagers: List<MviTaskManager<TaskId, out Task, *>>
) : MviTaskManager<TaskId, Task, MviTaskExecution>() {

    /**
     * A single scope instance is created per manager and returned on every read of strategyScope.
     */
    private val compositeStrategyScope = CompositeStrategyScope()
    override val strategyScope: StrategyScope<TaskId, Task, MviTaskExecution> get() = compositeStrategyScope

    /**
     * Executions are not recorded by the composite, so find and cancel see only what the child
     * managers hold.
     */
    override fun put(id: TaskId, execution: MviTaskExecution) {
        // Do nothing
    }

    /**
     * Stops at the first child that returns an execution, so if two children hold the same id,
     * only the earlier one in the list is cancelled. Null means no child had it.
     */
    override fun cancel(id: TaskId): MviTaskExecution? {
        taskManagers.forEach { taskManager ->
            val execution = taskManager.cancel(id)
            if (execution != null) {
                return execution
            }
        }
        return null
    }

    /**
     * The composite owns no queue, so polling returns null and offering does nothing.
     */
    override fun pollFirst(id: TaskId): Task? = null

    override fun offerFirst(task: Task) {
        // Do nothing
    }

    override fun pollLast(id: TaskId): Task? = null

    override fun offerLast(task: Task) {
        // Do nothing
    }

    override fun find(id: TaskId): MviTaskExecution? {
        taskManagers.forEach { taskManager ->
            val execution = taskManager.find(id)
            if (execution != null) {
                return execution
            }
        }
        return null
    }

    override fun finishByExecutionId(id: Long) {
        // Every task manager is notified
        taskManagers.forEach { taskManager ->
            taskManager.finishByExecutionId(id)
        }
    }

    override fun isEnqueued(id: TaskId): Boolean {
        return taskManagers.any { taskManager ->
            taskManager.isEnqueued(id)
        }
    }

    /**
     * Totals the children's queue sizes: for example, queues of 2 and 3 for the id give 5, and an
     * empty list gives 0.
     */
    override fun getQueueSize(id: TaskId): Int {
        return taskManagers.sumOf { taskManager ->
            taskManager.getQueueSize(id)
        }
    }

    override fun clearQueue(id: TaskId) {
        taskManagers.forEach { taskManager ->
            taskManager.clearQueue(id)
        }
    }

    override fun clearAllQueues() {
        taskManagers.forEach { taskManager ->
            taskManager.clearAllQueues()
        }
    }

    /**
     * Unlike cancel(id), this call reaches every child.
     */
    override fun cancelAll() {
        taskManagers.forEach { taskManager ->
            taskManager.cancelAll()
        }
    }

    /**
     * Only execute does work, handing the task to the composite executor. Queries report nothing
     * queued or found, so a strategy running in this scope sees an empty manager.
     */
    private inner class CompositeStrategyScope : StrategyScope<TaskId, Task, MviTaskExecution> {

        override fun MviTaskExecutionStrategy<TaskId>.execute(task: Task): MviTaskExecution? {
            return executor.execute(task = task)
        }

        override fun MviTaskExecutionStrategy<TaskId>.pollFirst(id: TaskId): Task? = null

        override fun MviTaskExecutionStrategy<TaskId>.offerFirst(task: Task) {
            // Do nothing
        }

        override fun MviTaskExecutionStrategy<TaskId>.pollLast(id: TaskId): Task? = null

        override fun MviTaskExecutionStrategy<TaskId>.offerLast(task: Task) {
            // Do nothing
        }

        override fun MviTaskExecutionStrategy<TaskId>.find(id: TaskId): MviTaskExecution? = null

        override fun MviTaskExecutionStrategy<TaskId>.cancel(id: TaskId): MviTaskExecution? = null

        override fun MviTaskExecutionStrategy<TaskId>.isEnqueued(id: TaskId): Boolean = false

        override fun MviTaskExecutionStrategy<TaskId>.getQueueSize(id: TaskId): Int = 0

        override fun MviTaskExecutionStrategy<TaskId>.clearQueue(id: TaskId) {
            // Do nothing
        }

    }

}
