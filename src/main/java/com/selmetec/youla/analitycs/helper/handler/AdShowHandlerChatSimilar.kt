/*
 * Turns chat-similar product list items into ad-show analytics events and reports them through
 * chat analytics: canHandle picks the item type, map builds the event with source-screen ids, and
 * handle sends it.
 */
package com.selmetec.youla.analitycs.helper.handler

import com.selmetec.youla.analitycs.ChatAnalytics
import com.selmetec.youla.analitycs.createSourceViewAnalyticsIds
import com.selmetec.youla.analitycs.event.AdShowEvent
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.models.filter.Filter
import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.models.list.YAdapterItemMeta

class AdShowHandlerChatSimilar(
    private val chatAnalytics: ChatAnalytics
) : ShowEventHandler<AdShowEvent> {
    override fun updateFilter(filter: Filter) {
        super.updateFilter(filter)
    }

    override fun canHandle(meta : AdapterItemMeta) : Boolean =
            meta is YAdapterItemMeta.ProductMeta.ChatSimilar

    /**
     * Call only after canHandle returned true for this meta, because the cast throws
     * ClassCastException for any other item type.
     */
    override fun map(meta : AdapterItemMeta) : AdShowEvent =
            AdShowEvent(
                    meta as YAdapterItemMeta.ProductMeta.ChatSimilar,
                    createSourceViewAnalyticsIds(SourceScreen.CHAT_SIMILAR.label)
            )

    override fun handle(e: AdShowEvent) {
        chatAnalytics.similarProductShow(e)

    }
}
