package com.vk.mvi.executor.coroutines.inline

import com.vk.mvi.KittenMviExperimentalApi
import com.vk.mvi.MviEvent
import com.vk.mvi.MviState
import com.vk.mvi.MviTaskId
import com.vk.mvi.TaskExecutorFactory
import com.vk.mvi.executor.AttachedMviTaskExecutor
import com.vk.mvi.executor.CompositeTaskExecutorBuilder
import com.vk.mvi.executor.MviTaskExecutorStoreGateway
import com.vk.mvi.executor.TaskExecutorDsl
import com.vk.mvi.executor.coroutines.CoroutineTaskExecution
import com.vk.mvi.executor.coroutines.CoroutineTaskExecutionScope
import com.vk.mvi.executor.coroutines.MviDispatchers
import com.vk.mvi.executor.inline.InlineTaskExecutorBuilder
import com.vk.mvi.inline.MviInlinePatch
import com.vk.mvi.inline.MviInlineTask
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Creates [CoroutineMviInlineTaskExecutor] executor.
 * @param dispatchers the coroutine dispatchers to be used for task execution.
 * @param exceptionHandler the coroutine exception handler to handle uncaught exceptions.
 * @param gateway the gateway used to interact with the MVI flow.
 * @param block the configuration block that allows customize behaviors of the executor.
 * @return the [CoroutineMviInlineTaskExecutor] instance.
 */
@TaskExecutorDsl
@KittenMviExperimentalApi
public fun <State : MviState, TaskId : MviTaskId, Event : MviEvent> coroutinesInlineTaskExecutor(
    dispatchers: MviDispatchers,
    exceptionHandler: CoroutineExceptionHandler? = null,
    gateway: MviTaskExecutorStoreGateway<State, TaskId, MviInlineTask<TaskId, CoroutineTaskExecution, CoroutineTaskExecutionScope>, MviInlinePatch<State>, Event>,
    block: (InlineTaskExecutorBuilder<State, TaskId, CoroutineTaskExecution, CoroutineTaskExecutionScope, Event, CoroutineMviInlineTaskExecutor<State, TaskId, Event>>.() -> Unit)? = null,
): CoroutineMviInlineTaskExecutor<State, TaskId, Event> {
    // The builder only collects configuration. The block runs right away against a fresh builder,
    // and only its init lambda is passed on to the executor.
    val init = InlineTaskExecutorBuilder<
            State,
            TaskId,
            CoroutineTaskExecution,
            CoroutineTaskExecutionScope,
            Event,
            CoroutineMviInlineTaskExecutor<State, TaskId, Event>
            >().apply {
        // With a null block the builder keeps its defaults, so init.init may be null and the
        // executor's init() then does nothing.
        block?.invoke(this)
    }
    // This constructs the executor but does not call init() on it. The init lambda runs only when
    // init() is called on the returned executor.
    return DefaultCoroutineMviInlineTaskExecutor(dispatchers, gateway, exceptionHandler, init.init)
}

/**
 * Creates [CoroutineMviInlineTaskExecutor] executor that encapsulate all coroutine APIs.
 * @param dispatchers the coroutine dispatchers to be used for task execution.
 * @param exceptionHandler the coroutine exception handler to handle uncaught exceptions.
 * @param block the configuration block that allows customize behaviors of the executor.
 * @return the [TaskExecutorFactory] instance for [CoroutineMviInlineTaskExecutor] executor.
 */
@TaskExecutorDsl
@KittenMviExperimentalApi
public fun <State : MviState, TaskId : MviTaskId, Event : MviEvent> coroutinesInlineTaskExecutorFactory(
    dispatchers: MviDispatchers,
    exceptionHandler: CoroutineExceptionHandler? = null,
    block: (InlineTaskExecutorBuilder<State, TaskId, CoroutineTaskExecution, CoroutineTaskExecutionScope, Event, CoroutineMviInlineTaskExecutor<State, TaskId, Event>>.() -> Unit)? = null,
): TaskExecutorFactory<
        State,
        TaskId,
        MviInlineTask<TaskId, CoroutineTaskExecution, CoroutineTaskExecutionScope>,
        MviInlinePatch<State>,
        Event,
        CoroutineMviInlineTaskExecutor<State, TaskId, Event>
        > {
    // Nothing is built until a gateway is supplied. Each call of the factory builds a new executor
    // and runs block again, so block must tolerate running more than once.
    return TaskExecutorFactory { gateway ->
        coroutinesInlineTaskExecutor(
            dispatchers = dispatchers,
            exceptionHandler = exceptionHandler,
            gateway = gateway,
            block = block,
        )
    }
}


/**
 * Creates [CoroutineMviInlineTaskExecutor] executor for composite executor.
 * @param dispatchers the coroutine dispatchers to be used for task execution.
 * @param exceptionHandler the coroutine exception handler to handle uncaught exceptions.
 * @param block the configuration block that allows customize behaviors of the executor.
 */
@TaskExecutorDsl
@KittenMviExperimentalApi
public fun <State : MviState, TaskId : MviTaskId, Event : MviEvent> CompositeTaskExecutorBuilder<
        State,
        TaskId,
        MviInlineTask<TaskId, CoroutineTaskExecution, CoroutineTaskExecutionScope>,
        MviInlinePatch<State>,
        Event>
.subCoroutinesInlineTaskExecutor(
    dispatchers: MviDispatchers,
    exceptionHandler: CoroutineExceptionHandler? = null,
    block: (InlineTaskExecutorBuilder<State, TaskId, CoroutineTaskExecution, CoroutineTaskExecutionScope, Event, CoroutineMviInlineTaskExecutor<State, TaskId, Event>>.() -> Unit)? = null,
): AttachedMviTaskExecutor<
        State,
        TaskId,
        MviInlineTask<TaskId, CoroutineTaskExecution, CoroutineTaskExecutionScope>,
        MviInlineTask<TaskId, CoroutineTaskExecution, CoroutineTaskExecutionScope>,
        CoroutineTaskExecution,
        MviInlinePatch<State>,
        Event
        > {
    // Same setup as coroutinesInlineTaskExecutor, but only the collected init lambda is kept.
    val init = InlineTaskExecutorBuilder<
            State,
            TaskId,
            CoroutineTaskExecution,
            CoroutineTaskExecutionScope,
            Event,
            CoroutineMviInlineTaskExecutor<State, TaskId, Event>
            >().apply {
        block?.invoke(this)
    }.init
    // The gateway comes from the CompositeTaskExecutorBuilder receiver rather than a parameter.
    // The executor is returned through attach, not directly.
    return attach(DefaultCoroutineMviInlineTaskExecutor(dispatchers, gateway, exceptionHandler, init))
}
