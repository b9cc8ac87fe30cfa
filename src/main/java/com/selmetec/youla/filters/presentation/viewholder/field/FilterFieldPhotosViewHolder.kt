/*
 * Shows a photo filter field as a nested grid of photos. Its own adapter and grid layout are built
 * once per holder, in init. bind stores the meta and hands the item's photo list to the nested
 * adapter. The nested adapter receives the inflater, image loader and diff config passed to this
 * holder, so nested rows are built and loaded with the same dependencies.
 */
package com.selmetec.youla.filters.presentation.viewholder.field

import android.view.View
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YPayloadViewHolder
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.data.model.Constant
import com.selmetec.youla.filters.presentation.adapter.FilterFieldPhotosAdapter
import com.selmetec.youla.filters.presentation.model.item.field.FilterFieldPhotosAdapterItem
import com.selmetec.youla.filters.presentation.model.meta.FilterFieldPhotosItemMeta
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.GridSpacingItemDecoration
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.base.utils.ktx.inflater
import org.reactivestreams.Processor

class FilterFieldPhotosViewHolder(
    itemView: View,
    processor: Processor<UIEvent,UIEvent>,
    imageLoader: ImageLoaderProvider,
    resourceProvider: ResourceProvider,
    config: AsyncDifferConfig<AdapterItem>
): YPayloadViewHolder<FilterFieldPhotosAdapterItem>(itemView, processor, Constant.PAYLOAD_FIELD_PHOTOS) {

    private val photosRecycler = itemView.findViewById<RecyclerView>(R.id.photos_rv)

    /**
     * One nested adapter per holder, created with the item view's inflater and reused across
     * binds.
     */
    private val photosAdapter = FilterFieldPhotosAdapter(itemView.inflater(), imageLoader, config)

    private var meta: FilterFieldPhotosItemMeta? = null

    init {
        // The span count is shared with the spacing decoration below, so the column count and the
        // spacing calculation stay in step.
        val layoutManager = GridLayoutManager(itemView.context, Constant.FILTER_FIELD_PHOTOS_SPAN_COUNT)
        // The gap is read as whole pixels from a dimension resource, so it scales with screen
        // density.
        val itemSpace = resourceProvider.getDimensionPixelSize(
            R.dimen.filters_photos_list_item_space
        )
        val itemDecoration = GridSpacingItemDecoration(
            Constant.FILTER_FIELD_PHOTOS_SPAN_COUNT,
            itemSpace,
            false,
            0
        )
        photosRecycler.apply {
            adapter = photosAdapter
            // Tells RecyclerView that adapter changes do not alter the recycler's own size, so it
            // can skip some layout passes when the list updates.
            setHasFixedSize(true)
            this.layoutManager = layoutManager
            addItemDecoration(itemDecoration)
        }
    }

    override fun bind(item: FilterFieldPhotosAdapterItem) {
        meta = item.meta
        // Each bind replaces the nested list with the item's photos through the adapter's
        // setItems.
        photosAdapter.setItems(item.photos)
    }
}
