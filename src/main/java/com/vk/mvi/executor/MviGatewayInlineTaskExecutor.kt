/*
 * Base for inline task executors that forward every store-gateway member to the supplied gateway
 * through Kotlin class delegation. The MviInlineTaskExecutor members the gateway does not cover
 * are left to subclasses. Its task manager is a DefaultMviTaskManager built around this executor.
 */
package com.vk.mvi.executor

import com.vk.mvi.KittenMviExperimentalApi
import com.vk.mvi.MviEvent
import com.vk.mvi.MviState
import com.vk.mvi.MviTaskId
import com.vk.mvi.executor.inline.MviInlineTaskExecutor
import com.vk.mvi.inline.MviInlinePatch
import com.vk.mvi.inline.MviInlineTask

/**
 * An inline task executor implementation with on-demand [MviTaskManager] which binds task executor with store.
 */
@KittenMviExperimentalApi
abstract class MviGatewayInlineTaskExecutor<
        State : MviState,
        TaskId : MviTaskId,
        TaskExecution : MviTaskExecution,
        TaskExecutionScope : MviTaskExecutionScope,
        Event : MviEvent>(
    override val gateway: MviTaskExecutorStoreGateway<State, TaskId, MviInlineTask<TaskId, TaskExecution, TaskExecutionScope>, MviInlinePatch<State>, Event>
) : MviInlineTaskExecutor<State, TaskId, TaskExecution, TaskExecutionScope, Event>,
    MviTaskExecutorStoreGateway<State, TaskId, MviInlineTask<TaskId, TaskExecution, TaskExecutionScope>, MviInlinePatch<State>, Event> by gateway {

    /**
     * Built lazily on first access and then reused. Deferring it avoids handing this to
     * DefaultMviTaskManager before subclass constructors have finished.
     */
    override val manager: MviTaskManager<TaskId, MviInlineTask<TaskId, TaskExecution, TaskExecutionScope>, TaskExecution> by lazy {
        DefaultMviTaskManager(taskExecutor = this)
    }

}
