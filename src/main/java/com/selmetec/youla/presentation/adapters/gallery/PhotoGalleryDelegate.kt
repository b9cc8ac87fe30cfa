/*
 * Supplies photo gallery rows to a list adapter. It claims any PhotoGalleryItem and builds
 * PhotoGalleryViewHolder from a layout the caller chooses. Every holder gets the same event
 * processor, image loader, settings and diff config, so events from all galleries go into one
 * processor.
 */
package com.selmetec.youla.presentation.adapters.gallery

import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.AsyncDifferConfig

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem

import org.reactivestreams.Processor

class PhotoGalleryDelegate(
    private val imageLoader: ImageLoader,
    private val processor: Processor<UIEvent, UIEvent>,
    @LayoutRes private val layoutRes: Int,
    private val settings: PhotoGallerySettings,
    private val diffConfig: AsyncDifferConfig<AdapterItem>
) : YListDelegate<PhotoGalleryItem, PhotoGalleryViewHolder>() {
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        // Matching is by type alone; the list and the position are ignored.
        return item is PhotoGalleryItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): PhotoGalleryViewHolder {
        // Each call makes a new holder; the holders share these dependencies rather than getting
        // their own.
        return PhotoGalleryViewHolder(
            parent.inflate(layoutRes, false),
            processor,
            imageLoader,
            settings,
            diffConfig
        )
    }
}
