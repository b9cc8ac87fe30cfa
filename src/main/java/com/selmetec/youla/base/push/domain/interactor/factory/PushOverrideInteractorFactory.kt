/*
 * Decides whether a push is taken over by a dedicated interactor and, if so, passes the chain to
 * the interactor for its type. handle does nothing for types other than 1, 14 and 15, so callers
 * are expected to check canHandle first.
 */
package com.selmetec.youla.base.push.domain.interactor.factory

import com.selmetec.youla.base.push.data.model.PushHandleChain
import com.selmetec.youla.base.push.domain.interactor.override.OverrideInteractor
import javax.inject.Provider

class PushOverrideInteractorFactory(
        private val chatPushInteractor: Provider<OverrideInteractor>,
        private val vasPushInteractor: Provider<OverrideInteractor>,
        private val p2pPushOverrideInteractor: Provider<OverrideInteractor>
) {

    // Push types 1 (chat), 14 (vas) and 15 (p2p) are overridden
    fun canHandle(chain: PushHandleChain) = when (chain.push.type) {
        // A chat push is only taken over once chain.validateSuccess is true, while types 14 and 15
        // are taken over unconditionally.
        1 -> chain.validateSuccess
        14 -> true
        15 -> true
        else -> false
    }

    fun handle(chain: PushHandleChain) {
        when (chain.push.type) {
            1 -> chatPushInteractor.get().handle(chain)
            14 -> vasPushInteractor.get().handle(chain)
            15 -> p2pPushOverrideInteractor.get().handle(chain)
            else -> Unit
        }
    }
}
