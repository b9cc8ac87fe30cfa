/*
 * Matches StorePhotoGalleryItem entries and builds a StorePhotoGalleryViewHolder for each of them.
 * Every holder receives the processor, the PhotoGallerySettings and the image loader given at
 * construction, in that order.
 */
package com.selmetec.youla.store.edit.info.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.adapters.gallery.PhotoGallerySettings
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.edit.info.presentation.models.StorePhotoGalleryItem
import com.selmetec.youla.store.edit.info.presentation.view_holder.StorePhotoGalleryViewHolder
import org.reactivestreams.Processor

class StorePhotoGalleryDelegate(
        private val imageLoader: ImageLoader,
        private val processor: Processor<UIEvent, UIEvent>,
        private val settings: PhotoGallerySettings
) : YListDelegate<StorePhotoGalleryItem, StorePhotoGalleryViewHolder>() {

    /**
     * Unlike the other delegates here, this override takes a read-only List. The decision still
     * depends only on the item's type.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean = item is StorePhotoGalleryItem

    /**
     * Inflates store_gallery_image_field_item with an explicit false second argument, which the
     * other delegates here never pass.
     */
    override fun onCreateViewHolder(parent: ViewGroup): StorePhotoGalleryViewHolder =
            StorePhotoGalleryViewHolder(
                    parent.inflate(R.layout.store_gallery_image_field_item, false),
                    processor,
                    settings,
                    imageLoader
            )
}
