/*
 * Declares the two operations available to an inline actor: starting a task under an id and
 * strategy, and transforming the state. Both are member extensions on the scope, so they can be
 * called only where such a scope is the receiver.
 */
package com.vk.mvi.actor.inline

import com.vk.mvi.MviEvent
import com.vk.mvi.MviState
import com.vk.mvi.MviTaskId
import com.vk.mvi.executor.MviTaskExecution
import com.vk.mvi.executor.MviTaskExecutionScope
import com.vk.mvi.executor.MviTaskExecutionStrategy

interface MviInlineActorScope<
    State : MviState,
    TaskId : MviTaskId,
    TaskExecution : MviTaskExecution,
    TaskExecutionScope : MviTaskExecutionScope,
    Event : MviEvent> {

    fun MviInlineActorScope<State, TaskId, TaskExecution, TaskExecutionScope, Event>.execute(
        id: TaskId,
        strategy: MviTaskExecutionStrategy<TaskId> = MviTaskExecutionStrategy.none(),
        block: TaskExecutionScope.() -> TaskExecution?
    )

    fun MviInlineActorScope<State, TaskId, TaskExecution, TaskExecutionScope, Event>.reduce(block: State.() -> State): State
}
