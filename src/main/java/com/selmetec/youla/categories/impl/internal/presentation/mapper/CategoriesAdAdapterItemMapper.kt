/*
 * Turns an ad into a category-list adapter item. The title, description and image are copied for
 * display, while the click and show pixels, link, action and ad choices are grouped into a Meta.
 */
package com.selmetec.youla.categories.impl.internal.presentation.mapper

import com.selmetec.youla.adverts.api.data.RbAdvertisement
import com.selmetec.youla.categories.impl.internal.presentation.adapter.ad.CategoriesAdAdapterItem

class CategoriesAdAdapterItemMapper {
    fun map(advertisement: RbAdvertisement): CategoriesAdAdapterItem {
        val meta = CategoriesAdAdapterItem.Meta(
            advertisement.clickPixels,
            advertisement.showPixels,
            advertisement.link,
            advertisement.action,
            advertisement.adChoices)
        // The ad-choices flag is true only when adChoices and its options both exist and options
        // has at least one entry. A null at either step gives false.
        return CategoriesAdAdapterItem(advertisement.title,
            advertisement.description,
            advertisement.image,
            advertisement.adChoices?.options?.isNotEmpty() ?: false,
            meta)
    }
}
