/*
 * Wraps an MviActor so that actions reach it only through send, which filters them by the actor's
 * canAccept; clear and init are passed straight through to the wrapped actor.
 */
package com.vk.mvi.actor

import com.vk.mvi.Clearable
import com.vk.mvi.KittenMviAnyThread
import com.vk.mvi.KittenMviInternalApi
import com.vk.mvi.MviAction
import com.vk.mvi.MviEvent
import com.vk.mvi.MviPatch
import com.vk.mvi.MviState
import com.vk.mvi.MviTask
import com.vk.mvi.MviTaskId

/**
 * @suppress
 *
 * Обертка для актора, которая передает экшен актору, только если он его принимает
 */
class MviInternalActor<
        State : MviState,
        Action : MviAction,
        TaskId : MviTaskId,
        Task : MviTask<TaskId>,
        Patch : MviPatch,
        Event : MviEvent
>(
    val actor: MviActor<State, Action, TaskId, Task, Patch, Event>
) : Clearable {

    @KittenMviInternalApi
    @KittenMviAnyThread
    fun send(action: Action) {
        // A rejected action is dropped silently, with no error or callback.
        if (actor.canAccept(action)) {
            actor.accept(action)
        }
    }

    @KittenMviAnyThread
    override fun clear() = actor.clear()

    // Delegates to the actor's init, which does nothing unless the actor overrides it.
    fun init() = actor.init()
}
