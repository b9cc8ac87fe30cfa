package com.vk.mvi.actor

import com.vk.mvi.MviAction

/**
 * Скоуп, который используется, чтобы выбрать, какой актор выбирать для обработки того или иного экшена.
 */
interface MviActorSelectorScope {

    /**
     * Action-first form: pairs an action with an actor typed for its subtype.
     */
    infix fun <Action : MviAction, SubAction : Action>
            SubAction.acceptWith(actor: AttachedMviActor<*, SubAction, *, *, *, *>): SelectionResult<Action>

    /**
     * Actor-first form of the same pairing.
     */
    infix fun <Action : MviAction, SubAction : Action>
            AttachedMviActor<*, SubAction, *, *, *, *>.accept(action: SubAction): SelectionResult<Action>

    interface SelectionResult<Action : MviAction>
}
