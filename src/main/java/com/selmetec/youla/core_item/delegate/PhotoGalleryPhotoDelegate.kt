/*
 * Delegate that claims PhotoGalleryPhotoItem entries and builds their view holders from the fixed
 * photo_gallery_photo_item layout. The view is inflated with the LayoutInflater supplied by the
 * owner rather than with the parent's context. PhotoGalleryPhotoAdapter registers it as its only
 * delegate.
 */
package com.selmetec.youla.core_item.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.adapters.item.portfolio.PhotoGalleryPhotoItem
import com.selmetec.youla.core_item.R
import com.selmetec.youla.presentation.adapters.gallery.PhotoGalleryPhotoSettings
import com.selmetec.youla.core_item.view_holder.PhotoGalleryPhotoViewHolder
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider
import org.reactivestreams.Processor

class PhotoGalleryPhotoDelegate(
        private val inflater: LayoutInflater,
        private val imageLoader: ImageLoaderProvider,
        private val processor: Processor<UIEvent, UIEvent>,
        private val settings: PhotoGalleryPhotoSettings
) : YListDelegate<PhotoGalleryPhotoItem, PhotoGalleryPhotoViewHolder>() {

    /**
     * Matches by runtime type alone; position and list contents play no part.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
            item is PhotoGalleryPhotoItem

    override fun onCreateViewHolder(parent: ViewGroup): PhotoGalleryPhotoViewHolder = PhotoGalleryPhotoViewHolder(
            itemView = inflater.inflate(R.layout.photo_gallery_photo_item, parent, false),
            processor = processor,
            imageLoader = imageLoader,
            settings = settings
    )
}
