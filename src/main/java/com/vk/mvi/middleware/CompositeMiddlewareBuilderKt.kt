/*
 * Builds a CompositeMviMiddleware from a block that receives both a CompositeMiddlewareBuilder and
 * the gateway. compositeMiddleware runs the block once, then passes the middlewares it attached,
 * in attach order, to the composite. compositeMiddlewareFactory wraps the same steps in a
 * MiddlewareFactory, delaying them until a store provides its gateway. The logger store factory
 * uses that path to put its middleware after the recipe's own.
 */
@file:JvmName("CompositeMiddlewareBuilderKt")

package com.vk.mvi.middleware

import com.vk.mvi.MiddlewareFactory
import com.vk.mvi.MviAction
import com.vk.mvi.MviEvent
import com.vk.mvi.MviPatch
import com.vk.mvi.MviState
import com.vk.mvi.MviTask
import com.vk.mvi.MviTaskId
import com.vk.mvi.actor.ActorDsl

@ActorDsl
fun <State : MviState, Action : MviAction, TaskId : MviTaskId, Task : MviTask<TaskId>, Patch : MviPatch, Event : MviEvent> compositeMiddleware(
    gateway: MviMiddlewareStoreGateway<State, Action, TaskId, Task, Patch, Event>,
    block: CompositeMiddlewareBuilder<State, Action, TaskId, Task, Patch, Event>.(gateway: MviMiddlewareStoreGateway<State, Action, TaskId, Task, Patch, Event>) -> Unit
): CompositeMviMiddleware<State> = CompositeMiddlewareBuilder<State, Action, TaskId, Task, Patch, Event>(
    gateway = gateway
)
    .apply {
        // Runs the block with the builder as receiver and the gateway as argument, so the block
        // can pass that gateway on to subMiddleware.
        block(gateway)
    }
    .run {
        // The composite receives the builder's own list rather than a copy.
        CompositeMviMiddleware(
            gateway = gateway,
            middlewares = middlewares
        )
    }

@ActorDsl
fun <State : MviState, Action : MviAction, TaskId : MviTaskId, Task : MviTask<TaskId>, Patch : MviPatch, Event : MviEvent> compositeMiddlewareFactory(
    block: CompositeMiddlewareBuilder<State, Action, TaskId, Task, Patch, Event>.(gateway: MviMiddlewareStoreGateway<State, Action, TaskId, Task, Patch, Event>) -> Unit
): MiddlewareFactory<State, Action, TaskId, Task, Patch, Event, CompositeMviMiddleware<State>> = MiddlewareFactory { gateway ->
    compositeMiddleware(gateway = gateway, block = block)
}
