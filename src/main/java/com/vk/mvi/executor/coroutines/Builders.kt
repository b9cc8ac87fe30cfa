/*
 * Builds coroutine-based task executors from a configuration block. Each builder runs the block
 * once on a new TaskExecutorBuilder and then passes the init, canExecute, execute and
 * overrideStrategy functions read from it into a DefaultCoroutineMviTaskExecutor, together with
 * the dispatchers and the optional exception handler. The three builders differ only in where the
 * store gateway comes from. It is passed in directly, supplied later when the factory is invoked,
 * or taken from the enclosing composite builder, whose attach receives the new executor.
 */
package com.vk.mvi.executor.coroutines

import com.vk.mvi.MviEvent
import com.vk.mvi.MviPatch
import com.vk.mvi.MviState
import com.vk.mvi.MviTask
import com.vk.mvi.MviTaskId
import com.vk.mvi.TaskExecutorFactory
import com.vk.mvi.executor.AttachedMviTaskExecutor
import com.vk.mvi.executor.CompositeTaskExecutorBuilder
import com.vk.mvi.executor.MviTaskExecutorStoreGateway
import com.vk.mvi.executor.TaskExecutorBuilder
import com.vk.mvi.executor.TaskExecutorDsl
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.reflect.KClass

/**
 * Incoming and outgoing task types are both Task, so the executor handles the same task type it
 * sends back through the gateway.
 */
@TaskExecutorDsl
fun <State : MviState, TaskId : MviTaskId, Task : MviTask<TaskId>, Patch : MviPatch, Event : MviEvent> coroutinesTaskExecutor(
    /**
     * Диспетчеры корутин.
     */
    dispatchers: MviDispatchers,
    /**
     * Шлюз, предоставляемый стором.
     */
    gateway: MviTaskExecutorStoreGateway<State, TaskId, Task, Patch, Event>,
    /**
     * Обработчик ошибок корутин.
     */
    exceptionHandler: CoroutineExceptionHandler? = null,
    /**
     * Блок конфигурации.
     */
    block: TaskExecutorBuilder<State, TaskId, Task, Task, CoroutineTaskExecution, Patch, Event, CoroutineMviTaskExecutor<State, TaskId, Task, Task, Patch, Event>>.() -> Unit
): CoroutineMviTaskExecutor<State, TaskId, Task, Task, Patch, Event> {
    // apply runs the block before any getter is read, so the getters below see whatever the block
    // configured.
    val builder = TaskExecutorBuilder<State, TaskId, Task, Task, CoroutineTaskExecution, Patch, Event, CoroutineMviTaskExecutor<State, TaskId, Task, Task, Patch, Event>>()
        .apply(block)

    // When exceptionHandler is null, the base class builds its scope from only the IO dispatcher
    // and a SupervisorJob.
    return DefaultCoroutineMviTaskExecutor(
        dispatchers = dispatchers,
        exceptionHandler = exceptionHandler,
        gateway = gateway,
        init = builder.getInit(),
        canExecute = builder.getCanExecute(),
        execute = builder.getExecute(),
        overrideStrategy = builder.getOverrideStrategy()
    )
}

@TaskExecutorDsl
fun <State : MviState, TaskId : MviTaskId, Task : MviTask<TaskId>, Patch : MviPatch, Event : MviEvent> coroutinesTaskExecutorFactory(
    dispatchers: MviDispatchers,
    exceptionHandler: CoroutineExceptionHandler? = null,
    block: TaskExecutorBuilder<State, TaskId, Task, Task, CoroutineTaskExecution, Patch, Event, CoroutineMviTaskExecutor<State, TaskId, Task, Task, Patch, Event>>.() -> Unit
): TaskExecutorFactory<State, TaskId, Task, Patch, Event, CoroutineMviTaskExecutor<State, TaskId, Task, Task, Patch, Event>> {
    // The lambda receives the gateway as it. The same block is reused, so it runs again for every
    // executor the factory creates.
    return TaskExecutorFactory {
        coroutinesTaskExecutor(
            dispatchers = dispatchers,
            gateway = it,
            exceptionHandler = exceptionHandler,
            block = block
        )
    }
}

/**
 * The incoming type is SubTask while the gateway stays typed by Task. The resulting executor
 * handles only that subtype but reports through the composite's shared gateway.
 */
@TaskExecutorDsl
fun <SubTask : Task, State : MviState, TaskId : MviTaskId, Task : MviTask<TaskId>, Patch : MviPatch, Event : MviEvent> CompositeTaskExecutorBuilder<State, TaskId, Task, Patch, Event>.subCoroutinesTaskExecutor(
    /**
     * Класс подзадачи.
     */
    kClass: KClass<SubTask>,
    /**
     * Диспетчеры корутин.
     */
    dispatchers: MviDispatchers,
    /**
     * Обработчик ошибок корутин.
     */
    exceptionHandler: CoroutineExceptionHandler? = null,
    /**
     * Блок конфигурации.
     */
    block: TaskExecutorBuilder<State, TaskId, SubTask, Task, CoroutineTaskExecution, Patch, Event, CoroutineMviTaskExecutor<State, TaskId, SubTask, Task, Patch, Event>>.() -> Unit
): AttachedMviTaskExecutor<State, TaskId, SubTask, Task, CoroutineTaskExecution, Patch, Event> {
    // Configuration works as in coroutinesTaskExecutor; only the task type parameters differ.
    val builder = TaskExecutorBuilder<State, TaskId, SubTask, Task, CoroutineTaskExecution, Patch, Event, CoroutineMviTaskExecutor<State, TaskId, SubTask, Task, Patch, Event>>()
        .apply(block)
    // Here gateway is not a parameter; it resolves through the CompositeTaskExecutorBuilder
    // receiver.
    val subExecutor = DefaultCoroutineMviTaskExecutor(
        dispatchers = dispatchers,
        exceptionHandler = exceptionHandler,
        gateway = gateway,
        init = builder.getInit(),
        canExecute = builder.getCanExecute(),
        execute = builder.getExecute(),
        overrideStrategy = builder.getOverrideStrategy()
    )
    return attach(subExecutor)
}
