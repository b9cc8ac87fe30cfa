/*
 * Collects what a composite actor needs: a selector block that routes each action, and the list of
 * attached child actors in the order they were attached. compositeActor passes this same list to
 * CompositeMviActor.
 */
package com.vk.mvi.actor

import com.vk.mvi.MviAction
import com.vk.mvi.MviEvent
import com.vk.mvi.MviPatch
import com.vk.mvi.MviState
import com.vk.mvi.MviTask
import com.vk.mvi.MviTaskId
import com.vk.mvi.actor.MviActorSelectorScope.SelectionResult

class CompositeActorBuilder<
        State : MviState,
        Action : MviAction,
        TaskId : MviTaskId,
        Task : MviTask<TaskId>,
        Patch : MviPatch,
        Event : MviEvent
        > internal constructor(
    internal val gateway: MviActorStoreGateway<State, TaskId, Task, Patch, Event>,
) {

    private var selectorBlock: (
    (
        MviActorSelectorScope,
        Action
    ) -> SelectionResult<Action>
            )? = null
    // Throws IllegalArgumentException if accept was never configured. compositeActor reads it
    // right after the DSL block runs.
    internal val accept
        get() = requireNotNull(selectorBlock) {
            "You have forgotten to configure [accept] block in executor DSL"
        }

    // The out projection lets children with different action subtypes share one list.
    internal val actors =
        mutableListOf<AttachedMviActor<State, out Action, TaskId, Task, Patch, Event>>()

    @ActorBuilderDsl
    fun accept(block: MviActorSelectorScope.(action: Action) -> SelectionResult<Action>) {
        this.selectorBlock = block
    }

    @ActorBuilderDsl
    fun <SubAction : Action> attach(actor: MviActor<State, SubAction, TaskId, Task, Patch, Event>) =
        AttachedMviActor<State, SubAction, TaskId, Task, Patch, Event>(actor).also {
            this.actors.add(it)
        }
}
