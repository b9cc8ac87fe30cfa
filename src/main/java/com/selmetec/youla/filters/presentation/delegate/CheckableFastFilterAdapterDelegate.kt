/*
 * Supplies the list adapter with view holders for CheckableFastFilterAdapterItem entries. It
 * inflates the checkable fast filter layout and passes the shared processor, so the holder can
 * publish UI events into the same stream as the other delegates.
 */
package com.selmetec.youla.filters.presentation.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.domain.model.CheckableFastFilterAdapterItem
import com.selmetec.youla.filters.presentation.view_holder.CheckableFastFilterViewHolder
import com.selmetec.youla.models.AdapterItem

import org.reactivestreams.Processor

class CheckableFastFilterAdapterDelegate(
    private val inflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<CheckableFastFilterAdapterItem, CheckableFastFilterViewHolder>() {

    /**
     * Inflated with attachToRoot false, so the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): CheckableFastFilterViewHolder {
        return CheckableFastFilterViewHolder(
            inflater.inflate(R.layout.filters_fast_checkable_item, parent, false),
            processor
        )
    }

    /**
     * Chosen by item type alone; position and the other items are ignored.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean = item is CheckableFastFilterAdapterItem
}
