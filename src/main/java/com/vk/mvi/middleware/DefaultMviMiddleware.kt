/*
 * A middleware whose behaviour comes from optional lambdas instead of a subclass. init and clear
 * run their lambdas with this middleware as receiver and do nothing when none was given. Each
 * handler calls its lambda with this middleware as receiver, passing on the initiator, which may
 * be null, and the item. When no lambda was given, the handler falls back to the inherited
 * ReadOnlyMviMiddleware implementation.
 */
package com.vk.mvi.middleware

import com.vk.mvi.MviAction
import com.vk.mvi.MviEvent
import com.vk.mvi.MviPatch
import com.vk.mvi.MviState
import com.vk.mvi.MviTask
import com.vk.mvi.MviTaskId

class DefaultMviMiddleware<State : MviState, Action : MviAction, Id : MviTaskId, Task : MviTask<Id>, Patch : MviPatch, Event : MviEvent>(
    private val init: (MviMiddleware<State>.() -> Unit)? = null,
    private val onAcceptAction: (MviMiddleware<State>.(MviMiddleware<State>?, Action) -> Unit)? = null,
    private val onApplyPatch: (MviMiddleware<State>.(MviMiddleware<State>?, Patch) -> Unit)? = null,
    private val onStartExecution: (MviMiddleware<State>.(MviMiddleware<State>?, Task) -> Unit)? = null,
    private val onSendEvent: (MviMiddleware<State>.(MviMiddleware<State>?, Event) -> Unit)? = null,
    private val onApplyState: (MviMiddleware<State>.(MviMiddleware<State>?, State) -> Unit)? = null,
    private val clear: (MviMiddleware<State>.() -> Unit)? = null,
    override val gateway: MviMiddlewareStoreGateway<State, Action, Id, Task, Patch, Event>
) : ReadOnlyMviMiddleware<State, Action, Id, Task, Patch, Event> {

    override fun init() {
        // Here init means the constructor property, not this method, so the call does not recurse.
        init?.invoke(this)
    }

    override fun clear() {
        clear?.invoke(this)
    }

    // Each handler falls back to the default behaviour when no callback was configured.
    override fun onSendAction(action: Action, initiator: MviMiddleware<State>?) {
        // invoke returns Unit, which is not null, so the elvis reaches super only when the lambda
        // itself is null. The action handler's lambda is named onAcceptAction, not onSendAction.
        onAcceptAction?.invoke(this, initiator, action) ?: super.onSendAction(action, initiator)
    }

    override fun onApplyPatch(patch: Patch, initiator: MviMiddleware<State>?) {
        onApplyPatch?.invoke(this, initiator, patch) ?: super.onApplyPatch(patch, initiator)
    }

    override fun onStartExecution(task: Task, initiator: MviMiddleware<State>?) {
        onStartExecution?.invoke(this, initiator, task) ?: super.onStartExecution(task, initiator)
    }

    override fun onSendEvent(event: Event, initiator: MviMiddleware<State>?) {
        onSendEvent?.invoke(this, initiator, event) ?: super.onSendEvent(event, initiator)
    }

    /**
     * The same fallback applies to state: a configured onApplyState lambda fully replaces the
     * inherited handling instead of adding to it.
     */
    override fun onApplyState(state: State, initiator: MviMiddleware<State>?) {
        onApplyState?.invoke(this, initiator, state) ?: super.onApplyState(state, initiator)
    }
}
