/*
 * Reports that the popular categories carousel was shown: canHandle accepts only the carousel's
 * meta, map turns it into an empty event, and handle calls the widget-shown analytics without any
 * data from the item.
 */
package com.selmetec.youla.analitycs.helper.handler

import com.selmetec.youla.analitycs.PopularCategoryFeedAnalytics
import com.selmetec.youla.analitycs.event.PopularCategoriesShowEvent
import com.selmetec.youla.feed.popular_category.presentation.carousel.PopularCategoriesCarouselItem
import com.selmetec.youla.handler.ShowEventHandler
import com.selmetec.youla.models.list.AdapterItemMeta

class PopularCategoriesShowEventHandler(
    private val analytics: PopularCategoryFeedAnalytics
) : ShowEventHandler<PopularCategoriesShowEvent> {
    override fun handle(event: PopularCategoriesShowEvent) {
        analytics.showCategoryWidget()
    }

    /**
     * The meta is ignored; the event carries no fields.
     */
    override fun map(meta: AdapterItemMeta): PopularCategoriesShowEvent =
        PopularCategoriesShowEvent()

    override fun canHandle(meta: AdapterItemMeta): Boolean =
        meta is PopularCategoriesCarouselItem.Meta
}
