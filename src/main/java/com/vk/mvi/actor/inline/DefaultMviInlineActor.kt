/*
 * Turns three stored lambdas into an MviInlineActor. Each override invokes its lambda with this
 * actor as receiver, so the lambdas can reach gateway and the other actor members.
 */
package com.vk.mvi.actor.inline

import com.vk.mvi.KittenMviExperimentalApi
import com.vk.mvi.MviAction
import com.vk.mvi.MviEvent
import com.vk.mvi.MviState
import com.vk.mvi.MviTaskId
import com.vk.mvi.actor.MviActorStoreGateway
import com.vk.mvi.executor.MviTaskExecution
import com.vk.mvi.executor.MviTaskExecutionScope
import com.vk.mvi.inline.MviInlinePatch
import com.vk.mvi.inline.MviInlineTask

/**
 * init defaults to null and canAccept to a block that accepts every action, while accept has no
 * default and must always be supplied.
 */
@KittenMviExperimentalApi
internal class DefaultMviInlineActor<
    State : MviState,
    Action : MviAction,
    TaskId : MviTaskId,
    TaskExecution : MviTaskExecution,
    TaskExecutionScope : MviTaskExecutionScope,
    Event : MviEvent
>(private val init: (MviInlineActor<
        State,
        Action,
        TaskId,
        TaskExecution,
        TaskExecutionScope,
        Event
    >.() -> Unit)? = null,
    private val canAccept: MviInlineActor<
        State,
        Action,
        TaskId,
        TaskExecution,
        TaskExecutionScope,
        Event
    >.(action: Action) -> Boolean = { true },
    private val accept: MviInlineActor<
        State,
        Action,
        TaskId,
        TaskExecution,
        TaskExecutionScope,
        Event
    >.(action: Action) -> Unit,
    override val gateway: MviActorStoreGateway<
        State,
        TaskId,
        MviInlineTask<TaskId, TaskExecution, TaskExecutionScope>,
        MviInlinePatch<State>,
        Event
    >
) : MviInlineActor<
    State,
    Action,
    TaskId,
    TaskExecution,
    TaskExecutionScope,
    Event
    > {

    override fun accept(action: Action) {
        // Passing this as receiver is what lets the DSL accept block call actor members directly.
        accept.invoke(this, action)
    }

    override fun canAccept(action: Action): Boolean {
        // Returns whatever the configured lambda returns; with the default lambda that is true for
        // every action.
        return canAccept.invoke(this, action)
    }

    override fun init() {
        // Nothing runs at construction; the block runs only when init() is called, and does
        // nothing if no init block was configured.
        init?.invoke(this)
    }
}
