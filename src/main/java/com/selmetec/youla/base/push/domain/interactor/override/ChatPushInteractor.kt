/*
 * Hands the push from a handling chain to an injected RxJava consumer and ignores every other
 * field of the chain; nothing is returned.
 */
package com.selmetec.youla.base.push.domain.interactor.override

import com.selmetec.youla.base.push.data.model.PushHandleChain
import io.reactivex.functions.Consumer
import com.selmetec.youla.base.push.data.model.Push

class ChatPushInteractor(
        private val chatPushConsumer: Consumer<Push>
) : OverrideInteractor {

    override fun handle(chain: PushHandleChain) {
        chatPushConsumer.accept(chain.push)
    }
}
