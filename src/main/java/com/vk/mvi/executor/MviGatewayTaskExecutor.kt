/*
 * Base for task executors whose store-gateway members are all forwarded to the supplied gateway by
 * class delegation. Each executor gets its own DefaultMviTaskManager built around it.
 */
package com.vk.mvi.executor

import com.vk.mvi.MviEvent
import com.vk.mvi.MviPatch
import com.vk.mvi.MviState
import com.vk.mvi.MviTask
import com.vk.mvi.MviTaskId

/**
 * Task executor implementation with on-demand [MviTaskManager] which binds task executor with store.
 */
abstract class MviGatewayTaskExecutor<
        State : MviState,
        TaskId : MviTaskId,
        InTask : MviTask<TaskId>,
        OutTask : MviTask<TaskId>,
        TaskExecution : MviTaskExecution,
        Patch : MviPatch,
        Event : MviEvent>(
    override val gateway: MviTaskExecutorStoreGateway<State, TaskId, OutTask, Patch, Event>
) : MviTaskExecutor<State, TaskId, InTask, OutTask, TaskExecution, Patch, Event>,
    MviTaskExecutorStoreGateway<State, TaskId, OutTask, Patch, Event> by gateway {

    /**
     * Lazy, so the manager receives this executor only after construction has finished, and the
     * same instance is returned on later reads.
     */
    override val manager: MviTaskManager<TaskId, InTask, TaskExecution> by lazy {
        DefaultMviTaskManager(taskExecutor = this)
    }

}
