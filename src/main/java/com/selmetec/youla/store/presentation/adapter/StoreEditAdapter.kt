/*
 * Builds the store edit list adapter on an async-differ base by adding one delegate per row kind.
 * All delegates share the inherited processor, so events from every row type reach one stream. The
 * diff config goes to the base class and also to the gallery delegate. The image loader is shared
 * by the gallery and avatar rows. The schedulers factory goes only to the edit row.
 */
package com.selmetec.youla.store.presentation.adapter

import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.core_item.delegate.PhotoGalleryDelegate
import com.selmetec.youla.core_item.models.PhotoGallerySettings
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.store.R
import com.selmetec.youla.store.presentation.delegate.StoreEditAvatarDelegate
import com.selmetec.youla.store.presentation.delegate.StoreEditEditDelegate
import com.selmetec.youla.store.presentation.delegate.StoreEditInfoTextDelegate
import com.selmetec.youla.store.presentation.delegate.StoreEditSpecializationDelegate
import com.selmetec.youla.utils.rx.SchedulersFactory

class StoreEditAdapter(
    imageLoaderProvider: ImageLoaderProvider,
    config: AsyncDifferConfig<AdapterItem>,
    settings: PhotoGallerySettings,
    schedulersFactory: SchedulersFactory
) : BaseAsyncDifferAdapter(config) {

    /**
     * Runs after the base constructor, so the inherited delegatesManager and processor already
     * exist here.
     */
    init {
        // The gallery delegate uses a store-specific photo layout plus the caller's gallery
        // settings and diff config.
        delegatesManager.addDelegate(
            PhotoGalleryDelegate(
                imageLoaderProvider,
                processor,
                R.layout.store_gallery_photos_item,
                settings,
                config
            )
        )
        // The four store delegates below each accept only their own item class, so their order
        // does not decide which one binds a given item.
        delegatesManager.addDelegate(StoreEditEditDelegate(processor, schedulersFactory))
        delegatesManager.addDelegate(StoreEditAvatarDelegate(imageLoaderProvider, processor))
        delegatesManager.addDelegate(StoreEditSpecializationDelegate(processor))
        delegatesManager.addDelegate(StoreEditInfoTextDelegate(processor))
    }
}
