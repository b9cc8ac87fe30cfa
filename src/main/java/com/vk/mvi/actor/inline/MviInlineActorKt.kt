package com.vk.mvi.actor.inline

import com.vk.mvi.KittenMviExperimentalApi
import com.vk.mvi.MviAction
import com.vk.mvi.MviEvent
import com.vk.mvi.MviState
import com.vk.mvi.MviTaskId
import com.vk.mvi.executor.MviTaskExecution
import com.vk.mvi.executor.MviTaskExecutionScope

/**
 * Запускает локальное изменение состояния.
 */
@KittenMviExperimentalApi
fun <
    State : MviState,
    Action : MviAction,
    TaskId : MviTaskId,
    TaskExecution : MviTaskExecution,
    TaskExecutionScope : MviTaskExecutionScope,
    Event : MviEvent> MviInlineActor<State, Action, TaskId, TaskExecution, TaskExecutionScope, Event>.
    reduceWith(block: State.() -> State) = reduce(block)
