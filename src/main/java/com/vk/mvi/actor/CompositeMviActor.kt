/*
 * Routes each action to one of its attached child actors through a selector supplied by the
 * caller, and forwards init and clear to every child in attach order. accept runs the selector
 * inside a private scope. That scope's accept and acceptWith find the chosen child by reference in
 * the attached list and forward the action only if the child's canAccept returns true.
 */
package com.vk.mvi.actor

import com.vk.mvi.MviAction
import com.vk.mvi.MviEvent
import com.vk.mvi.MviPatch
import com.vk.mvi.MviState
import com.vk.mvi.MviTask
import com.vk.mvi.MviTaskId
import com.vk.mvi.actor.MviActorSelectorScope.SelectionResult

class CompositeMviActor<
        State : MviState,
        Action : MviAction,
        TaskId : MviTaskId,
        Task : MviTask<TaskId>,
        Patch : MviPatch,
        Event : MviEvent
        > internal constructor(
    private val attached: List<
            AttachedMviActor<
                    State,
                    out Action,
                    TaskId,
                    Task,
                    Patch,
                    Event
                    >
            >,
    internal val accept: MviActorSelectorScope.(action: Action) -> SelectionResult<Action>,
    override val gateway: MviActorStoreGateway<State, TaskId, Task, Patch, Event>
) : MviActor<State, Action, TaskId, Task, Patch, Event> {

    private val selectorScope = object : MviActorSelectorScope {
        override infix fun <Action : MviAction, SubAction : Action> AttachedMviActor<*, SubAction, *, *, *, *>.accept(
            action: SubAction
        ): SelectionResult<Action> {
            // This is a reference scan. A handle that was never attached to this composite throws
            // IllegalArgumentException, even though it holds a working actor.
            this@CompositeMviActor.attached.forEach { attachedActor ->
                if (attachedActor === this) {
                    with(this.actor) {
                        // An action the child rejects is dropped with no signal, and the same
                        // selection result is returned either way.
                        if (canAccept(action)) accept(action)
                    }
                    return defaultSelectionResult()
                }
            }
            throw IllegalArgumentException("You have forgotten to attach the actor in the composite actor")
        }

        override infix fun <Action : MviAction, SubAction : Action> SubAction.acceptWith(
            actor: AttachedMviActor<*, SubAction, *, *, *, *>,
        ): SelectionResult<Action> = actor accept this
    }

    // The selector decides which child, if any, gets the action. If the selector calls neither
    // accept nor acceptWith, no child receives it.
    override fun accept(action: Action) {
        accept.invoke(selectorScope, action)
    }


    // Filtering is left to each child's canAccept inside the selector scope.
    override fun canAccept(action: Action): Boolean {
        return true
    }

    override fun clear() {
        attached.forEach { it.actor.clear() }
    }

    override fun init() {
        attached.forEach { it.actor.init() }
    }

    private companion object {

        fun <Action : MviAction> defaultSelectionResult(): SelectionResult<Action> {
            // The single ResultObject serves every Action type. Because generics are erased, this
            // cast does no runtime check.
            return ResultObject as SelectionResult<Action>
        }

        data object ResultObject : SelectionResult<MviAction>
        
    }

}
