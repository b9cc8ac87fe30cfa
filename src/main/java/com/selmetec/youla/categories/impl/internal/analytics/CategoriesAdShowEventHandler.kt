/*
 * Links ad item metas to pixel reporting: canHandle accepts only CategoriesAdAdapterItem.Meta, map
 * wraps that meta in a new CategoriesAdShowEvent, and handle sends the meta's show pixels through
 * PixelEngine.
 */
package com.selmetec.youla.categories.impl.internal.analytics

import com.selmetec.youla.analitycs.api.pixel.PixelEngine
import com.selmetec.youla.categories.impl.internal.presentation.adapter.ad.CategoriesAdAdapterItem
import com.selmetec.youla.presentation.model.AdapterItemMeta
import com.selmetec.youla.presentation.utils.ShowEventHandler
import javax.inject.Inject

class CategoriesAdShowEventHandler @Inject constructor(
    private val pixelEngine: PixelEngine
) : ShowEventHandler<CategoriesAdShowEvent> {

    override fun canHandle(meta: AdapterItemMeta): Boolean = meta is CategoriesAdAdapterItem.Meta

    override fun handle(e: CategoriesAdShowEvent) {
        e.meta.showPixels.forEach(pixelEngine::sendPixel)
    }

    /**
     * The cast throws for any other meta type, so map needs a prior canHandle check that returned
     * true.
     */
    override fun map(meta: AdapterItemMeta): CategoriesAdShowEvent = CategoriesAdShowEvent(meta as CategoriesAdAdapterItem.Meta)
}
