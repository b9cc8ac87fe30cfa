/*
 * Supplies single photos to a gallery's adapter. It claims PhotoGalleryPhotoItem entries and
 * inflates the fixed photo_gallery_photo_item layout into PhotoGalleryPhotoViewHolder, passing on
 * the shared processor, image loader and settings.
 */
package com.selmetec.youla.presentation.adapters.gallery

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.core.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem

import org.reactivestreams.Processor

class PhotoGalleryPhotoDelegate(
    private val inflater: LayoutInflater,
    private val imageLoader: ImageLoader,
    private val processor: Processor<UIEvent, UIEvent>,
    private val settings: PhotoGalleryPhotoSettings
) : YListDelegate<PhotoGalleryPhotoItem, PhotoGalleryPhotoViewHolder>() {
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        // Chooses by type only; the list and the position play no part.
        return item is PhotoGalleryPhotoItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): PhotoGalleryPhotoViewHolder {
        return PhotoGalleryPhotoViewHolder(
            inflater.inflate(
                R.layout.photo_gallery_photo_item,
                parent,
                false
            ),
            processor,
            imageLoader,
            settings
        )
    }
}
