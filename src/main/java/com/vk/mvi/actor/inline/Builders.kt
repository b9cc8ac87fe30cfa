/*
 * Builds inline actors from DSL lambdas. Each entry point makes a fresh InlineActorBuilder and
 * runs the caller's block on it to collect the init, canAccept and accept lambdas. It then wraps
 * those lambdas together with a gateway in a DefaultMviInlineActor. inlineActor does this at once
 * with a given gateway, and inlineActorFactory defers it into an ActorFactory lambda that receives
 * the gateway later. subInlineActor does the same for a SubAction type and passes the actor to the
 * composite builder's attach.
 */
package com.vk.mvi.actor.inline

import com.vk.mvi.ActorFactory
import com.vk.mvi.KittenMviExperimentalApi
import com.vk.mvi.MviAction
import com.vk.mvi.MviEvent
import com.vk.mvi.MviState
import com.vk.mvi.MviTaskId
import com.vk.mvi.actor.ActorDsl
import com.vk.mvi.actor.AttachedMviActor
import com.vk.mvi.actor.CompositeActorBuilder
import com.vk.mvi.actor.MviActorStoreGateway
import com.vk.mvi.executor.MviTaskExecution
import com.vk.mvi.executor.MviTaskExecutionScope
import com.vk.mvi.inline.MviInlinePatch
import com.vk.mvi.inline.MviInlineTask
import kotlin.reflect.KClass

/**
 * Only reorders arguments for inlineActor, so the factory lambda can pass its block first and the
 * gateway second.
 */
private fun <State : MviState, Action : MviAction, TaskId : MviTaskId, TaskExecution : MviTaskExecution, TaskExecutionScope : MviTaskExecutionScope, Event : MviEvent> createInlineActor(
    block: InlineActorBuilder<State, Action, TaskId, TaskExecution, TaskExecutionScope, Event>.() -> Unit,
    gateway: MviActorStoreGateway<
        State,
        TaskId,
        MviInlineTask<TaskId, TaskExecution, TaskExecutionScope>,
        MviInlinePatch<State>,
        Event
    >,
): MviInlineActor<State, Action, TaskId, TaskExecution, TaskExecutionScope, Event> {
    return inlineActor(gateway, block)
}

/**
 * MVI actor which doesn't require any special implementation, just provide your logic as a lambda blocks - and that's all!
 */
@ActorDsl
@KittenMviExperimentalApi
fun <State : MviState, Action : MviAction, TaskId : MviTaskId, TaskExecution : MviTaskExecution, TaskExecutionScope : MviTaskExecutionScope, Event : MviEvent> inlineActor(
    gateway: MviActorStoreGateway<
        State,
        TaskId,
        MviInlineTask<TaskId, TaskExecution, TaskExecutionScope>,
        MviInlinePatch<State>,
        Event
    >,
    block: InlineActorBuilder<State, Action, TaskId, TaskExecution, TaskExecutionScope, Event>.() -> Unit
): MviInlineActor<State, Action, TaskId, TaskExecution, TaskExecutionScope, Event> {
    val builder = InlineActorBuilder<State, Action, TaskId, TaskExecution, TaskExecutionScope, Event>()
    // The block runs once, before any actor exists, so it can only record lambdas; those lambdas
    // run later with the built actor as their receiver.
    builder.block()
    // Reading builder.accept here means a DSL block that never called accept fails now, at
    // construction, with IllegalArgumentException rather than at the first action; init may stay
    // null and canAccept defaults to accepting everything.
    return DefaultMviInlineActor(
        init = builder.init,
        canAccept = builder.canAccept,
        accept = builder.accept,
        gateway = gateway
    )
}

/**
 * The returned ActorFactory gets the gateway as `it`, and each time its lambda runs it builds a
 * new builder and a separate actor from the same block.
 */
@ActorDsl
@KittenMviExperimentalApi
fun <State : MviState, Action : MviAction, TaskId : MviTaskId, TaskExecution : MviTaskExecution, TaskExecutionScope : MviTaskExecutionScope, Event : MviEvent>
    inlineActorFactory(
    block: InlineActorBuilder<State, Action, TaskId, TaskExecution, TaskExecutionScope, Event>.() -> Unit
): ActorFactory<
    State,
    Action,
    TaskId,
    MviInlineTask<TaskId, TaskExecution, TaskExecutionScope>,
    MviInlinePatch<State>,
    Event,
    MviInlineActor<State, Action, TaskId, TaskExecution, TaskExecutionScope, Event>
    > = ActorFactory {
    createInlineActor(block, it)
}

// region Sub-Factories

@ActorDsl
@KittenMviExperimentalApi
fun <
    SubAction : Action,
    State : MviState,
    Action : MviAction,
    TaskId : MviTaskId,
    TaskExecution : MviTaskExecution,
    TaskExecutionScope : MviTaskExecutionScope,
    Event : MviEvent
> CompositeActorBuilder<
    State,
    SubAction,
    TaskId,
    MviInlineTask<TaskId, TaskExecution, TaskExecutionScope>,
    MviInlinePatch<State>,
    Event
>.subInlineActor(
    kClass: KClass<SubAction>,
    gateway: MviActorStoreGateway<
        State,
        TaskId,
        MviInlineTask<TaskId, TaskExecution, TaskExecutionScope>,
        MviInlinePatch<State>,
        Event
    >,
    block: InlineActorBuilder<State, SubAction, TaskId, TaskExecution, TaskExecutionScope, Event>.() -> Unit
): AttachedMviActor<
    State,
    SubAction,
    TaskId,
    MviInlineTask<TaskId, TaskExecution, TaskExecutionScope>,
    MviInlinePatch<State>,
    Event
> {
    // Same steps as inlineActor, but typed on SubAction, so the canAccept and accept lambdas see
    // only that subtype of the composite's actions.
    val builder = InlineActorBuilder<State, SubAction, TaskId, TaskExecution, TaskExecutionScope, Event>()
    builder.block()
    // The value returned by attach, not the bare DefaultMviInlineActor, is what the caller gets
    // back.
    val attachedActor = attach(
        DefaultMviInlineActor(
            init = builder.init,
            canAccept = builder.canAccept,
            accept = builder.accept,
            gateway = gateway
        )
    )
    return attachedActor
}

// endregion Sub-Factories
