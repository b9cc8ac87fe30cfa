/*
 * Turns chats ad list items into show events and reports them to messenger analytics. canHandle
 * accepts only ChatsAdMeta. map wraps that meta in an event, and handle sends its banner type,
 * type and slot id. map casts without checking, so it must only get items canHandle accepted, or
 * it throws ClassCastException.
 */
package com.selmetec.youla.features.chats

import com.selmetec.youla.analitycs.helper.handler.ShowEventHandler
import com.selmetec.youla.filters.domain.model.Filter
import com.selmetec.youla.messenger.providers.MessengerAnalyticsProvider
import com.selmetec.youla.messenger.ui.chats.ChatsAdMeta
import com.selmetec.youla.models.list.AdapterItemMeta

class ChatsAdShowHandler(
        private val messengerAnalyticsProvider: MessengerAnalyticsProvider
) : ShowEventHandler<ChatsAdShowEvent> {
    override fun canHandle(meta: AdapterItemMeta): Boolean = meta is ChatsAdMeta

    override fun map(meta: AdapterItemMeta): ChatsAdShowEvent = ChatsAdShowEvent(meta as ChatsAdMeta)

    override fun handle(e: ChatsAdShowEvent) {
        messengerAnalyticsProvider.chatsAdShow(e.meta.bannerType, e.meta.type, e.meta.slotId)
    }
}
