/*
 * Handles show events for category ads. canHandle selects only metas of the ad item type, map
 * wraps such a meta in an event, and handle sends every show pixel through the pixel engine.
 */
package com.selmetec.youla.categories.domain

import com.selmetec.youla.analitycs.api.pixel.PixelEngine
import com.selmetec.youla.categories.presentation.model.CategoriesAdAdapterItem
import com.selmetec.youla.handler.ShowEventHandler
import com.selmetec.youla.models.list.AdapterItemMeta
import javax.inject.Inject

class CategoriesAdShowEventHandler @Inject constructor(
    private val pixelEngine: PixelEngine
) : ShowEventHandler<CategoriesAdShowEvent> {
    override fun map(meta: AdapterItemMeta): CategoriesAdShowEvent {
        // This unchecked cast throws for any other meta type, so callers must check canHandle
        // first.
        return CategoriesAdShowEvent(meta as CategoriesAdAdapterItem.Meta)
    }

    override fun canHandle(meta: AdapterItemMeta): Boolean {
        return meta is CategoriesAdAdapterItem.Meta
    }

    override fun handle(e: CategoriesAdShowEvent) {
        e.meta.showPixels.forEach(pixelEngine::sendPixel)
    }
}
