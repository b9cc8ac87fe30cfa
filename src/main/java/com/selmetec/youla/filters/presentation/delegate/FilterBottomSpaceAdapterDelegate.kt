/*
 * Matches list items of type FilterBottomSpaceAdapterItem and builds their view holder from the
 * filters_bottom_space_item layout, which is inflated through the parent's inflate extension. The
 * processor passed to the constructor is stored and given unchanged to every holder this delegate
 * creates, so all those holders share one event processor with whoever built the delegate.
 */
package com.selmetec.youla.filters.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.presentation.model.item.FilterBottomSpaceAdapterItem
import com.selmetec.youla.filters.presentation.viewholder.FilterBottomSpaceViewHolder
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.base.utils.ktx.inflate
import org.reactivestreams.Processor

class FilterBottomSpaceAdapterDelegate(processor: Processor<UIEvent, UIEvent>) : YListDelegate<FilterBottomSpaceAdapterItem, FilterBottomSpaceViewHolder>(
) {

    private val processor: Processor<UIEvent, UIEvent> = processor

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
            item is FilterBottomSpaceAdapterItem

    override fun onCreateViewHolder(parent: ViewGroup): FilterBottomSpaceViewHolder =
            FilterBottomSpaceViewHolder(parent.inflate(R.layout.filters_bottom_space_item), processor)

}
