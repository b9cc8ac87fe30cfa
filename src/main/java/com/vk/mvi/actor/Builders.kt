/*
 * Builds single actors from the ActorBuilder DSL. Each function creates a fresh builder, runs the
 * caller's block on it, then passes the collected init, canAccept and accept blocks, with a
 * gateway, to a DefaultMviActor. actorFactory defers this work until the factory receives a
 * gateway. subActor builds the same way but registers the result with a composite builder and
 * returns its handle.
 */
package com.vk.mvi.actor

import com.vk.mvi.ActorFactory
import com.vk.mvi.MviAction
import com.vk.mvi.MviEvent
import com.vk.mvi.MviPatch
import com.vk.mvi.MviState
import com.vk.mvi.MviTask
import com.vk.mvi.MviTaskId
import kotlin.reflect.KClass

@ActorDsl
fun <
        State : MviState,
        Action : MviAction,
        TaskId : MviTaskId,
        Task : MviTask<TaskId>,
        Patch : MviPatch,
        Event : MviEvent
        > actor(
    gateway: MviActorStoreGateway<State, TaskId, Task, Patch, Event>,
    block: ActorBuilder<
            State,
            Action,
            TaskId,
            Task,
            Patch,
            Event,
            DefaultMviActor<State, Action, TaskId, Task, Patch, Event>
            >.() -> Unit
): DefaultMviActor<State, Action, TaskId, Task, Patch, Event> {
    val builder = ActorBuilder<
            State,
            Action,
            TaskId,
            Task,
            Patch,
            Event,
            DefaultMviActor<State, Action, TaskId, Task, Patch, Event>
            >()
    // The block must run before the builder's properties are read, because accept throws until the
    // block has set it.
    block(builder)
    return DefaultMviActor(
        builder.init,
        builder.canAccept,
        builder.accept,
        gateway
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
        > actorFactory(
    block: ActorBuilder<
            State,
            Action,
            TaskId,
            Task,
            Patch,
            Event,
            DefaultMviActor<State, Action, TaskId, Task, Patch, Event>
            >.() -> Unit
): ActorFactory<State, Action, TaskId, Task, Patch, Event, DefaultMviActor<State, Action, TaskId, Task, Patch, Event>> =
    ActorFactory {
        // Here it is the gateway the factory receives, and each call runs the block again on a new
        // builder, so every created actor gets its own blocks.
        actor(it, block)
    }

// kClass only fixes the SubAction type for the caller
@ActorDsl
fun <
        SubAction : Action,
        State : MviState,
        Action : MviAction,
        TaskId : MviTaskId,
        Task : MviTask<TaskId>,
        Patch : MviPatch,
        Event : MviEvent
        >
        /**
         * The sub-actor uses the composite builder's gateway, so it shares the composite's store
         * gateway rather than taking its own.
         */
        CompositeActorBuilder<State, Action, TaskId, Task, Patch, Event>
        .subActor(
    kClass: KClass<SubAction>,
    block: ActorBuilder<
            State,
            SubAction,
            TaskId,
            Task,
            Patch,
            Event,
            DefaultMviActor<State, SubAction, TaskId, Task, Patch, Event>
            >.() -> Unit
): AttachedMviActor<State, SubAction, TaskId, Task, Patch, Event> {
    val builder = ActorBuilder<
            State,
            SubAction,
            TaskId,
            Task,
            Patch,
            Event,
            DefaultMviActor<State, SubAction, TaskId, Task, Patch, Event>
            >()
    block(builder)
    // attach adds the actor to the builder's list, so the composite actor built from this builder
    // forwards init and clear to it. The returned handle is what the selector passes to accept.
    return this.attach(
        DefaultMviActor(
            builder.init,
            builder.canAccept,
            builder.accept,
            gateway
        )
    )
}
