/*
 * Adapter row for a listed portfolio entry, holding its id, category id, photo gallery and title.
 */
package com.selmetec.youla.portfolio.presentation.model

import com.selmetec.youla.presentation.adapters.gallery.PhotoGalleryItem
import com.selmetec.youla.presentation.model.AdapterItem

data class ListPortfolio(
    val id: String,
    val categoryId: String,
    val gallery: PhotoGalleryItem,
    val title: String
) : AdapterItem {

    /**
     * Identity rests on id alone, and changes to other fields show up through contentsTheSame.
     */
    override fun itemsTheSame(item: AdapterItem) =
        item is ListPortfolio && this.id == item.id

    override fun contentsTheSame(item: AdapterItem) = this == item
}
