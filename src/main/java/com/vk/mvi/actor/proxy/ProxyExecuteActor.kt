/*
 * Hands every incoming action straight to the store gateway as a task to start. The action type
 * also serves as the task type, so no conversion is needed.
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

internal class ProxyExecuteActor<
        State : MviState,
        ActionTask,
        TaskId : MviTaskId,
        Path : MviPatch,
        Event : MviEvent>(
    override val gateway: MviActorStoreGateway<State, TaskId, ActionTask, Path, Event>
) : MviActor<State, ActionTask, TaskId, ActionTask, Path, Event>
        where ActionTask : MviAction, ActionTask : MviTask<TaskId> {


    /**
     * Nothing is reduced or mapped here: each action is passed unchanged to gateway.startTask.
     */
    override fun accept(action: ActionTask) {
        gateway.startTask(action)
    }
}
