/*
 * Adapter row for a portfolio entry with a photo gallery, title and description, identified by a
 * string id.
 */
package com.selmetec.youla.portfolio.presentation.model

import com.selmetec.youla.presentation.adapters.gallery.PhotoGalleryItem
import com.selmetec.youla.presentation.model.AdapterItem

data class OwmPortfolioItem(
    val id: String,
    val gallery: PhotoGalleryItem,
    val title: String,
    val description: CharSequence
) : AdapterItem {

    override fun itemsTheSame(item: AdapterItem) =
        item is OwmPortfolioItem && this.id == item.id

    override fun contentsTheSame(item: AdapterItem) = this == item
}
