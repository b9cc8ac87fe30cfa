/*
 * Adapter for gallery photos. It passes the caller's diff configuration to BaseAsyncDifferAdapter
 * and registers PhotoGalleryPhotoDelegate as its only delegate. That delegate's holders send UI
 * events into the processor the caller shares.
 */
package com.selmetec.youla.core_item.adapter

import android.view.LayoutInflater
import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.core_item.delegate.PhotoGalleryPhotoDelegate
import com.selmetec.youla.presentation.adapters.gallery.PhotoGalleryPhotoSettings
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider
import org.reactivestreams.Processor

class PhotoGalleryPhotoAdapter(
        layoutInflater: LayoutInflater,
        imageLoader: ImageLoaderProvider,
        processor: Processor<UIEvent, UIEvent>,
        settings: PhotoGalleryPhotoSettings,
        diffConfig: AsyncDifferConfig<AdapterItem>
) : BaseAsyncDifferAdapter(diffConfig) {
    init {
        // Registration happens in init, so the delegate is in place before the adapter creates or
        // binds any holder; an item that is not a PhotoGalleryPhotoItem has no delegate to match
        // it.
        delegatesManager.apply {
            addDelegate(PhotoGalleryPhotoDelegate(layoutInflater, imageLoader, processor, settings))
        }
    }
}
