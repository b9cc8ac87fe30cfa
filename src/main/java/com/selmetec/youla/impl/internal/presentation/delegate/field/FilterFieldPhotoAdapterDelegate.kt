/*
 * Supplies view holders for single photo field items. It differs from most sibling delegates by
 * also carrying an ImageLoader. isForViewType matches items by class, and onCreateViewHolder
 * inflates the photo layout and builds a holder from the view, the shared processor and the shared
 * image loader. Both collaborators are fixed at construction and reused for every holder created.
 */
package com.selmetec.youla.impl.internal.presentation.delegate.field

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.presentation.model.item.field.FilterFieldPhotoAdapterItem
import com.selmetec.youla.impl.internal.presentation.viewholder.field.FilterFieldPhotoViewHolder
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem

import org.reactivestreams.Processor

class FilterFieldPhotoAdapterDelegate(
        private val inflater: LayoutInflater,
        private val processor: Processor<UIEvent, UIEvent>,
        private val imageLoader: ImageLoader
) : YListDelegate<FilterFieldPhotoAdapterItem, FilterFieldPhotoViewHolder>() {

    /**
     * The result is decided by an is-check alone. Neighbouring items and position play no part.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
            item is FilterFieldPhotoAdapterItem

    /**
     * The argument order is view, processor, imageLoader, matching the holder's constructor. The
     * view is inflated unattached so the list can attach it.
     */
    override fun onCreateViewHolder(parent: ViewGroup): FilterFieldPhotoViewHolder =
            FilterFieldPhotoViewHolder(
                    inflater.inflate(R.layout.filters_field_photo_item, parent, false),
                    processor,
                    imageLoader
            )
}
