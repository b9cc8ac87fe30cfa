/*
 * Wraps an actor so that only this module can reach it. CompositeActorBuilder.attach creates these
 * handles, and CompositeMviActor finds a child by comparing handle references.
 */
package com.vk.mvi.actor

import com.vk.mvi.MviAction
import com.vk.mvi.MviEvent
import com.vk.mvi.MviPatch
import com.vk.mvi.MviState
import com.vk.mvi.MviTask
import com.vk.mvi.MviTaskId

class AttachedMviActor<
        State : MviState,
        Action : MviAction,
        TaskId : MviTaskId,
        Task : MviTask<TaskId>,
        Patch : MviPatch,
        Event : MviEvent
        > internal constructor(
    internal val actor: MviActor<State, Action, TaskId, Task, Patch, Event>
)
