/*
 * Collects optional lifecycle and store-event callbacks for a middleware through a DSL. Each
 * public setter stores its lambda in a matching internal nullable field, where internal code of
 * this module can read it after the builder block has run. Nothing is invoked here: the builder
 * only records lambdas, and the field stays null for any hook the block never sets.
 */
package com.vk.mvi.middleware

import com.vk.mvi.MviAction
import com.vk.mvi.MviEvent
import com.vk.mvi.MviPatch
import com.vk.mvi.MviState
import com.vk.mvi.MviTask
import com.vk.mvi.MviTaskId

public class MiddlewareBuilder<
        State : MviState,
        Action : MviAction,
        Id : MviTaskId,
        Task : MviTask<Id>,
        Patch : MviPatch,
        Event : MviEvent,
        Middleware : MviMiddleware<State>
        > {
    /**
     * Null until the matching DSL function is called; calling it again overwrites the field, so
     * only the last lambda given is kept.
     */
    internal var init: ((Middleware) -> Unit)? = null
    internal var clear: ((Middleware) -> Unit)? = null

    /**
     * Each event callback takes the middleware first, then a nullable middleware, then the
     * payload, the same shape as the nullable-initiator callbacks in ReadOnlyMviMiddleware.
     */
    internal var onApplyState: ((Middleware, Middleware?, State) -> Unit)? = null
    internal var onApplyPatch: ((Middleware, Middleware?, Patch) -> Unit)? = null
    internal var onAcceptAction: ((Middleware, Middleware?, Action) -> Unit)? = null
    internal var onStartExecution: ((Middleware, Middleware?, Task) -> Unit)? = null
    internal var onSendEvent: ((Middleware, Middleware?, Event) -> Unit)? = null

    @MiddlewareBuilderDsl
    public fun init(block: Middleware.() -> Unit): Unit {
        this.init = block
    }

    @MiddlewareBuilderDsl
    public fun clear(block: Middleware.() -> Unit): Unit {
        this.clear = block
    }

    @MiddlewareBuilderDsl
    public fun onApplyState(block: Middleware.(Middleware?, State) -> Unit): Unit {
        this.onApplyState = block
    }

    @MiddlewareBuilderDsl
    public fun onApplyPatch(block: Middleware.(Middleware?, Patch) -> Unit): Unit {
        this.onApplyPatch = block
    }

    @MiddlewareBuilderDsl
    public fun onAcceptAction(block: Middleware.(Middleware?, Action) -> Unit): Unit {
        this.onAcceptAction = block
    }

    @MiddlewareBuilderDsl
    public fun onStartExecution(block: Middleware.(Middleware?, Task) -> Unit): Unit {
        this.onStartExecution = block
    }

    @MiddlewareBuilderDsl
    public fun onSendEvent(block: Middleware.(Middleware?, Event) -> Unit): Unit {
        this.onSendEvent = block
    }
}
