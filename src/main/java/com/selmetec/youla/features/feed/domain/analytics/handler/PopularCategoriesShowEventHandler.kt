/*
 * Turns the appearance of a popular-categories carousel into one analytics call through the
 * ShowEventHandler contract. canHandle picks items by their meta type, map builds an event, and
 * handle reports the category widget as shown.
 */
package com.selmetec.youla.features.feed.domain.analytics.handler

import com.selmetec.youla.features.feed.domain.analytics.PopularCategoryFeedAnalytics
import com.selmetec.youla.features.feed.domain.analytics.event.PopularCategoriesShowEvent
import com.selmetec.youla.feed.popular_category.presentation.PopularCategoriesCarouselItem
import com.selmetec.youla.presentation.model.AdapterItemMeta
import com.selmetec.youla.presentation.utils.ShowEventHandler

class PopularCategoriesShowEventHandler(
    private val analytics: PopularCategoryFeedAnalytics
) : ShowEventHandler<PopularCategoriesShowEvent> {
    override fun canHandle(meta: AdapterItemMeta): Boolean {
        return meta is PopularCategoriesCarouselItem.Meta
    }

    override fun handle(e: PopularCategoriesShowEvent) {
        analytics.showCategoryWidget()
    }

    /**
     * The meta is ignored because the event carries no data.
     */
    override fun map(meta: AdapterItemMeta): PopularCategoriesShowEvent {
        return PopularCategoriesShowEvent()
    }
}
