/*
 * Picks the partial-update payloads for portfolio list items so that rows can be rebound in place;
 * any pair of types not matched here falls back to the base callback.
 */
package com.selmetec.youla.portfolio.presentation.adapter

import com.selmetec.youla.portfolio.presentation.model.MyPortfolioItem
import com.selmetec.youla.presentation.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.presentation.adapters.gallery.PhotoGalleryItem
import com.selmetec.youla.presentation.adapters.gallery.PhotoGalleryPayload
import com.selmetec.youla.presentation.adapters.gallery.PhotoGalleryPhotoItem
import com.selmetec.youla.presentation.adapters.gallery.PortfolioImagePayload
import com.selmetec.youla.presentation.adapters.gallery.Progress
import com.selmetec.youla.presentation.model.AdapterItem

class PortfolioDiffCallback : AdapterItemDiffItemCallback() {
  override fun getChangePayload(oldItem: AdapterItem, newItem: AdapterItem): Any? = when {
    oldItem is PhotoGalleryPhotoItem && newItem is PhotoGalleryPhotoItem -> {
      // The image is sent only when its network value changed, so an item with the same network
      // value on both sides gives null and only progress is refreshed; progress always carries
      // both old and new info.
      PortfolioImagePayload(
          if (oldItem.image?.network != newItem.image?.network) newItem.image else null,
          Progress(oldItem.progressInfo, newItem.progressInfo)
      )
    }
    oldItem is MyPortfolioItem && newItem is MyPortfolioItem -> {
      PortfolioRowValue(newItem.value)
    }
    oldItem is PhotoGalleryItem && newItem is PhotoGalleryItem -> {
      PhotoGalleryPayload(newItem)
    }
    else -> super.getChangePayload(oldItem, newItem)
  }
}
