/*
 * Builds view holders for FastFilterAdapterItem rows in the fast filter list and claims every item
 * of that type. Each holder gets the shared event processor, so its interactions reach whoever
 * listens to that processor.
 */
package com.selmetec.youla.filters.presentation.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.domain.model.FastFilterAdapterItem
import com.selmetec.youla.filters.presentation.view_holder.FastFilterViewHolder
import com.selmetec.youla.models.AdapterItem

import org.reactivestreams.Processor

class FastFilterAdapterDelegate(
    private val inflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<FastFilterAdapterItem, FastFilterViewHolder>() {

    /**
     * Inflated with attachToRoot false, so the RecyclerView performs the attach.
     */
    override fun onCreateViewHolder(parent: ViewGroup): FastFilterViewHolder {
        return FastFilterViewHolder(
            inflater.inflate(R.layout.filters_fast_filter_item, parent, false),
            processor
        )
    }

    /**
     * Matches by type only; position and the other items play no part.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean = item is FastFilterAdapterItem
}
