package com.vk.mvi.executor

import com.vk.mvi.MviTask
import com.vk.mvi.MviTaskId

/**
 * Callback scope for a task executor selector.
 */
interface MviExecutorSelectorScope {

    /**
     * Create [SelectionResult] for a task and selected executor.
     */
    infix fun <TaskId : MviTaskId,
            Task : MviTask<TaskId>,
            SubTask : Task,
            TaskExecution : MviTaskExecution>
            /**
             * Infix pairing of executor and task. SubTask must extend Task, so a subtask-specific
             * executor yields a result typed by the common Task.
             */
            AttachedMviTaskExecutor<*, TaskId, SubTask, *, TaskExecution, *, *>.execute(task: SubTask): SelectionResult<TaskId, Task>

    /**
     * Create [SelectionResult] for a task and selected executor.
     */
    infix fun <TaskId : MviTaskId,
            Task : MviTask<TaskId>,
            SubTask : Task,
            TaskExecution : MviTaskExecution>
            /**
             * Same pairing with the task on the left, as in `task executeWith executor`.
             */
            SubTask.executeWith(executor: AttachedMviTaskExecutor<*, TaskId, SubTask, *, TaskExecution, *, *>): SelectionResult<TaskId, Task>

    /**
     * Just a selection result label.
     */
    interface SelectionResult<TaskId : MviTaskId, Task : MviTask<TaskId>>

}
