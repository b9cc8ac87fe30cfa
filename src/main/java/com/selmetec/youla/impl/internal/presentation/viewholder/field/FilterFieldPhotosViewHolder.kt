/*
 * Hosts a nested RecyclerView that shows a photos filter field as a two-column grid. The inner
 * adapter, layout manager and spacing decoration are created once per holder in init with the
 * shared ImageLoader and differ config. Each bind only passes the item's photo list to that
 * adapter.
 */
package com.selmetec.youla.impl.internal.presentation.viewholder.field

import android.view.View

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflater
import com.selmetec.youla.design.view.recycler.itemdecorator.GridSpacingItemDecoration
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.filters.api.data.model.Constant
import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.presentation.adapter.FilterFieldPhotosAdapter
import com.selmetec.youla.impl.internal.presentation.model.item.field.FilterFieldPhotosAdapterItem
import com.selmetec.youla.impl.internal.presentation.model.meta.FilterFieldPhotosItemMeta
import com.selmetec.youla.presentation.adapters.YPayloadViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem

import org.reactivestreams.Processor

class FilterFieldPhotosViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>,
    imageLoader: ImageLoader,
    resourceProvider: ResourceProvider,
    config: AsyncDifferConfig<AdapterItem>
) : YPayloadViewHolder<FilterFieldPhotosAdapterItem>(itemView, processor, Constant.PAYLOAD_FIELD_PHOTOS) {

    private val photosList: RecyclerView = itemView.findViewById(R.id.photos_rv)
    /**
     * One adapter lives for the whole life of the holder, so each bind replaces its contents
     * through setItems instead of creating a new adapter.
     */
    private val photosAdapter: FilterFieldPhotosAdapter = FilterFieldPhotosAdapter(
        itemView.inflater(),
        imageLoader,
        config
    )

    private var meta: FilterFieldPhotosItemMeta? = null

    init {
        // The span count of 2 must match the count given to GridSpacingItemDecoration; otherwise
        // the spacing is worked out for the wrong number of columns.
        val layoutManager = GridLayoutManager(
            itemView.context,
            2
        )

        val spacingDecoration = GridSpacingItemDecoration(
            2,
            resourceProvider.getDimensionPixelSize(R.dimen.filters_photos_list_item_space),
            false,
            0
        )

        photosList.let { list ->
            list.adapter = photosAdapter
            // Tells the RecyclerView that adapter changes do not change its own size, so item
            // updates do not force it to resize.
            list.setHasFixedSize(true)
            list.layoutManager = layoutManager
            list.addItemDecoration(spacingDecoration)
        }
    }

    override fun bind(item: FilterFieldPhotosAdapterItem) {
        meta = item.meta
        // The list goes to the adapter built with the AsyncDifferConfig, so replacing it each bind
        // gives the adapter the whole new list to compare against the one it already shows.
        photosAdapter.setItems(item.photos)
    }
}
