package com.vk.mvi.executor

import com.vk.mvi.MviTask
import com.vk.mvi.MviTaskId

/**
 * Strategy that handles how the task should be executed.
 * Helps to decide if to execute the task or to cancel another task (similar to flatMap operator of RxJava or Flow)
 * or to add the task to the queue if cancelling or executing the task impossible at the moment
 */
interface MviTaskExecutionStrategy<TaskId : MviTaskId> {

    /**
     * Returns the started execution, or null when nothing starts for this call. The scope is the
     * receiver, so the queue and execution helpers are callable only here.
     */
    fun <TaskExecution: MviTaskExecution, Task: MviTask<TaskId>> StrategyScope<TaskId, Task, TaskExecution>.handle(
            task: Task
    ): TaskExecution?

    companion object {
        /**
         * Does not cancel the current execution and does not put the task to the queue. The task is just executed.
         */
        fun <TaskId : MviTaskId> none(): MviTaskExecutionStrategy<TaskId> = noneStrategy as MviTaskExecutionStrategy<TaskId>

        /**
         * If there is already a running execution with such an id, then the task is dropped.
         * Otherwise the task is just executed.
         */
        fun <TaskId : MviTaskId> dropWhile(): MviTaskExecutionStrategy<TaskId> = dropWhileStrategy as MviTaskExecutionStrategy<TaskId>

        /**
         * If the queue for such an id already holds [size] tasks, the [BufferDropStrategy.Oldest] or [BufferDropStrategy.Latest] task is dropped,
         * then the current task is handled like in [fifo]
         */
        fun <TaskId : MviTaskId> buffered(size: Int = 1, strategy: BufferDropStrategy = BufferDropStrategy.Oldest): MviTaskExecutionStrategy<TaskId> =
            object : MviTaskExecutionStrategy<TaskId> {
                override fun <TaskExecution : MviTaskExecution, Task : MviTask<TaskId>> StrategyScope<TaskId, Task, TaskExecution>.handle(
                    task: Task
                ): TaskExecution? {
                    // The size is read before the new task is added. Example: with size = 2 and
                    // two tasks queued, one is dropped, and offerLast brings the queue back to
                    // two.
                    val queueSize = getQueueSize(task.id)

                    if (queueSize >= size) {
                        when (strategy) {
                            // Oldest removes the head, the next task to run. Latest removes the
                            // tail, the task queued most recently.
                            BufferDropStrategy.Oldest -> pollFirst(task.id)
                            BufferDropStrategy.Latest -> pollLast(task.id)
                        }
                    }

                    // execute task via fifo logic
                    val currentExecution = find(task.id)

                    // A finished execution that find still returns does not block. Only a running
                    // one defers the task to the queue.
                    if (currentExecution?.isRunning == true) {
                        offerLast(task)
                        return null
                    }

                    offerLast(task)

                    // A null poll starts nothing. Otherwise the queue head is removed and an
                    // execution starts.
                    return when (val queuedTask = pollFirst(task.id)) {
                        null -> null
                        else -> execute(queuedTask)
                    }
                }
            }

        /**
         * If there is already a running execution with such an id, then the next execution with such an id won't start.
         * The execution with such id will start only when it is the first in the queue and there is no running execution for this id.
         */
        fun <TaskId : MviTaskId> fifo(): MviTaskExecutionStrategy<TaskId> = fifoStrategy as MviTaskExecutionStrategy<TaskId>

        /**
         * If there is already a running execution with such an id, then it is cancelled and then the current execution starts.
         */
        fun <TaskId : MviTaskId> replace(): MviTaskExecutionStrategy<TaskId> = replaceStrategy as MviTaskExecutionStrategy<TaskId>

        /**
         * If there is already a running execution with such an id, then the next execution with such an id is added to the top of the queue.
         * The execution with such id will start only when the execution above it in the queue is finished.
         */
        fun <TaskId : MviTaskId> lifo(): MviTaskExecutionStrategy<TaskId> = lifoStrategy as MviTaskExecutionStrategy<TaskId>

        // One shared instance serves every TaskId. The unchecked cast in none() succeeds at
        // runtime because type arguments are erased.
        private val noneStrategy = object : MviTaskExecutionStrategy<MviTaskId> {
            override fun <TaskExecution : MviTaskExecution, Task : MviTask<MviTaskId>> StrategyScope<MviTaskId, Task, TaskExecution>.handle(task: Task): TaskExecution? {
                return execute(task)
            }
        }

        private val dropWhileStrategy = object : MviTaskExecutionStrategy<MviTaskId> {
            override fun <TaskExecution: MviTaskExecution, Task: MviTask<MviTaskId>> StrategyScope<MviTaskId, Task, TaskExecution>.handle(task: Task): TaskExecution? {
                val currentExecution = find(task.id)
                // Only a running execution causes the drop. The task is not queued, so it is lost.
                if (currentExecution != null && currentExecution.isRunning) return null

                return execute(task)
            }
        }

        private val replaceStrategy = object : MviTaskExecutionStrategy<MviTaskId> {
            override fun <TaskExecution : MviTaskExecution, Task : MviTask<MviTaskId>> StrategyScope<MviTaskId, Task, TaskExecution>.handle(task: Task): TaskExecution? {
                val currentExecution = find(task.id)

                // Queued tasks for this id are discarded too, not only the running execution.
                if (currentExecution != null && currentExecution.isRunning) {
                    clearQueue(task.id) // Instantly drop pending tasks
                    cancel(task.id)
                    return execute(task)
                }

                // With nothing running, the queue is left as it is and the task starts at once.
                return execute(task)
            }
        }

        private val fifoStrategy = object : MviTaskExecutionStrategy<MviTaskId> {
            override fun <TaskExecution: MviTaskExecution, Task: MviTask<MviTaskId>> StrategyScope<MviTaskId, Task, TaskExecution>.handle(
                    task: Task
            ): TaskExecution? {
                val currentExecution = find(task.id)

                if (currentExecution != null && currentExecution.isRunning) {
                    offerLast(task)
                    return null
                }
                offerLast(task)

                // A null poll starts nothing, as in buffered.
                return when (val queuedTask = pollFirst(task.id)) {
                    null -> null
                    else -> execute(queuedTask)
                }
            }
        }

        private val lifoStrategy = object : MviTaskExecutionStrategy<MviTaskId> {
            override fun <TaskExecution: MviTaskExecution, Task: MviTask<MviTaskId>> StrategyScope<MviTaskId, Task, TaskExecution>.handle(task: Task): TaskExecution? {
                val currentExecution = find(task.id)

                if (currentExecution != null && currentExecution.isRunning) {
                    // offerFirst puts the newest task at the head, so it is polled before tasks
                    // queued earlier.
                    offerFirst(task)
                    return null
                }

                // When idle, the task starts directly and the queue is not consulted.
                return execute(task)
            }
        }
    }
}
