/*
 * Observer middleware with empty default callbacks for applied states and patches, sent actions,
 * task starts and events, each running on the store thread. Implementers override only the
 * callbacks they need.
 */
package com.vk.mvi.middleware

import com.vk.mvi.KittenMviStoreThread
import com.vk.mvi.MviAction
import com.vk.mvi.MviEvent
import com.vk.mvi.MviPatch
import com.vk.mvi.MviState
import com.vk.mvi.MviTask
import com.vk.mvi.MviTaskId

public interface ReadOnlyMviMiddleware<
        State : MviState,
        Action : MviAction,
        TaskId : MviTaskId,
        Task : MviTask<TaskId>,
        Patch : MviPatch,
        Event : MviEvent
        > : MviMiddleware<State> {
    // Replaces the wildcard gateway of MviMiddleware with all six type arguments, so gateway calls
    // here are type-checked.
    public override val gateway: MviMiddlewareStoreGateway<State, Action, TaskId, Task, Patch, Event>

    @KittenMviStoreThread
    public fun onApplyState(state: State, initiator: MviMiddleware<State>?): Unit {}

    @KittenMviStoreThread
    public fun onApplyPatch(patch: Patch, initiator: MviMiddleware<State>?): Unit {}

    @KittenMviStoreThread
    public fun onSendAction(action: Action, initiator: MviMiddleware<State>?): Unit {}

    @KittenMviStoreThread
    public fun onStartExecution(task: Task, initiator: MviMiddleware<State>?): Unit {}

    @KittenMviStoreThread
    public fun onSendEvent(event: Event, initiator: MviMiddleware<State>?): Unit {}
}
