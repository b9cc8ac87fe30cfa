/*
 * A function type that builds a middleware from the store's middleware gateway; its result is
 * nullable, so a factory can return no middleware.
 */
package com.vk.mvi

import com.vk.mvi.middleware.MviMiddleware
import com.vk.mvi.middleware.MviMiddlewareStoreGateway

fun interface MiddlewareFactory<
        State : MviState,
        Action : MviAction,
        TaskId : MviTaskId,
        Task : MviTask<TaskId>,
        Patch : MviPatch,
        Event : MviEvent,
        Middleware : MviMiddleware<State>,
        > : (MviMiddlewareStoreGateway<State, Action, TaskId, Task, Patch, Event>) -> Middleware?
