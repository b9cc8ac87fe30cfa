/*
 * Provides a middleware factory whose invoke always returns null and never builds a middleware. It
 * is the default middleware factory for the full create overload, which takes all five factories.
 */
package com.vk.mvi

import com.vk.mvi.middleware.MviMiddleware
import com.vk.mvi.middleware.MviMiddlewareStoreGateway

@Suppress("UNCHECKED_CAST")
internal class NullMiddlewareFactory<
    State : MviState,
    Action : MviAction,
    TaskId: MviTaskId,
    Task : MviTask<TaskId>,
    Patch : MviPatch,
    Event: MviEvent,
    Middleware: MviMiddleware<State>
> : MiddlewareFactory<State, Action, TaskId, Task, Patch, Event, Middleware> {

    companion object {
        private val instance = NullMiddlewareFactory<MviState, MviAction, MviTaskId, MviTask<MviTaskId>, MviPatch, MviEvent, MviMiddleware<MviState>>()
        /**
         * One shared instance is handed out under any type arguments through an unchecked cast.
         * Erasure keeps the cast from failing, and invoke produces no typed value.
         */
        internal fun <State : MviState, Action : MviAction, TaskId: MviTaskId, Task : MviTask<TaskId>, Patch : MviPatch, Event: MviEvent, Middleware: MviMiddleware<State>> instance() = instance as MiddlewareFactory<State, Action, TaskId, Task, Patch, Event, Middleware>
    }

    override fun invoke(gateway: MviMiddlewareStoreGateway<State, Action, TaskId, Task, Patch, Event>): Middleware? = null
}
