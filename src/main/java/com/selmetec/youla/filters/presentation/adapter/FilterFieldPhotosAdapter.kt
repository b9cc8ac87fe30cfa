/*
 * Adapter whose only registered delegate, FilterFieldPhotoAdapterDelegate, renders every row. The
 * inflater and image loader are passed to that delegate along with the inherited processor, and
 * list diffing follows the given AsyncDifferConfig.
 */
package com.selmetec.youla.filters.presentation.adapter

import android.view.LayoutInflater
import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.filters.presentation.delegate.field.FilterFieldPhotoAdapterDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider

class FilterFieldPhotosAdapter(
    layoutInflater: LayoutInflater,
    imageLoader: ImageLoaderProvider,
    config: AsyncDifferConfig<AdapterItem>,
) : BaseAsyncDifferAdapter(config) {
    init {
        delegatesManager.addDelegate(FilterFieldPhotoAdapterDelegate(layoutInflater, processor, imageLoader))
    }
}
