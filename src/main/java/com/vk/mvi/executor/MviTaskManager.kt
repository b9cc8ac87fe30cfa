/*
 * Keeps queues and executions per task id, plus one id counter shared by every manager. Subclasses
 * supply the storage. Queue changes are protected here, while StrategyScope declares matching poll
 * and offer operations for strategies.
 */
package com.vk.mvi.executor

import com.vk.mvi.KittenMviAnyThread
import com.vk.mvi.MviTask
import com.vk.mvi.MviTaskId
import java.util.concurrent.atomic.AtomicLong

/**
 * Handles queue and running tasks in it
 */
abstract class MviTaskManager<TaskId : MviTaskId, Task : MviTask<TaskId>, TaskExecution: MviTaskExecution> {

    @KittenMviAnyThread
    abstract fun put(id: TaskId, execution: TaskExecution)

    @KittenMviAnyThread
    abstract fun cancel(id: TaskId): TaskExecution?

    @KittenMviAnyThread
    abstract fun cancelAll()

    @KittenMviAnyThread
    abstract fun getQueueSize(id: TaskId): Int

    @KittenMviAnyThread
    abstract fun isEnqueued(id: TaskId): Boolean

    @KittenMviAnyThread
    abstract fun find(id: TaskId): TaskExecution?

    @KittenMviAnyThread
    abstract fun finishByExecutionId(id: Long)

    @KittenMviAnyThread
    abstract fun clearAllQueues()

    @KittenMviAnyThread
    abstract fun clearQueue(id: TaskId)

    @KittenMviAnyThread
    protected abstract fun pollFirst(id: TaskId): Task?

    @KittenMviAnyThread
    protected abstract fun pollLast(id: TaskId): Task?

    @KittenMviAnyThread
    protected abstract fun offerFirst(task: Task)

    @KittenMviAnyThread
    protected abstract fun offerLast(task: Task)

    /**
     * Strategies call these operations as extension members inside handle.
     */
    abstract val strategyScope: StrategyScope<TaskId, Task, TaskExecution>

    /**
     * Generate new task execution id
     */
    @KittenMviAnyThread
    fun generateId(): Long = IdGenerator.nextId()

    private companion object IdGenerator {
        // Lives in the companion object, so all managers share it whatever their type arguments.
        // It starts at 0, so the first id is 1.
        val idCounter = AtomicLong()

        // Ids stay positive. If the last id returned was Long.MAX_VALUE, compareAndSet resets the
        // counter to 0 and this call returns 1 instead of overflowing to a negative value.
        fun nextId(): Long {
            // checking edge case when [idCounter] overflow will cause unconsistent behavior
            idCounter.compareAndSet(Long.MAX_VALUE, 0)

            return idCounter.incrementAndGet()
        }
    }
}
