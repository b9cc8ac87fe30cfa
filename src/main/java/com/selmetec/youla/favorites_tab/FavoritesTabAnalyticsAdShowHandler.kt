/*
 * Turns product items seen in the favorites list into show events and passes them to the
 * favorites-tab analytics. canHandle picks the items, map builds the event and handle reports it.
 */
package com.selmetec.youla.favorites_tab

import com.selmetec.youla.analitycs.event.AdShowEvent
import com.selmetec.youla.favorites.analytics.FavoritesTabAnalytics
import com.selmetec.youla.handler.ShowEventHandler
import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.presentation.model.ProductItemMeta

import javax.inject.Inject

/** Обработчик аналитических показов страницы избранного */
class FavoritesTabAnalyticsAdShowHandler @Inject constructor(private val analytics: FavoritesTabAnalytics) :
    ShowEventHandler<AdShowEvent> {
    override fun handle(e: AdShowEvent) {
        analytics.onProductShow(e)
    }

    /**
     * The cast is unchecked, so call this only for metas that canHandle accepted.
     */
    override fun map(meta: AdapterItemMeta): AdShowEvent =
        (meta as ProductItemMeta).run { AdShowEvent(this, null, null, null, null, true) }

    override fun canHandle(meta: AdapterItemMeta): Boolean = meta is ProductItemMeta
}
