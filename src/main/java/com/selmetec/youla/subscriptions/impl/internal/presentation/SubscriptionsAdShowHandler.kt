/*
 * Reports ad impressions of product items on the subscriptions screen. canHandle accepts only
 * ProductItemMeta. map turns such a meta into an AdShowEvent and takes the carousel position and
 * order from the injected provider. handle adds block position, block order and a fixed source
 * view to the event's parameters, then passes them to the main-page analytics. Callers must check
 * canHandle before calling map.
 */
package com.selmetec.youla.subscriptions.impl.internal.presentation

import com.selmetec.youla.analytics.MainPageAnalyticsProvider
import com.selmetec.youla.analytics.event.AdShowEvent
import com.selmetec.youla.presentation.adapters.product.model.ProductItemMeta
import com.selmetec.youla.presentation.model.AdapterItemMeta
import com.selmetec.youla.presentation.utils.ShowEventHandler

/**
 * Обработчик показов рекламы.
 */
internal class SubscriptionsAdShowHandler(
    private val subscriptionsAdShowCarouselProvider: SubscriptionsAdShowCarouselProvider,
    private val mainPage: MainPageAnalyticsProvider
) : ShowEventHandler<AdShowEvent> {

    override fun canHandle(meta: AdapterItemMeta): Boolean {
        return meta is ProductItemMeta
    }

    /**
     * Writes into the event's own parameter map, so the added keys stay on that AdShowEvent.
     */
    override fun handle(e: AdShowEvent) {
        val params = e.paramsToShow
        // Position and order are sent one higher than the event holds them: a block at position 2
        // and order 0 is sent as 3 and 1.
        params.put("carousel_block_position", e.carouselBlockPosition + 1)
        params.put("carousel_block_order", e.carouselBlockOrder + 1)
        params.put("source_view", "subscribes")
        mainPage.adShow(params!!)
    }

    override fun map(meta: AdapterItemMeta): AdShowEvent {
        // An unchecked cast: any meta that is not a ProductItemMeta throws ClassCastException
        // here, which is why canHandle must pass first.
        val castMeta = meta as ProductItemMeta
        val carouselData = subscriptionsAdShowCarouselProvider.provide(castMeta)
        return AdShowEvent(
            castMeta,
            null,
            null,
            null,
            null,
            true,
            carouselData.position,
            carouselData.order,
        )
    }

}
