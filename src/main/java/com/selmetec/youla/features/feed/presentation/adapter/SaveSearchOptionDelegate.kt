/*
 * Maps YAdapterItem.SaveSearchOptionItem entries to SaveSearchOptionViewHolder. It inflates
 * item_save_search_option for each new holder and passes along the shared processor for events.
 */
package com.selmetec.youla.features.feed.presentation.adapter

import android.view.ViewGroup
import com.selmetec.youla.R
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem
import org.reactivestreams.Processor

class SaveSearchOptionDelegate(
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<YAdapterItem.SaveSearchOptionItem, SaveSearchOptionViewHolder>() {

    /**
     * Matching is by item type alone; the list and the position are ignored.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean {
        return item is YAdapterItem.SaveSearchOptionItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): SaveSearchOptionViewHolder {
        return SaveSearchOptionViewHolder(parent.inflate(R.layout.item_save_search_option, false), processor)
    }
}
