/*
 * Forwards init and clear to every middleware in its list, in list order, so the first one
 * attached is initialised and cleared first.
 */
package com.vk.mvi.middleware

import com.vk.mvi.MviState

class CompositeMviMiddleware<State : MviState>(
    override val gateway: MviMiddlewareStoreGateway<State, *, *, *, *, *>, internal val middlewares: List<MviMiddleware<State>>
) : MviMiddleware<State> {

    override fun init() {
        middlewares.forEach(MviMiddleware<State>::init)
    }

    override fun clear() {
        middlewares.forEach(MviMiddleware<State>::clear)
    }
}
