package com.vk.mvi.executor

import com.vk.mvi.MviEvent
import com.vk.mvi.MviPatch
import com.vk.mvi.MviState
import com.vk.mvi.MviTask
import com.vk.mvi.MviTaskId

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
        // The composite matches executors by identity, so the returned wrapper is the one to use
        // in the execute block.
        return AttachedMviTaskExecutor(executor).also(attached::add)
    }

    @TaskExecutorBuilderDsl
    public fun execute(block: MviExecutorSelectorScope.(task: Task) -> MviExecutorSelectorScope.SelectionResult<TaskId, Task>) {
        executeBlock = block
    }

    /**
     * Throws if execute was never configured; a later execute call replaces the earlier block.
     */
    internal val execute: (MviExecutorSelectorScope, Task) -> MviExecutorSelectorScope.SelectionResult<TaskId, Task> get() =
        requireNotNull(executeBlock) {
            "You have forgotten to configure [execute] block in executor DSL"
        }

    /**
     * Exposes the live list rather than a copy, so later attach calls still change it.
     */
    internal val executors: List<AttachedMviTaskExecutor<State, TaskId, out Task, Task, *, Patch, Event>> get() = attached
}
