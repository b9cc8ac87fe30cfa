/*
 * Async-diffing adapter for the photos inside a gallery. When it is built, it registers a single
 * PhotoGalleryPhotoDelegate made from the inflater, image loader, event processor and photo
 * settings it is given.
 */
package com.selmetec.youla.presentation.adapters.gallery

import android.view.LayoutInflater

import androidx.recyclerview.widget.AsyncDifferConfig

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem

import org.reactivestreams.Processor

class PhotoGalleryPhotoAdapter(
    layoutInflater: LayoutInflater,
    imageLoader: ImageLoader,
    processor: Processor<UIEvent, UIEvent>,
    settings: PhotoGalleryPhotoSettings,
    diffConfig: AsyncDifferConfig<AdapterItem>
) : BaseAsyncDifferAdapter(diffConfig) {
    init {
        // Registered in init so the delegate is there before any list is submitted; it is the only
        // delegate this class adds.
        delegatesManager.addDelegate(
            PhotoGalleryPhotoDelegate(
                layoutInflater,
                imageLoader,
                processor,
                settings
            )
        )
    }
}
