/*
 * Supplies photo list field rows to the filters list. isForViewType claims items of
 * FilterFieldPhotosAdapterItem. onCreateViewHolder builds a FilterFieldPhotosViewHolder from the
 * inflated photos layout plus every dependency this delegate holds: the event processor, image
 * loader, resource provider and an AsyncDifferConfig over AdapterItem.
 */
package com.selmetec.youla.filters.presentation.delegate.field

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.presentation.model.item.field.FilterFieldPhotosAdapterItem
import com.selmetec.youla.filters.presentation.viewholder.field.FilterFieldPhotosViewHolder
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.ResourceProvider
import org.reactivestreams.Processor

/**
 * All five dependencies are fixed at construction, and every photos holder created here receives
 * the same instances, including the one differ config.
 */
class FilterFieldPhotosAdapterDelegate(
    private val layoutInflater: LayoutInflater,
    private val uiEventProcessor: Processor<UIEvent, UIEvent>,
    private val resourceProvider: ResourceProvider,
    private val imageLoaderProvider: ImageLoaderProvider,
    private val differConfig: AsyncDifferConfig<AdapterItem>
) : YListDelegate<FilterFieldPhotosAdapterItem, FilterFieldPhotosViewHolder>() {

    /**
     * Matches on type alone; items and position are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
        item is FilterFieldPhotosAdapterItem

    /**
     * The holder's parameter order differs from this constructor's, with imageLoaderProvider
     * before resourceProvider, so reordering either signature needs care here.
     */
    override fun onCreateViewHolder(parent: ViewGroup): FilterFieldPhotosViewHolder =
        FilterFieldPhotosViewHolder(
            layoutInflater.inflate(R.layout.filters_field_photos_item, parent, false),
            uiEventProcessor,
            imageLoaderProvider,
            resourceProvider,
            differConfig
        )
}
