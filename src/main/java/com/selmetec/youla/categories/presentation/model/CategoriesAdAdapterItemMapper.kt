/*
 * Converts an RbAdvertisement into a CategoriesAdAdapterItem, copying display fields directly and
 * tracking data into Meta.
 */
package com.selmetec.youla.categories.presentation.model

import com.selmetec.youla.nativead.data.model.rbAdvertisement.RbAdvertisement

class CategoriesAdAdapterItemMapper {

    fun map(advertisement: RbAdvertisement): CategoriesAdAdapterItem {
        // hasAdChoiceOptions is true only when adChoices and its options both exist and options is
        // non-empty. A null at either level gives false.
        return CategoriesAdAdapterItem(
            advertisement.title,
            advertisement.description,
            advertisement.image,
            advertisement.adChoices?.options?.isNotEmpty() ?: false,
            CategoriesAdAdapterItem.Meta(
                advertisement.clickPixels,
                advertisement.showPixels,
                advertisement.link,
                advertisement.action,
                advertisement.adChoices
            )
        )
    }
}
