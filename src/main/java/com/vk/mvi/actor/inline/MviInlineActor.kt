/*
 * Turns the caller's lambdas into task and patch objects and hands them to gateway. execute
 * captures the id, strategy and block in an MviInlineTask for gateway.startTask, and reduce wraps
 * the state transform in an MviInlinePatch for gateway.applyPatch, returning its result.
 */
package com.vk.mvi.actor.inline

import com.vk.mvi.KittenMviExperimentalApi
import com.vk.mvi.MviAction
import com.vk.mvi.MviEvent
import com.vk.mvi.MviState
import com.vk.mvi.MviTaskId
import com.vk.mvi.actor.MviActor
import com.vk.mvi.executor.MviTaskExecution
import com.vk.mvi.executor.MviTaskExecutionScope
import com.vk.mvi.executor.MviTaskExecutionStrategy
import com.vk.mvi.inline.MviInlinePatch
import com.vk.mvi.inline.MviInlineTask

/**
 * Произвольное актор способное обрабатывать события.
 * Позволяет использовать все возможности Inline-стора.
 */
@KittenMviExperimentalApi
interface MviInlineActor<
    State : MviState,
    Action : MviAction,
    TaskId : MviTaskId,
    TaskExecution : MviTaskExecution,
    TaskExecutionScope : MviTaskExecutionScope,
    Event : MviEvent> :
    MviActor<
            State,
            Action,
            TaskId,
            MviInlineTask<TaskId, TaskExecution, TaskExecutionScope>,
            MviInlinePatch<State>,
            Event>,
    MviInlineActorScope<State, TaskId, TaskExecution, TaskExecutionScope, Event> {

    override fun MviInlineActorScope<State, TaskId, TaskExecution, TaskExecutionScope, Event>.execute(
        id: TaskId,
        strategy: MviTaskExecutionStrategy<TaskId>,
        block: TaskExecutionScope.() -> TaskExecution?
    ) {
        // The block is only captured here, not run, so its side effects happen later, when
        // something calls executeIn.
        gateway.startTask(object : MviInlineTask<TaskId, TaskExecution, TaskExecutionScope> {

            override val id: TaskId = id

            override val strategy: MviTaskExecutionStrategy<TaskId> = strategy

            // run calls the block with the given scope as its receiver, and the block's type
            // allows it to return null.
            override fun executeIn(scope: TaskExecutionScope) = scope.run(block)
        })
    }

    override fun MviInlineActorScope<State, TaskId, TaskExecution, TaskExecutionScope, Event>.reduce(
        block: State.() -> State
    ) = gateway.applyPatch(
        object : MviInlinePatch<State> {
            // The transform acts on the state passed in at each call, not on a state captured when
            // the patch was created.
            override fun reduce(state: State): State = block(state)
        }
    )
}
