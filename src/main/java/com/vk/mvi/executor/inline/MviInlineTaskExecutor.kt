/*
 * Specializes the general task executor interface for inline tasks. Both task type slots of
 * MviTaskExecutor are bound to the same MviInlineTask, parameterized by this interface's execution
 * and scope types, and the patch slot is fixed to MviInlinePatch over State. It adds no members of
 * its own.
 */
package com.vk.mvi.executor.inline

import com.vk.mvi.KittenMviExperimentalApi
import com.vk.mvi.MviEvent
import com.vk.mvi.MviState
import com.vk.mvi.MviTaskId
import com.vk.mvi.executor.MviTaskExecution
import com.vk.mvi.executor.MviTaskExecutionScope
import com.vk.mvi.executor.MviTaskExecutor
import com.vk.mvi.inline.MviInlinePatch
import com.vk.mvi.inline.MviInlineTask

@KittenMviExperimentalApi
interface MviInlineTaskExecutor<
    State : MviState, TaskId : MviTaskId,
    TaskExecution : MviTaskExecution, TaskExecutionScope: MviTaskExecutionScope,
    Event : MviEvent,
    > : MviTaskExecutor<
        State, TaskId,
        MviInlineTask<TaskId, TaskExecution, TaskExecutionScope>, MviInlineTask<TaskId, TaskExecution, TaskExecutionScope>,
        TaskExecution,
        MviInlinePatch<State>, Event,
        >
