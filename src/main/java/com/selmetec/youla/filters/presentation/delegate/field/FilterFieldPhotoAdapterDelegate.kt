/*
 * Supplies single photo field rows to the filters list. Items of FilterFieldPhotoAdapterItem are
 * claimed by type. Each new row is the photo layout wrapped in a FilterFieldPhotoViewHolder, which
 * also receives the image loader provider.
 */
package com.selmetec.youla.filters.presentation.delegate.field

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.presentation.model.item.field.FilterFieldPhotoAdapterItem
import com.selmetec.youla.filters.presentation.viewholder.field.FilterFieldPhotoViewHolder
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider
import org.reactivestreams.Processor

/**
 * Unlike the plain field delegates, this one also holds an ImageLoaderProvider, and it passes that
 * same instance to every photo holder it creates.
 */
class FilterFieldPhotoAdapterDelegate(
    private val layoutInflater: LayoutInflater,
    private val uiEventProcessor: Processor<UIEvent, UIEvent>,
    private val imageLoaderProvider: ImageLoaderProvider
) : YListDelegate<FilterFieldPhotoAdapterItem, FilterFieldPhotoViewHolder>() {

    /**
     * Only the runtime type is tested; the list and position do not affect the result.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
        item is FilterFieldPhotoAdapterItem

    /**
     * The holder gets the inflated view, the shared processor and the image loader provider, in
     * that order.
     */
    override fun onCreateViewHolder(parent: ViewGroup): FilterFieldPhotoViewHolder =
        FilterFieldPhotoViewHolder(
            layoutInflater.inflate(R.layout.filters_field_photo_item, parent, false),
            uiEventProcessor,
            imageLoaderProvider
        )
}
