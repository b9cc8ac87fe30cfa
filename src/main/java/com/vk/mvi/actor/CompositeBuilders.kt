/*
 * Builds composite actors. The DSL block receives a fresh CompositeActorBuilder and the gateway,
 * attaches child actors, and sets the selector. The builder's children, selector and gateway are
 * then assembled into a CompositeMviActor.
 */
@file:JvmName("CompositeActorBuilderKt")

package com.vk.mvi.actor

import com.vk.mvi.ActorFactory
import com.vk.mvi.MviAction
import com.vk.mvi.MviEvent
import com.vk.mvi.MviPatch
import com.vk.mvi.MviState
import com.vk.mvi.MviTask
import com.vk.mvi.MviTaskId

@ActorDsl
fun <
        State : MviState,
        Action : MviAction,
        TaskId : MviTaskId,
        Task : MviTask<TaskId>,
        Patch : MviPatch,
        Event : MviEvent
        > compositeActor(
    gateway: MviActorStoreGateway<State, TaskId, Task, Patch, Event>,
    block: CompositeActorBuilder<
            State,
            Action,
            TaskId,
            Task,
            Patch,
            Event
            >.(
        gateway: MviActorStoreGateway<State, TaskId, Task, Patch, Event>
    ) -> Unit
): CompositeMviActor<State, Action, TaskId, Task, Patch, Event> {
    val builder = CompositeActorBuilder<State, Action, TaskId, Task, Patch, Event>(gateway)
    // The gateway is passed as a lambda argument as well, so the block can hand it to child actors
    // it builds outside subActor.
    block(builder, gateway)
    // Children are not initialised here; the composite's init forwards to them later.
    return CompositeMviActor(
        builder.actors,
        builder.accept,
        gateway,
    )
}


@ActorDsl
fun <
        State : MviState,
        Action : MviAction,
        TaskId : MviTaskId,
        Task : MviTask<TaskId>,
        Patch : MviPatch,
        Event : MviEvent
        > compositeActorFactory(
    block: CompositeActorBuilder<
            State,
            Action,
            TaskId,
            Task,
            Patch,
            Event
            >.(
        gateway: MviActorStoreGateway<State, TaskId, Task, Patch, Event>
    ) -> Unit
): ActorFactory<State, Action, TaskId, Task, Patch, Event, CompositeMviActor<State, Action, TaskId, Task, Patch, Event>> =
    ActorFactory {
        // Each invocation builds a new builder, new children and a new composite for the given
        // gateway.
        compositeActor(it, block)
    }
