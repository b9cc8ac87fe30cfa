/*
 * Builds the store-edit list adapter on BaseAsyncDifferAdapter with the given differ config and
 * registers one delegate for each store-edit item type. Every delegate gets the processor
 * inherited from the base adapter, so events from all rows go through that one shared object. The
 * image loader goes only to the gallery and avatar delegates, the gallery settings only to the
 * gallery delegate, and the schedulers factory only to the edit delegate.
 */
package com.selmetec.youla.store.edit.info.presentation.adapter

import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.adapters.gallery.PhotoGallerySettings
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.common.presentation.delegate.StoreEditEditDelegate
import com.selmetec.youla.store.edit.info.presentation.delegate.StoreEditAvatarDelegate
import com.selmetec.youla.store.edit.info.presentation.delegate.StoreEditInfoTextDelegate
import com.selmetec.youla.store.edit.info.presentation.delegate.StoreEditSpecializationDelegate
import com.selmetec.youla.store.edit.info.presentation.delegate.StorePhotoGalleryDelegate

class StoreEditAdapter(
    imageLoader: ImageLoader,
    config: AsyncDifferConfig<AdapterItem>,
    settings: PhotoGallerySettings,
    schedulersFactory: SchedulersFactory
) : BaseAsyncDifferAdapter(config) {

    /**
     * Registration happens in init, so all five delegates are in place before the adapter is first
     * used. Each addDelegate call is chained onto the result of the one before it.
     */
    init {
        delegatesManager.addDelegate(StorePhotoGalleryDelegate(imageLoader, processor, settings))
            .addDelegate(StoreEditEditDelegate(processor, schedulersFactory))
            .addDelegate(StoreEditAvatarDelegate(imageLoader, processor))
            .addDelegate(StoreEditSpecializationDelegate(processor))
            .addDelegate(StoreEditInfoTextDelegate(processor))
    }
}
