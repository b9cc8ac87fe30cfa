/*
 * Lets an executor act on its store from any thread: send events, apply patches, start further
 * tasks and read the current state.
 */
package com.vk.mvi.executor

import com.vk.mvi.KittenMviAnyThread
import com.vk.mvi.MviEvent
import com.vk.mvi.MviPatch
import com.vk.mvi.MviState
import com.vk.mvi.MviTask
import com.vk.mvi.MviTaskId

interface MviTaskExecutorStoreGateway<State : MviState, TaskId : MviTaskId, Task : MviTask<TaskId>, Patch : MviPatch, Event : MviEvent> {

    @KittenMviAnyThread
    fun sendEvent(event: Event)

    /**
     * Returns a State rather than Unit.
     */
    @KittenMviAnyThread
    fun applyPatch(patch: Patch): State

    @KittenMviAnyThread
    fun startTask(task: Task)

    @KittenMviAnyThread
    val currentState: State
}
