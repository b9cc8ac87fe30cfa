/*
 * Hands every incoming action straight to the store gateway as a patch to apply. The action type
 * also serves as the patch type, and the task type is only carried through to the gateway.
 */
package com.vk.mvi.actor.proxy

import com.vk.mvi.MviAction
import com.vk.mvi.MviEvent
import com.vk.mvi.MviPatch
import com.vk.mvi.MviState
import com.vk.mvi.MviTask
import com.vk.mvi.MviTaskId
import com.vk.mvi.actor.MviActor
import com.vk.mvi.actor.MviActorStoreGateway

internal class ProxyReduceActor<
        State : MviState,
        ActionPatch,
        TaskId : MviTaskId,
        Task,
        Event : MviEvent>(
    override val gateway: MviActorStoreGateway<State, TaskId, Task, ActionPatch, Event>
) : MviActor<State, ActionPatch, TaskId, Task, ActionPatch, Event>
        where ActionPatch : MviPatch, ActionPatch : MviAction, Task : MviTask<TaskId> {


    /**
     * No task is started: each action is applied unchanged through gateway.applyPatch.
     */
    override fun accept(action: ActionPatch) {
        gateway.applyPatch(action)
    }
}
