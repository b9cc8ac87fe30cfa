/*
 * Passes each push handled by this override to P2pConsumer as a push payload, using the push's
 * custom JSON for validation and the incoming-call broadcast.
 */
package com.selmetec.youla.features.p2p.domain

import com.selmetec.youla.base.push.data.model.PushHandleChain
import com.selmetec.youla.base.push.domain.interactor.override.OverrideInteractor
import javax.inject.Inject

class P2pPushOverrideInteractor @Inject constructor(
        private val p2pConsumer: P2pConsumer
) : OverrideInteractor {

    override fun handle(chain: PushHandleChain) {
        p2pConsumer.accept(true, chain.push.custom)
    }
}
