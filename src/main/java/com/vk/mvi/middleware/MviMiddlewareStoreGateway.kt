/*
 * Lets a middleware act on its store from any thread: read the state, start tasks, send actions
 * and events, and apply states or patches. Every write names its initiating middleware.
 */
package com.vk.mvi.middleware

import com.vk.mvi.KittenMviAnyThread
import com.vk.mvi.MviAction
import com.vk.mvi.MviEvent
import com.vk.mvi.MviPatch
import com.vk.mvi.MviState
import com.vk.mvi.MviTask
import com.vk.mvi.MviTaskId

public interface MviMiddlewareStoreGateway<
        State : MviState,
        Action : MviAction,
        Id : MviTaskId,
        Task : MviTask<Id>,
        Patch : MviPatch,
        Event : MviEvent
        > {
    @KittenMviAnyThread
    public fun getCurrentState(): State

    // Here the initiator is non-null, whereas the ReadOnlyMviMiddleware callbacks take a nullable
    // one.
    @KittenMviAnyThread
    public fun startTask(task: Task, initiator: MviMiddleware<State>): Unit

    @KittenMviAnyThread
    public fun sendAction(action: Action, initiator: MviMiddleware<State>): Unit

    // Unlike the other writes, both apply methods return a State to the caller.
    @KittenMviAnyThread
    public fun applyState(state: State, initiator: MviMiddleware<State>): State

    @KittenMviAnyThread
    public fun applyPatch(patch: Patch, initiator: MviMiddleware<State>): State

    @KittenMviAnyThread
    public fun sendEvent(event: Event, initiator: MviMiddleware<State>): Unit
}
