/*
 * Tracks running task executions and per-task-id queues of pending tasks, and starts the next
 * queued task for an id when its current execution is cancelled or finished. Executions are
 * indexed three ways (by task id, and by execution id to both the execution and its task id), and
 * those maps are reached through ExecutionMaps. cancel and finishByExecutionId both follow the
 * same order: remove the old entries, cancel the execution if it is still running, then poll the
 * head of that id's queue, run it through taskExecutor and register the result with put.
 */
package com.vk.mvi.executor

import com.vk.mvi.KittenMviInternalApi
import com.vk.mvi.MviTask
import com.vk.mvi.MviTaskId
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.LinkedBlockingDeque

internal class DefaultMviTaskManager<
        I : MviTaskId,
        T : MviTask<I>,
        E : MviTaskExecution
> constructor(
    private val taskExecutor: MviTaskExecutor<*, I, T, *, E, *, *>,
) : MviTaskManager<I, T, E>() {

    // These three maps are meant to stay consistent. registerExecution writes all of them, and the
    // remove helpers clear the execution-id pair and the task-id entry in separate steps.
    private val executionByTaskId: MutableMap<I, E> = ConcurrentHashMap()
    private val taskIdByExecutionId: MutableMap<Long, I> = ConcurrentHashMap()
    private val executionByExecutionId: MutableMap<Long, E> = ConcurrentHashMap()
    // Each task id has its own deque. A deque is created on the first offer and is only removed by
    // clearAllQueues.
    private val queues: ConcurrentMap<I, LinkedBlockingDeque<T>> = ConcurrentHashMap()

    override val strategyScope: StrategyScope<I, T, E> = DelegatingStrategyScope()

    // peekExecution, lookupExecution and discardExecution read or remove only executionByTaskId,
    // never the execution-id maps.
    private fun peekExecution(id: I, executionMaps: ExecutionMaps): E? {
        return executionMaps.executionByTaskId[id]
    }

    private fun removeExecution(id: I, executionMaps: ExecutionMaps): E? {
        return executionMaps.executionByTaskId.remove(id)
    }

    private fun removeTaskIdByExecutionId(executionId: Long, executionMaps: ExecutionMaps): I? {
        executionMaps.executionByExecutionId.remove(executionId)

        return executionMaps.taskIdByExecutionId.remove(executionId)
    }

    // Queues are cleared before the executions are cancelled. The executions are cancelled
    // directly rather than through cancel(id), so nothing queued is started afterwards.
    private fun clearAllExecutions(manager: DefaultMviTaskManager<I, T, E>, executionMaps: ExecutionMaps) {
        manager.clearAllQueues()

        executionMaps.executionByExecutionId.values.forEach {
            it.cancel()
        }

        executionMaps.executionByExecutionId.clear()
        executionMaps.executionByTaskId.clear()
        executionMaps.taskIdByExecutionId.clear()
    }

    private fun lookupExecution(id: I, executionMaps: ExecutionMaps): E? {
        return executionMaps.executionByTaskId[id]
    }

    // Both execution-id entries are removed together, and either half can be null if the id was
    // never registered.
    private fun removeExecutionPair(executionId: Long, executionMaps: ExecutionMaps): Pair<E?, I?> {
        return executionMaps.executionByExecutionId.remove(executionId) to executionMaps.taskIdByExecutionId.remove(
            executionId
        )
    }

    private fun discardExecution(id: I, executionMaps: ExecutionMaps): E? {
        return executionMaps.executionByTaskId.remove(id)
    }

    @KittenMviInternalApi
    private fun <R : Any?> withExecutionMaps(block: ExecutionMaps.() -> R): R {
        return executionMaps.block()
    }

    // If the task id already had an execution, only its executionByTaskId entry is replaced. The
    // old execution's entries keyed by its own execution id remain.
    private fun registerExecution(execution: E, id: I, executionMaps: ExecutionMaps) {
        executionMaps.taskIdByExecutionId[execution.id] = id
        executionMaps.executionByExecutionId[execution.id] = execution
        executionMaps.executionByTaskId[id] = execution
    }

    private val executionMaps = ExecutionMaps()

    // Returns the execution that was found, or null. For example, if id A has a running e1 and
    // queue [t1, t2], e1 is cancelled and unregistered, t1 is executed and registered, [t2] is
    // left, and e1 is returned.
    override fun cancel(id: I): E? {
        val execution = withExecutionMaps {
            peekExecution(id, this)
        }

        // A non-cancelable execution is returned untouched, and its queue is not advanced.
        if (execution != null && !execution.isCancelable) {
            return execution
        }

        withExecutionMaps {
            removeExecution(id, this)
        }

        if (execution != null && execution.isRunning) {
            execution.cancel()
        }

        if (execution != null) {
            val executionId = execution.id

            withExecutionMaps {
                removeTaskIdByExecutionId(executionId, this)
            }
        }

        // This runs even when no execution was found, so cancel also starts the next queued task
        // for an idle id.
        pollFirst(id)?.let { task ->
            val newExecution = taskExecutor.execute(task)

            if (newExecution != null) {
                put(id = id, execution = newExecution)
            }
        }

        return execution
    }

    override fun cancelAll() {
        withExecutionMaps {
            clearAllExecutions(this@DefaultMviTaskManager, this)
        }
    }

    override fun clearAllQueues() {
        queues.clear()
    }

    override fun clearQueue(id: I) {
        queues[id]?.clear()
    }

    override fun find(id: I): E? {
        return withExecutionMaps {
            lookupExecution(id, this)
        }
    }

    override fun finishByExecutionId(id: Long) {
        // Looks the execution up by execution id, so a caller that only knows the execution id can
        // end it.
        val (execution, taskId) = withExecutionMaps {
            removeExecutionPair(id, this)
        }

        if (execution != null && execution.isRunning) {
            execution.cancel()
        }

        // Removes whatever execution is currently mapped to taskId, then starts the next queued
        // task for that id, if any.
        if (taskId != null) {
            withExecutionMaps {
                discardExecution(taskId, this)
            }

            pollFirst(taskId)?.let { task ->
                val newExecution = taskExecutor.execute(task)

                if (newExecution != null) {
                    put(id = taskId, execution = newExecution)
                }
            }
        }
    }

    override fun getQueueSize(id: I): Int {
        return queues[id]?.size ?: 0
    }

    override fun isEnqueued(id: I): Boolean {
        // Returns false both when the id has no deque and when its deque is empty.
        return queues[id]?.isEmpty() == false
    }

    override fun offerFirst(task: T) {
        val id = task.id
        // Kotlin's ConcurrentMap.getOrPut uses putIfAbsent, so concurrent first offers for one id
        // share a single deque.
        val queue = queues.getOrPut(id) { LinkedBlockingDeque<T>() }
        queue.offerFirst(task)
    }

    override fun offerLast(task: T) {
        val id = task.id
        val queue = queues.getOrPut(id) { LinkedBlockingDeque<T>() }
        queue.offerLast(task)
    }

    override fun pollFirst(id: I): T? {
        return queues[id]?.pollFirst()
    }

    override fun pollLast(id: I): T? {
        return queues[id]?.pollLast()
    }

    override fun put(id: I, execution: E) {
        withExecutionMaps {
            registerExecution(execution, id, this)
        }
    }

    // These are extensions on MviTaskExecutionStrategy, so they can only be called with a strategy
    // as receiver. Every method except execute forwards to the manager.
    private inner class DelegatingStrategyScope : StrategyScope<I, T, E> {
        override fun MviTaskExecutionStrategy<I>.cancel(id: I): E? {
            return this@DefaultMviTaskManager.cancel(id)
        }

        override fun MviTaskExecutionStrategy<I>.clearQueue(id: I) {
            return this@DefaultMviTaskManager.clearQueue(id)
        }

        override fun MviTaskExecutionStrategy<I>.execute(task: T): E? {
            // Calls taskExecutor directly without put, so the returned execution is not tracked
            // unless the caller registers it.
            return taskExecutor.execute(task)
        }

        override fun MviTaskExecutionStrategy<I>.find(id: I): E? {
            return this@DefaultMviTaskManager.find(id)
        }

        override fun MviTaskExecutionStrategy<I>.getQueueSize(id: I): Int {
            return this@DefaultMviTaskManager.getQueueSize(id)
        }

        override fun MviTaskExecutionStrategy<I>.isEnqueued(id: I): Boolean {
            return this@DefaultMviTaskManager.isEnqueued(id)
        }

        override fun MviTaskExecutionStrategy<I>.offerFirst(task: T) {
            return this@DefaultMviTaskManager.offerFirst(task)
        }

        override fun MviTaskExecutionStrategy<I>.offerLast(task: T) {
            return this@DefaultMviTaskManager.offerLast(task)
        }

        override fun MviTaskExecutionStrategy<I>.pollFirst(id: I): T? {
            return this@DefaultMviTaskManager.pollFirst(id)
        }

        override fun MviTaskExecutionStrategy<I>.pollLast(id: I): T? {
            return this@DefaultMviTaskManager.pollLast(id)
        }
    }

    // Holds references to the manager's own map instances, not copies, so changes made through it
    // act on the fields above.
    private inner class ExecutionMaps {

        val taskIdByExecutionId: MutableMap<Long, I> = this@DefaultMviTaskManager.taskIdByExecutionId

        val executionByExecutionId: MutableMap<Long, E> = this@DefaultMviTaskManager.executionByExecutionId

        val executionByTaskId: MutableMap<I, E> = this@DefaultMviTaskManager.executionByTaskId
    }
}
