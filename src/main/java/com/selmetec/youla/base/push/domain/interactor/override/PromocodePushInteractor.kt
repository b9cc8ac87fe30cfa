/*
 * Handles a push in place of the normal flow by handing the push's custom payload to the
 * promo-code consumer; the chain is not otherwise used.
 */
package com.selmetec.youla.base.push.domain.interactor.override

import com.selmetec.youla.base.push.data.model.PushHandleChain
import com.selmetec.youla.channels.PromoCodeConsumer
import javax.inject.Inject

class PromocodePushInteractor @Inject constructor(
    private val promocodePushConsumer: PromoCodeConsumer
) : OverrideInteractor {

    override fun handle(chain: PushHandleChain) {
        promocodePushConsumer.accept(chain.push.custom)
    }
}
