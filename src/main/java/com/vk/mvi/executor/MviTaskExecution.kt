package com.vk.mvi.executor

/**
 * Record of a particular task launch.
 *
 * @see MviInternalTaskExecutor.start
 * @see MviTaskExecutionStrategy.handle
 */
abstract class MviTaskExecution {

    /**
     * An identity of an execution.
     */
    abstract val id: Long

    /**
     * Indicates whether an execution is running and did not complete yet.
     */
    abstract val isRunning: Boolean

    /**
     * Whether an execution can be cancelled.
     */
    open val isCancelable: Boolean = true

    /**
     * Cancels an execution (any reasonable way to interrupt execution).
     */
    abstract fun cancel()

}
