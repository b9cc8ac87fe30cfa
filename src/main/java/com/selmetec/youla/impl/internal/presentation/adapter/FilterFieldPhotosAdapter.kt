/*
 * Nested adapter for a photo field's items, diffed asynchronously through the given config, with
 * one delegate that receives the inflater, the shared processor and the image loader.
 */
package com.selmetec.youla.impl.internal.presentation.adapter

import android.view.LayoutInflater
import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.impl.internal.presentation.delegate.field.FilterFieldPhotoAdapterDelegate
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.model.AdapterItem

class FilterFieldPhotosAdapter(
    layoutInflater: LayoutInflater,
    imageLoader: ImageLoader,
    config: AsyncDifferConfig<AdapterItem>
) : BaseAsyncDifferAdapter(config) {

    /**
     * Only FilterFieldPhotoAdapterDelegate is registered, so it alone renders rows here.
     */
    init {
        delegatesManager
            .addDelegate(FilterFieldPhotoAdapterDelegate(layoutInflater, processor, imageLoader))
    }
}
