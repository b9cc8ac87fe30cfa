/*
 * Collects middlewares in the order they are attached, for a composite to use. attach appends a
 * middleware and returns the same instance, so the caller can keep a reference. subMiddleware
 * builds a middleware from a DSL block through middleware and attaches it. The constructor's
 * gateway is not stored.
 */
package com.vk.mvi.middleware

import com.vk.mvi.MviAction
import com.vk.mvi.MviEvent
import com.vk.mvi.MviPatch
import com.vk.mvi.MviState
import com.vk.mvi.MviTask
import com.vk.mvi.MviTaskId

class CompositeMiddlewareBuilder<State : MviState, Action : MviAction, TaskId : MviTaskId, Task : MviTask<TaskId>, Patch : MviPatch, Event : MviEvent>(
    gateway: MviMiddlewareStoreGateway<State, Action, TaskId, Task, Patch, Event>
) {

    private val _middlewares = mutableListOf<MviMiddleware<State>>()
    /**
     * Returns the backing list itself as a read-only view, so later attach calls show up through
     * it.
     */
    internal val middlewares: List<MviMiddleware<State>>
        get() = _middlewares

    fun attach(middleware: MviMiddleware<State>): MviMiddleware<State> =
        middleware.also { _middlewares += it }

    fun subMiddleware(
        gateway: MviMiddlewareStoreGateway<State, Action, TaskId, Task, Patch, Event>,
        block: MiddlewareBuilder<State, Action, TaskId, Task, Patch, Event, MviMiddleware<State>>.() -> Unit
    ): MviMiddleware<State> = attach(
        middleware = middleware(gateway = gateway, block = block)
    )
}
