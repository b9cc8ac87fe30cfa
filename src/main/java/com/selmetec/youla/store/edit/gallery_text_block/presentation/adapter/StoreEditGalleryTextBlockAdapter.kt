/*
 * Builds the list adapter for the gallery-and-text block editor by registering four row delegates
 * on the base async-differ adapter: photo gallery, gallery position, edit field and add link. Each
 * delegate receives the adapter's `processor`, so events raised inside rows reach the adapter. The
 * caller supplies the diff configuration, including where diffs are computed.
 */
package com.selmetec.youla.store.edit.gallery_text_block.presentation.adapter

import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.adapters.gallery.PhotoGallerySettings
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.common.presentation.delegate.StoreEditAddLinkDelegate
import com.selmetec.youla.store.common.presentation.delegate.StoreEditEditDelegate
import com.selmetec.youla.store.edit.gallery_text_block.presentation.delegate.StoreEditGalleryPositionDelegate
import com.selmetec.youla.store.edit.info.presentation.delegate.StorePhotoGalleryDelegate

class StoreEditGalleryTextBlockAdapter(
    imageLoader: ImageLoader,
    settings: PhotoGallerySettings,
    schedulersFactory: SchedulersFactory,
    diffConfig: AsyncDifferConfig<AdapterItem>
) : BaseAsyncDifferAdapter(diffConfig) {

    /**
     * Runs once per adapter, so the set of row types is fixed for its lifetime. The delegate
     * manager chooses a delegate for each item through that delegate's isForViewType.
     */
    init {
        delegatesManager.apply {
            addDelegate(StorePhotoGalleryDelegate(imageLoader, processor, settings))
            // Handles StoreEditGalleryPositionItem rows and shares the adapter's image loader with
            // the gallery delegate.
            addDelegate(StoreEditGalleryPositionDelegate(processor, imageLoader))
            addDelegate(StoreEditEditDelegate(processor, schedulersFactory))
            addDelegate(StoreEditAddLinkDelegate(processor))
        }
    }
}
