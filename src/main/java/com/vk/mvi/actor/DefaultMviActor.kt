package com.vk.mvi.actor

import com.vk.mvi.MviAction
import com.vk.mvi.MviEvent
import com.vk.mvi.MviPatch
import com.vk.mvi.MviState
import com.vk.mvi.MviTask
import com.vk.mvi.MviTaskId

/**
 * Реализация актора, логика которого задается лямбдами.
 *
 * @param init Лямбда для реализации [MviActor.init]
 * @param canAccept Лямбда, которая определит, какие экшены допустимо принимать
 * @param accept Лямбда, которая принимает экшен для дальнейшей обработки
 * @param gateway [MviActorStoreGateway], которому делегируются вызовы.
 */
class DefaultMviActor<
        State : MviState,
        Action : MviAction,
        TaskId : MviTaskId,
        Task : MviTask<TaskId>,
        Patch : MviPatch,
        Event : MviEvent
>(
    private val init: (
        (DefaultMviActor<State, Action, TaskId, Task, Patch, Event>) -> Unit
    )? = null,

    private val canAccept: (
        DefaultMviActor<State, Action, TaskId, Task, Patch, Event>,
        Action
    ) -> Boolean = { _, _ -> true },

    private val accept: (
        DefaultMviActor<State, Action, TaskId, Task, Patch, Event>,
        Action
    ) -> Unit,

    override val gateway: MviActorStoreGateway<State, TaskId, Task, Patch, Event>
) : MviActor<State, Action, TaskId, Task, Patch, Event>, MviActorStoreGateway<State, TaskId, Task, Patch, Event> by gateway {

    // The action is checked against canAccept again here, so a rejected action is dropped even
    // when accept is called directly. Through MviInternalActor.send the lambda runs twice per
    // action.
    override fun accept(action: Action) {
        if (canAccept.invoke(this, action)) accept.invoke(this, action)
    }

    override fun canAccept(action: Action): Boolean {
        return canAccept.invoke(this, action)
    }

    // Uses the default clear inherited through MviActor. The gateway is not cleared here.
    override fun clear() {
        super<MviActor>.clear()
    }

    // With no init lambda, init does nothing.
    override fun init() {
        init?.invoke(this)
    }
}
