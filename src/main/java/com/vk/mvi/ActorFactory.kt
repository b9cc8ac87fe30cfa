/*
 * A function type that builds an actor from the store's actor gateway, typed by the store's state,
 * action, task id, task, patch and event types.
 */
package com.vk.mvi

import com.vk.mvi.actor.MviActor
import com.vk.mvi.actor.MviActorStoreGateway

fun interface ActorFactory<
        State : MviState,
        Action : MviAction,
        TaskId : MviTaskId,
        Task : MviTask<TaskId>,
        Patch : MviPatch,
        Event : MviEvent,
        Actor : MviActor<State, Action, TaskId, Task, Patch, Event>,> :
    (MviActorStoreGateway<State, TaskId, Task, Patch, Event>) -> Actor
