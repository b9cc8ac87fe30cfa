/*
 * Provides an executor that ignores every task: execute returns null for any input. The gateway is
 * only forwarded to the MviGatewayTaskExecutor base, which uses this same Task type for both of
 * its task slots.
 */
package com.vk.mvi.executor.noop

import com.vk.mvi.MviEvent
import com.vk.mvi.MviPatch
import com.vk.mvi.MviState
import com.vk.mvi.MviTask
import com.vk.mvi.MviTaskId
import com.vk.mvi.executor.MviGatewayTaskExecutor
import com.vk.mvi.executor.MviTaskExecution
import com.vk.mvi.executor.MviTaskExecutorStoreGateway

class NoOpMviTaskExecutor<
    State : MviState,
    TaskId : MviTaskId,
    Task : MviTask<TaskId>,
    Patch : MviPatch,
    Event : MviEvent,
    > internal constructor(
    gateway: MviTaskExecutorStoreGateway<State, TaskId, Task, Patch, Event>,
) : MviGatewayTaskExecutor<State, TaskId, Task, Task, MviTaskExecution, Patch, Event>(gateway) {

    override fun execute(task: Task): MviTaskExecution? {
        return null
    }
}
