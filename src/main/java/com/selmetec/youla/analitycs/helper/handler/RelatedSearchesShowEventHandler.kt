/*
 * Reports that the related searches block was shown in the feed: canHandle accepts only
 * RelatedSearchesMeta, and map creates an empty event. The search id is not carried by the event
 * but is looked up in the holder when handle runs.
 */
package com.selmetec.youla.analitycs.helper.handler

import com.selmetec.youla.analitycs.RelatedSearchesAnalytics
import com.selmetec.youla.analitycs.event.RelatedSearchesShowEvent
import com.selmetec.youla.analitycs.holder.SearchIdHolder
import com.selmetec.youla.feed.contract.KeyConfig
import com.selmetec.youla.handler.ShowEventHandler
import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.relatedsearches.feeditem.RelatedSearchesMeta

class RelatedSearchesShowEventHandler(
    private val analytics: RelatedSearchesAnalytics,
    private var searchIdHolder: SearchIdHolder,
    private val keyConfig: KeyConfig
) : ShowEventHandler<RelatedSearchesShowEvent> {

    override fun handle(event: RelatedSearchesShowEvent) {
        analytics.onShownInFeed(currentSearchId())
    }

    override fun map(meta: AdapterItemMeta): RelatedSearchesShowEvent =
        RelatedSearchesShowEvent()

    override fun canHandle(meta: AdapterItemMeta): Boolean =
        meta is RelatedSearchesMeta

    /**
     * Uses the key from keyConfig; a missing id is sent as an empty string.
     */
    private fun currentSearchId() = searchIdHolder.get(keyConfig.searchIdKey) ?: ""
}
