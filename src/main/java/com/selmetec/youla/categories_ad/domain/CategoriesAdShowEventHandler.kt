/*
 * Handles show events for category ad list items: it recognizes their meta, wraps it in a
 * CategoriesAdShowEvent, and sends each of that meta's show pixels through the pixel engine.
 */
package com.selmetec.youla.categories_ad.domain

import com.selmetec.youla.analitycs.api.pixel.PixelEngine
import com.selmetec.youla.categories_ad.presentation.CategoriesAdAdapterItem
import com.selmetec.youla.handler.ShowEventHandler
import com.selmetec.youla.models.list.AdapterItemMeta
import javax.inject.Inject

class CategoriesAdShowEventHandler @Inject constructor(
    private val pixelEngine: PixelEngine
) : ShowEventHandler<CategoriesAdShowEvent> {

    override fun canHandle(meta: AdapterItemMeta): Boolean {
        return meta is CategoriesAdAdapterItem.Meta
    }

    override fun map(meta: AdapterItemMeta): CategoriesAdShowEvent {
        // The cast relies on canHandle having returned true for this meta.
        return CategoriesAdShowEvent(meta as CategoriesAdAdapterItem.Meta)
    }

    override fun handle(model: CategoriesAdShowEvent) {
        for (pixel in model.meta.showPixels) {
            pixelEngine.sendPixel(pixel)
        }
    }
}
