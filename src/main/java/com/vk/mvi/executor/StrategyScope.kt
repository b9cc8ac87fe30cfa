/*
 * Lists what a strategy's handle may do to queues and executions. Each operation is an extension
 * on MviTaskExecutionStrategy, so it can only be called with a strategy as receiver, as inside
 * handle.
 */
package com.vk.mvi.executor

import com.vk.mvi.MviTask
import com.vk.mvi.MviTaskId

interface StrategyScope<TaskId : MviTaskId, Task : MviTask<TaskId>, TaskExecution : MviTaskExecution> {

    /**
     * Returns null when the id has no execution. Strategies also check isRunning before treating
     * the id as busy.
     */
    fun MviTaskExecutionStrategy<TaskId>.find(id: TaskId): TaskExecution?

    fun MviTaskExecutionStrategy<TaskId>.execute(task: Task): TaskExecution?

    fun MviTaskExecutionStrategy<TaskId>.cancel(id: TaskId): TaskExecution?

    fun MviTaskExecutionStrategy<TaskId>.pollFirst(id: TaskId): Task?

    fun MviTaskExecutionStrategy<TaskId>.getQueueSize(id: TaskId): Int

    fun MviTaskExecutionStrategy<TaskId>.isEnqueued(id: TaskId): Boolean

    fun MviTaskExecutionStrategy<TaskId>.clearQueue(id: TaskId)

    /**
     * buffered with BufferDropStrategy.Latest uses this to drop the newest queued task once its
     * buffer is full.
     */
    fun MviTaskExecutionStrategy<TaskId>.pollLast(id: TaskId): Task?

    fun MviTaskExecutionStrategy<TaskId>.offerFirst(task: Task)

    /**
     * fifo and buffered queue at the tail here, while lifo queues at the head with offerFirst.
     */
    fun MviTaskExecutionStrategy<TaskId>.offerLast(task: Task)

}
