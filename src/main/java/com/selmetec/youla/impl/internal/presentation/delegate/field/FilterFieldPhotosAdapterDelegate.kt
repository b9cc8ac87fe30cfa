/*
 * Creates view holders for photo-collection field items, which need more collaborators than any
 * other field delegate here. isForViewType matches items by class. onCreateViewHolder inflates the
 * photos layout and hands the holder the shared processor, image loader, resource provider and an
 * AsyncDifferConfig of AdapterItem. That AsyncDifferConfig type is what AndroidX list differs use
 * to compute item changes. All of these are fixed at construction and shared by every holder.
 */
package com.selmetec.youla.impl.internal.presentation.delegate.field

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncDifferConfig

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.presentation.model.item.field.FilterFieldPhotosAdapterItem
import com.selmetec.youla.impl.internal.presentation.viewholder.field.FilterFieldPhotosViewHolder
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem

import org.reactivestreams.Processor

class FilterFieldPhotosAdapterDelegate(
        private val inflater: LayoutInflater,
        private val processor: Processor<UIEvent, UIEvent>,
        private val resources: ResourceProvider,
        private val imageLoader: ImageLoader,
        private val config: AsyncDifferConfig<AdapterItem>
) : YListDelegate<FilterFieldPhotosAdapterItem, FilterFieldPhotosViewHolder>() {

    /**
     * Only the runtime class matters. Items and position are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
            item is FilterFieldPhotosAdapterItem

    /**
     * Note the order: imageLoader comes before resources here, the reverse of this class's
     * constructor. Keep that in mind when changing the holder's signature.
     */
    override fun onCreateViewHolder(parent: ViewGroup): FilterFieldPhotosViewHolder =
            FilterFieldPhotosViewHolder(
                    inflater.inflate(R.layout.filters_field_photos_item, parent, false),
                    processor,
                    imageLoader,
                    resources,
                    config
            )
}
