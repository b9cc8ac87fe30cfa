/*
 * Reports that the related-searches block was shown in the feed, tagged with the current search
 * id. canHandle accepts only RelatedSearchesMeta and map builds an event with no data. handle
 * reads the id when it runs, so the report carries the holder's value at that moment, not its
 * value when the event was built.
 */
package com.selmetec.youla.features.feed.domain.analytics.handler

import com.selmetec.youla.analytics.SearchIdHolder
import com.selmetec.youla.features.feed.domain.KeyConfig
import com.selmetec.youla.features.feed.domain.analytics.RelatedSearchesAnalytics
import com.selmetec.youla.features.feed.domain.analytics.event.RelatedSearchesShowEvent
import com.selmetec.youla.features.feed.presentation.adapter.related_searches.RelatedSearchesMeta
import com.selmetec.youla.presentation.model.AdapterItemMeta
import com.selmetec.youla.presentation.utils.ShowEventHandler

class RelatedSearchesShowEventHandler(
    private val relatedSearchesAnalytics: RelatedSearchesAnalytics,
    private var searchIdHolder: SearchIdHolder,
    private val keyConfig: KeyConfig
) : ShowEventHandler<RelatedSearchesShowEvent> {
    /**
     * Looks up the id under the configured key, and a missing entry becomes an empty string.
     */
    private fun getCurrentSearchId(): String = searchIdHolder[keyConfig.searchIdKey].orEmpty()

    override fun canHandle(meta: AdapterItemMeta): Boolean {
        return meta is RelatedSearchesMeta
    }

    override fun handle(e: RelatedSearchesShowEvent) {
        relatedSearchesAnalytics.onShownInFeed(getCurrentSearchId())
    }

    override fun map(meta: AdapterItemMeta): RelatedSearchesShowEvent {
        return RelatedSearchesShowEvent()
    }
}
