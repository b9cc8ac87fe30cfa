/*
 * Reports shows of products in the subscriptions list to the main-page analytics. The carousel
 * position and order come from the provider at map time. The handler ignores filters, leaves view
 * type, search type, search id and analytics ids null in the event, and tags the payload with the
 * subscribes source view.
 */
package com.selmetec.youla.analitycs.helper.handler

import com.selmetec.youla.analitycs.AnalyticsManager
import com.selmetec.youla.analitycs.event.AdShowEvent
import com.selmetec.youla.filters.domain.model.Filter
import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.presentation.model.ProductMeta

class SubscriptionsAdShowHandler(
    private val subscriptionsAdShowCarouselProvider: SubscriptionsAdShowCarouselProvider
) : ShowEventHandler<AdShowEvent> {

    override fun updateFilter(filter: Filter) {
        super.updateFilter(filter)
    }

    override fun canHandle(meta: AdapterItemMeta): Boolean = meta is ProductMeta.Product

    override fun map(meta: AdapterItemMeta): AdShowEvent {
        val product = meta as ProductMeta.Product
        val data = subscriptionsAdShowCarouselProvider.provide(product)
        return AdShowEvent(
            product, null, null,
            null, null, true,
            data.position, data.order
        )
    }

    override fun handle(e: AdShowEvent) {
        val params = e.getParamsToShow("SUBSCRIPTION_LIST_ID")
        // Position and order are sent with one added, so a provider position of 0 is reported as
        // 1.
        params.put("carousel_block_position", e.carouselBlockPosition + 1)
        params.put("carousel_block_order", e.carouselBlockOrder + 1)
        params.put("source_view", "subscribes")
        AnalyticsManager.mainPage().adShow(params)
    }
}
