package com.vk.mvi.actor

import com.vk.mvi.Clearable
import com.vk.mvi.KittenMviAnyThread
import com.vk.mvi.KittenMviStoreThread
import com.vk.mvi.MviAction
import com.vk.mvi.MviEvent
import com.vk.mvi.MviPatch
import com.vk.mvi.MviState
import com.vk.mvi.MviTask
import com.vk.mvi.MviTaskId

/**
 * Акторы обрабатывают экшены. Через [gateway] актор может
 * применять патчи, отправлять эвенты и управлять тасками.
 */
interface MviActor<
        State : MviState,
        Action : MviAction,
        TaskId : MviTaskId,
        Task : MviTask<TaskId>,
        Patch : MviPatch,
        Event : MviEvent
> : Clearable {

    // The store's access point. Patches, events and tasks go through it.
    val gateway: MviActorStoreGateway<State, TaskId, Task, Patch, Event>

    // May run on any thread. MviInternalActor calls it only after canAccept returns true.
    @KittenMviAnyThread
    fun accept(action: Action)

    /**
     * Определяет, принимает ли актор экшен. По-дефолту экшены всегда принимаются.
     */
    @KittenMviAnyThread
    fun canAccept(action: Action): Boolean = true

    /**
     * Инициализация актора. По-дефолту ничего не делает.
     */
    @KittenMviStoreThread
    fun init() {}
}
