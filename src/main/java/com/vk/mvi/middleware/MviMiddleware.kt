/*
 * Base middleware contract: state comes from the gateway, and init runs on the store thread.
 */
package com.vk.mvi.middleware

import com.vk.mvi.Clearable
import com.vk.mvi.KittenMviStoreThread
import com.vk.mvi.MviState

public interface MviMiddleware<State : MviState> : Clearable {
    public val gateway: MviMiddlewareStoreGateway<State, *, *, *, *, *>
    /**
     * Each read calls the gateway, with no caching.
     */
    public val currentState: State
        get() = this.gateway.getCurrentState()

    @KittenMviStoreThread
    public fun init(): Unit {}
}
