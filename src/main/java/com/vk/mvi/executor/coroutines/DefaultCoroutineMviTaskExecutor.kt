/*
 * Turns a set of lambdas into a concrete coroutine executor. Each final override calls its stored
 * lambda with the executor itself as receiver, so the lambdas can use scope, dispatchers, manager
 * and toExecution. Only execute is required. By default canExecute accepts every task,
 * overrideStrategy returns the task's own strategy, and init is skipped.
 */
package com.vk.mvi.executor.coroutines

import com.vk.mvi.MviEvent
import com.vk.mvi.MviPatch
import com.vk.mvi.MviState
import com.vk.mvi.MviTask
import com.vk.mvi.MviTaskId
import com.vk.mvi.executor.MviTaskExecutionStrategy
import com.vk.mvi.executor.MviTaskExecutorStoreGateway
import kotlinx.coroutines.CoroutineExceptionHandler

class DefaultCoroutineMviTaskExecutor<
    State : MviState,
    TaskId : MviTaskId,
    InTask : MviTask<TaskId>,
    OutTask : MviTask<TaskId>,
    Patch : MviPatch,
    Event : MviEvent
>(
    dispatchers: MviDispatchers,
    exceptionHandler: CoroutineExceptionHandler? = null,
    gateway: MviTaskExecutorStoreGateway<State, TaskId, OutTask, Patch, Event>,
    init: (CoroutineMviTaskExecutor<State, TaskId, InTask, OutTask, Patch, Event>.() -> Unit)? = null,
    canExecute: CoroutineMviTaskExecutor<State, TaskId, InTask, OutTask, Patch, Event>.(InTask) -> Boolean = { true },
    execute: CoroutineMviTaskExecutor<State, TaskId, InTask, OutTask, Patch, Event>.(InTask) -> CoroutineTaskExecution?,
    overrideStrategy: CoroutineMviTaskExecutor<State, TaskId, InTask, OutTask, Patch, Event>.(InTask) -> MviTaskExecutionStrategy<TaskId> = { it.strategy }
) : CoroutineMviTaskExecutor<State, TaskId, InTask, OutTask, Patch, Event>(dispatchers, gateway, exceptionHandler) {

    // The constructor parameters are plain arguments, so they are copied into private fields that
    // the final overrides below can reach.
    private val initializer: (CoroutineMviTaskExecutor<State, TaskId, InTask, OutTask, Patch, Event>.() -> Unit)? = init

    private val canExecuteFunction: CoroutineMviTaskExecutor<State, TaskId, InTask, OutTask, Patch, Event>.(InTask) -> Boolean = canExecute

    private val executeFunction: CoroutineMviTaskExecutor<State, TaskId, InTask, OutTask, Patch, Event>.(InTask) -> CoroutineTaskExecution? = execute

    private val overrideStrategyFunction: CoroutineMviTaskExecutor<State, TaskId, InTask, OutTask, Patch, Event>.(InTask) -> MviTaskExecutionStrategy<TaskId> = overrideStrategy

    final override fun canExecute(task: InTask): Boolean {
        return canExecuteFunction(task)
    }

    final override fun init() {
        // A null initializer makes init a no-op.
        initializer?.invoke(this)
    }

    final override fun execute(task: InTask): CoroutineTaskExecution? {
        // The lambda's nullable result is returned unchanged.
        return executeFunction(task)
    }

    final override fun overrideStrategy(task: InTask): MviTaskExecutionStrategy<TaskId> {
        return overrideStrategyFunction(task)
    }

}
