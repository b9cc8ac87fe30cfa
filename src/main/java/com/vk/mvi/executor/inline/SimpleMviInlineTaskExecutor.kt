/*
 * Runs inline tasks directly. The executor is itself the MviTaskExecutionScope, so each task
 * receives this executor as its scope, and whatever the task returns becomes the result of
 * execute. Store access goes through the gateway, which is passed unchanged to the
 * MviGatewayInlineTaskExecutor base. The constructor is internal, so instances are created only
 * inside this module.
 */
package com.vk.mvi.executor.inline

import com.vk.mvi.KittenMviExperimentalApi
import com.vk.mvi.MviEvent
import com.vk.mvi.MviState
import com.vk.mvi.MviTask
import com.vk.mvi.MviTaskId
import com.vk.mvi.executor.MviGatewayInlineTaskExecutor
import com.vk.mvi.executor.MviTaskExecution
import com.vk.mvi.executor.MviTaskExecutionScope
import com.vk.mvi.executor.MviTaskExecutorStoreGateway
import com.vk.mvi.inline.MviInlinePatch
import com.vk.mvi.inline.MviInlineTask

@KittenMviExperimentalApi
class SimpleMviInlineTaskExecutor<
    State : MviState,
    TaskId : MviTaskId,
    Task : MviTask<TaskId>,
    Event : MviEvent,
    > internal constructor(
    gateway: MviTaskExecutorStoreGateway<
        State, TaskId,
        MviInlineTask<TaskId, MviTaskExecution, MviTaskExecutionScope>,
        MviInlinePatch<State>,
        Event,
        >,
) : MviGatewayInlineTaskExecutor<State, TaskId, MviTaskExecution, MviTaskExecutionScope, Event>(gateway),
    MviTaskExecutionScope {

    /**
     * Delegates entirely to the task and adds no tracking or error handling around the call.
     */
    override fun execute(task: MviInlineTask<TaskId, MviTaskExecution, MviTaskExecutionScope>): MviTaskExecution? {
        return task.executeIn(this)
    }
}
