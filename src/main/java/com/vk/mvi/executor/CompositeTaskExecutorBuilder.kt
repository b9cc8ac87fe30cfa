/*
 * A DSL for assembling a CompositeMviTaskExecutor. The block attaches child executors, which are
 * wrapped and kept in attach order, and sets one selector block. compositeTaskExecutor then hands
 * both, plus the gateway, to the composite. The selector must be set inside the block, or building
 * fails. compositeTaskExecutorFactory defers all of this until the factory receives a gateway.
 */
package com.vk.mvi.executor

import com.vk.mvi.MviEvent
import com.vk.mvi.MviPatch
import com.vk.mvi.MviState
import com.vk.mvi.MviTask
import com.vk.mvi.MviTaskId
import com.vk.mvi.TaskExecutorFactory
public class CompositeTaskExecutorBuilder<
        State : MviState,
        TaskId : MviTaskId,
        Task : MviTask<TaskId>,
        Patch : MviPatch,
        Event : MviEvent>(
        public val gateway: MviTaskExecutorStoreGateway<State, TaskId, Task, Patch, Event>
) {

    private val attached = mutableListOf<AttachedMviTaskExecutor<State, TaskId, out Task, Task, *, Patch, Event>>()
    private var executeBlock: ((MviExecutorSelectorScope, Task) -> MviExecutorSelectorScope.SelectionResult<TaskId, Task>)? = null

    @TaskExecutorBuilderDsl
    public fun <SubTask : Task, TaskExecution : MviTaskExecution> attach(
            executor: MviTaskExecutor<State, TaskId, SubTask, Task, TaskExecution, Patch, Event>
    ): AttachedMviTaskExecutor<State, TaskId, SubTask, Task, TaskExecution, Patch, Event> {
        // The returned wrapper is the handle the selector must pass to execute or executeWith.
        return AttachedMviTaskExecutor(executor).also(attached::add)
    }

    @TaskExecutorBuilderDsl
    public fun execute(block: MviExecutorSelectorScope.(task: Task) -> MviExecutorSelectorScope.SelectionResult<TaskId, Task>) {
        // A later call replaces the earlier block; only the last one is used.
        executeBlock = block
    }

    /**
     * As a getter, the null check runs when compositeTaskExecutor reads it; an unset block throws
     * IllegalArgumentException.
     */
    internal val execute: (MviExecutorSelectorScope, Task) -> MviExecutorSelectorScope.SelectionResult<TaskId, Task> get() =
        requireNotNull(executeBlock) {
            "You have forgotten to configure [execute] block in executor DSL"
        }

    internal val executors: List<AttachedMviTaskExecutor<State, TaskId, out Task, Task, *, Patch, Event>> get() = attached
}

@TaskExecutorDsl
fun <
        S : MviState,
        I : MviTaskId,
        T : MviTask<I>,
        P : MviPatch,
        E : MviEvent,
        > compositeTaskExecutor(
    gateway: MviTaskExecutorStoreGateway<S, I, T, P, E>,
    block: CompositeTaskExecutorBuilder<S, I, T, P, E>.(MviTaskExecutorStoreGateway<S, I, T, P, E>) -> Unit
): CompositeMviTaskExecutor<S, I, T, P, E> {
    val builder = CompositeTaskExecutorBuilder<S, I, T, P, E>(gateway)
    // The block runs to completion first, so every attach and the execute call made inside it are
    // captured before the composite is built.
    builder.block(gateway)

    return CompositeMviTaskExecutor(
        builder.executors,
        builder.execute,
        gateway,
    )
}

@TaskExecutorDsl
fun <
        S : MviState,
        I : MviTaskId,
        T : MviTask<I>,
        P : MviPatch,
        E : MviEvent,
        > compositeTaskExecutorFactory(
    block: CompositeTaskExecutorBuilder<S, I, T, P, E>.(MviTaskExecutorStoreGateway<S, I, T, P, E>) -> Unit
): TaskExecutorFactory<S, I, T, P, E, CompositeMviTaskExecutor<S, I, T, P, E>> = TaskExecutorFactory { gateway ->
    compositeTaskExecutor(gateway, block)
}
