package com.vk.mvi.actor

import com.vk.mvi.MviAction
import com.vk.mvi.MviEvent
import com.vk.mvi.MviPatch
import com.vk.mvi.MviState
import com.vk.mvi.MviTask
import com.vk.mvi.MviTaskId

/**
 * Базовая реализация [MviActor], которая делегирует методы
 * [MviActorStoreGateway] переданному gateway.
 */
abstract class MviGatewayActor<
        State : MviState,
        Action : MviAction,
        TaskId : MviTaskId,
        Task : MviTask<TaskId>,
        Patch : MviPatch,
        Event : MviEvent
>(override val gateway: MviActorStoreGateway<State, TaskId, Task, Patch, Event>) : MviActor<State, Action, TaskId, Task, Patch, Event>,
    MviActorStoreGateway<State, TaskId, Task, Patch, Event> by gateway
