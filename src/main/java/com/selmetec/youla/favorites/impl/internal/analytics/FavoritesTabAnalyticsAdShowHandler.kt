/*
 * Adapts the generic show-event mechanism to the favorites tab: only product items qualify, and
 * they are turned into AdShowEvents and forwarded to FavoritesTabAnalytics.
 */
package com.selmetec.youla.favorites.impl.internal.analytics

import com.selmetec.youla.analytics.event.AdShowEvent
import com.selmetec.youla.presentation.adapters.product.model.ProductItemMeta
import com.selmetec.youla.presentation.model.AdapterItemMeta
import com.selmetec.youla.presentation.utils.ShowEventHandler

import javax.inject.Inject

internal class FavoritesTabAnalyticsAdShowHandler @Inject constructor(
    private val favoritesTabAnalytics: FavoritesTabAnalytics
) : ShowEventHandler<AdShowEvent> {
    override fun canHandle(meta: AdapterItemMeta): Boolean = meta is ProductItemMeta

    override fun handle(e: AdShowEvent) {
        favoritesTabAnalytics.onProductShow(e)
    }

    /**
     * The cast assumes canHandle has already returned true for this meta; any other meta type
     * throws ClassCastException.
     */
    override fun map(meta: AdapterItemMeta): AdShowEvent = AdShowEvent(meta as ProductItemMeta, null, null, null, null, true)
}
