/*
 * Holds the blocks that define one actor's behaviour while a DSL block runs, so the builder
 * functions can read them afterwards. Each DSL call only stores its lambda, and a later call
 * replaces an earlier one.
 */
package com.vk.mvi.actor

import com.vk.mvi.MviAction
import com.vk.mvi.MviEvent
import com.vk.mvi.MviPatch
import com.vk.mvi.MviState
import com.vk.mvi.MviTask
import com.vk.mvi.MviTaskId

class ActorBuilder<
        State : MviState,
        Action : MviAction,
        TaskId : MviTaskId,
        Task : MviTask<TaskId>,
        Patch : MviPatch,
        Event : MviEvent,
        Actor : MviActor<State, Action, TaskId, Task, Patch, Event>
        > internal constructor() {

    private var acceptBlock: ((Actor, Action) -> Unit)? = null
    /**
     * actor() and subActor() read this right after the DSL block runs, so a missing accept block
     * throws IllegalArgumentException when the actor is built, not on its first action.
     */
    internal val accept: ((Actor, Action) -> Unit)
        get() = requireNotNull(acceptBlock) {
            "You have forgotten to configure [accept] block in actor DSL"
        }

    // By default every action is accepted
    internal var canAccept: ((Actor, Action) -> Boolean) = { _, _ -> true }
    internal var init: ((Actor) -> Unit)? = null


    @ActorBuilderDsl
    fun accept(block: Actor.(action: Action) -> Unit) {
        this.acceptBlock = block
    }

    @ActorBuilderDsl
    fun canAccept(block: Actor.(action: Action) -> Boolean) {
        this.canAccept = block
    }

    @ActorBuilderDsl
    fun init(block: Actor.() -> Unit) {
        this.init = block
    }

}
