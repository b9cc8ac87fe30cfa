package com.vk.mvi.middleware.noop

import com.vk.mvi.MviAction
import com.vk.mvi.MviEvent
import com.vk.mvi.MviPatch
import com.vk.mvi.MviState
import com.vk.mvi.MviTask
import com.vk.mvi.MviTaskId
import com.vk.mvi.middleware.MviMiddlewareStoreGateway
import com.vk.mvi.middleware.ReadOnlyMviMiddleware

/**
 * Реализация [ReadOnlyMviMiddleware], которая не выполняет никаких действий
 */
class NoOpMviMiddleware<State : MviState>(
    override val gateway: MviMiddlewareStoreGateway<State, MviAction, MviTaskId, MviTask<MviTaskId>, MviPatch, MviEvent>
) : ReadOnlyMviMiddleware<State, MviAction, MviTaskId, MviTask<MviTaskId>, MviPatch, MviEvent>
