/*
 * Routes realtime socket messages by their "event" field. P2p incoming events go to the
 * P2pConsumer and suggest unpublish events go to the suggest interactor. Everything else passes
 * through the bundle's mapper into chat events. Null events and any Event other than
 * MessageReceived are dropped.
 */
package com.selmetec.youla.channels

import selmetec.com.centrifuge.v1.data.Event
import com.selmetec.youla.channels.bundle.ChannelBundle
import com.selmetec.youla.channels.bundle.ChatEvent
import com.selmetec.youla.features.p2p.domain.P2pConsumer
import com.selmetec.youla.messenger.interactor.MessengerSuggestInteractor
import io.reactivex.functions.Consumer

class MessageConsumer(
        private val bundle: ChannelBundle,
        private val messengerSuggestInteractor: MessengerSuggestInteractor,
        private val p2pConsumer: P2pConsumer,
        private val chatEventConsumer: Consumer<ChatEvent>
) : Consumer<Event> {

    override fun accept(e: Event?) {
        (e as? Event.MessageReceived)
                ?.data
                ?.let { data ->
                    when (data.getString("event")) {
                        "p2p:incoming" -> p2pConsumer.accept(fromPush = false, jsonObject = data)
                        "suggest:unpublish" -> messengerSuggestInteractor.set(data)
                        else -> bundle.mapper.apply(data).forEach(chatEventConsumer::accept)
                    }
                }
    }
}
