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
 * Base for inline actors that also act as a store gateway themselves,
 * forwarding every gateway call to [gateway].
 */
@KittenMviExperimentalApi
abstract class MviGatewayInlineActor<
    State : MviState,
    Action : MviAction,
    TaskId : MviTaskId,
    TaskExecution : MviTaskExecution,
    TaskExecutionScope : MviTaskExecutionScope,
    Event : MviEvent
>(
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
    >, MviActorStoreGateway<
    State,
    TaskId,
    MviInlineTask<TaskId, TaskExecution, TaskExecutionScope>,
    MviInlinePatch<State>,
    Event
    > by gateway
