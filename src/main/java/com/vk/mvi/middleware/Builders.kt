/*
 * Turns a DSL block into a single middleware. middleware runs the block on a fresh
 * MiddlewareBuilder, then copies the hooks it collected into a DefaultMviMiddleware tied to the
 * given gateway. middlewareFactory puts off that work until a gateway is supplied, so one block
 * can produce a separate middleware for each store.
 */
package com.vk.mvi.middleware

import com.vk.mvi.MiddlewareFactory
import com.vk.mvi.MviAction
import com.vk.mvi.MviEvent
import com.vk.mvi.MviPatch
import com.vk.mvi.MviState
import com.vk.mvi.MviTask
import com.vk.mvi.MviTaskId

@MiddlewareDsl
fun <State : MviState, Action : MviAction, TaskId : MviTaskId, Task : MviTask<TaskId>, Patch : MviPatch, Event : MviEvent> middleware(
    gateway: MviMiddlewareStoreGateway<State, Action, TaskId, Task, Patch, Event>,
    block: MiddlewareBuilder<State, Action, TaskId, Task, Patch, Event, MviMiddleware<State>>.() -> Unit
): MviMiddleware<State> = MiddlewareBuilder<State, Action, TaskId, Task, Patch, Event, MviMiddleware<State>>()
    .apply(block = block)
    .run {
        // The arguments are positional, so their order must match DefaultMviMiddleware's
        // constructor: init, the five handlers, clear, and then gateway.
        DefaultMviMiddleware(
            init,
            onAcceptAction,
            onApplyPatch,
            onStartExecution,
            onSendEvent,
            onApplyState,
            clear,
            gateway
        )
    }

@MiddlewareDsl
fun <State : MviState, Action : MviAction, TaskId : MviTaskId, Task : MviTask<TaskId>, Patch : MviPatch, Event : MviEvent> middlewareFactory(
    block: MiddlewareBuilder<State, Action, TaskId, Task, Patch, Event, MviMiddleware<State>>.() -> Unit
): MiddlewareFactory<State, Action, TaskId, Task, Patch, Event, MviMiddleware<State>> = MiddlewareFactory { gateway ->
    middleware(gateway = gateway, block = block)
}
