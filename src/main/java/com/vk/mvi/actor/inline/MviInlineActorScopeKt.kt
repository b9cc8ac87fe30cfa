package com.vk.mvi.actor.inline

import com.vk.mvi.MviEvent
import com.vk.mvi.MviState
import com.vk.mvi.MviTaskId
import com.vk.mvi.executor.MviTaskExecution
import com.vk.mvi.executor.MviTaskExecutionScope
import com.vk.mvi.executor.MviTaskExecutionStrategy

/**
 * Запускает [MviInlineTask] объявленную без [MviTaskId].
 */
fun <
    State : MviState,
    TaskExecution : MviTaskExecution,
    TaskExecutionScope : MviTaskExecutionScope,
    Event : MviEvent> MviInlineActorScope<State, MviTaskId, TaskExecution, TaskExecutionScope, Event>.
    execute(
    strategy: MviTaskExecutionStrategy<MviTaskId> = MviTaskExecutionStrategy.none(),
    block: TaskExecutionScope.() -> TaskExecution
) = execute(MviTaskId, strategy, block)
