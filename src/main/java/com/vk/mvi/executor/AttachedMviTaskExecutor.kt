/*
 * Wraps an executor as attached to a composite. The composite's selector accepts only these exact
 * wrapper instances, compared by identity.
 */
package com.vk.mvi.executor

import com.vk.mvi.MviEvent
import com.vk.mvi.MviPatch
import com.vk.mvi.MviState
import com.vk.mvi.MviTask
import com.vk.mvi.MviTaskId

public class AttachedMviTaskExecutor<
        State : MviState,
        TaskId : MviTaskId,
        InTask : MviTask<TaskId>,
        OutTask : MviTask<TaskId>,
        TaskExecution : MviTaskExecution,
        Patch : MviPatch,
        Event : MviEvent>(
        internal val executor: MviTaskExecutor<State, TaskId, InTask, OutTask, TaskExecution, Patch, Event>
)
