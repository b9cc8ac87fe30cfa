/*
 * Matches FilterCategoryAdapterItem entries and builds a FilterCategoryViewHolder for each one
 * from the filters_categegory_item layout. Each holder also receives the image loader and the
 * event processor. Both come from the constructor, so every holder made by one delegate shares the
 * same loader and processor instances.
 */
package com.selmetec.youla.filters.presentation.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.presentation.model.item.FilterCategoryAdapterItem
import com.selmetec.youla.filters.presentation.viewholder.FilterCategoryViewHolder
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider
import org.reactivestreams.Processor

class FilterCategoryAdapterDelegate(
        private val inflater: LayoutInflater,
        private val imageLoader: ImageLoaderProvider,
        processor: Processor<UIEvent, UIEvent>
) : YListDelegate<FilterCategoryAdapterItem, FilterCategoryViewHolder>() {
    private val processor: Processor<UIEvent, UIEvent>

    init {
        this.processor = processor
    }

    /**
     * Only the item's runtime type decides the match; the surrounding list and the position are
     * not consulted.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        return item is FilterCategoryAdapterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): FilterCategoryViewHolder {
        // The row is inflated with attachToRoot false, so the parent supplies only layout
        // parameters and attaching the view is left to the caller.
        return FilterCategoryViewHolder(
                imageLoader,
                inflater.inflate(R.layout.filters_categegory_item, parent, false),
                processor
        )
    }
}
