/*
 * Turns chats ad adapter metas into show events and reports each handled event to the messenger
 * analytics provider with its banner type, type and slot id.
 */
package com.selmetec.youla.features.messenger.chats

import com.selmetec.youla.messenger.providers.MessengerAnalyticsProvider
import com.selmetec.youla.messenger.ui.chats.ChatsAdMeta
import com.selmetec.youla.presentation.model.AdapterItemMeta
import com.selmetec.youla.presentation.utils.ShowEventHandler

class ChatsAdShowHandler(
    private val messengerAnalyticsProvider: MessengerAnalyticsProvider
) : ShowEventHandler<ChatsAdShowEvent> {

    override fun handle(e: ChatsAdShowEvent) {
        messengerAnalyticsProvider.chatsAdShow(
            e.meta.bannerType,
            e.meta.type,
            e.meta.slotId
        )
    }

    override fun canHandle(meta: AdapterItemMeta): Boolean {
        return meta is ChatsAdMeta
    }

    /**
     * The cast is unchecked, so this must only get metas that canHandle accepted; any other meta
     * throws ClassCastException.
     */
    override fun map(meta: AdapterItemMeta): ChatsAdShowEvent {
        return ChatsAdShowEvent(meta as ChatsAdMeta)
    }
}
