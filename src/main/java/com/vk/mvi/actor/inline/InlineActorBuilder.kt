/*
 * Collects the lambdas for an inline actor while a DSL block runs. The public init, canAccept and
 * accept methods store blocks in mutable fields, and the builder functions read them back through
 * internal members. Each setter overwrites its field, so calling one twice keeps only the last
 * block.
 */
package com.vk.mvi.actor.inline

import com.vk.mvi.KittenMviExperimentalApi
import com.vk.mvi.MviAction
import com.vk.mvi.MviEvent
import com.vk.mvi.MviState
import com.vk.mvi.MviTaskId
import com.vk.mvi.actor.ActorBuilderDsl
import com.vk.mvi.executor.MviTaskExecution
import com.vk.mvi.executor.MviTaskExecutionScope

@KittenMviExperimentalApi
class InlineActorBuilder<
    State : MviState,
    Action : MviAction,
    TaskId : MviTaskId,
    TaskExecution : MviTaskExecution,
    TaskExecutionScope : MviTaskExecutionScope,
    Event : MviEvent
> {

    // Null means no init block; it stays null unless init(...) is called.
    internal var init: (MviInlineActor<
        State,
        Action,
        TaskId,
        TaskExecution,
        TaskExecutionScope,
        Event
    >.() -> Unit)? = null

    // Kept private and nullable so that a missing accept block can be detected; it is read only
    // through the accept getter below.
    private var acceptBlock: (MviInlineActor<
        State,
        Action,
        TaskId,
        TaskExecution,
        TaskExecutionScope,
        Event
    >.(action: Action) -> Unit)? = null

    // Non-null with a default, so an actor built without canAccept accepts every action.
    internal var canAccept: MviInlineActor<
        State,
        Action,
        TaskId,
        TaskExecution,
        TaskExecutionScope,
        Event
    >.(action: Action) -> Boolean = { true }

    @ActorBuilderDsl
    fun init(block: MviInlineActor<
        State,
        Action,
        TaskId,
        TaskExecution,
        TaskExecutionScope,
        Event
    >.() -> Unit) {
        this.init = block
    }

    @ActorBuilderDsl
    fun canAccept(block: MviInlineActor<
        State,
        Action,
        TaskId,
        TaskExecution,
        TaskExecutionScope,
        Event
    >.(action: Action) -> Boolean) {
        this.canAccept = block
    }

    // This only stores the block; the check that it was set happens when the internal accept
    // getter is read, which throws IllegalArgumentException with the message below if this was
    // never called.
    @ActorBuilderDsl
    fun accept(block: MviInlineActor<
        State,
        Action,
        TaskId,
        TaskExecution,
        TaskExecutionScope,
        Event
    >.(action: Action) -> Unit) {
        this.acceptBlock = block
    }

    // region Getters

    internal val accept
        get() = requireNotNull(acceptBlock) {
            "You have forgotten to configure [accept] block in actor DSL"
        }

    // endregion Getters
}
