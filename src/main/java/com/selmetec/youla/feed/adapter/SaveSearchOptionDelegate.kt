/*
 * Lets a delegating list adapter show save-search option rows. It claims any
 * YAdapterItem.SaveSearchOptionItem by type alone and builds a SaveSearchOptionViewHolder from the
 * item_save_search_option layout, passing along the processor this delegate was given.
 */
package com.selmetec.youla.feed.adapter

import android.view.ViewGroup
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.adapters.viewholders.main.SaveSearchOptionViewHolder
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.base.utils.ktx.inflate
import org.reactivestreams.Processor

class SaveSearchOptionDelegate(private val processor: Processor<UIEvent, UIEvent>)
    : YListDelegate<YAdapterItem.SaveSearchOptionItem, SaveSearchOptionViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup): SaveSearchOptionViewHolder {
        // Passing false keeps the row from being attached to parent here.
        return SaveSearchOptionViewHolder(parent.inflate(R.layout.item_save_search_option, false), processor)
    }

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem?>, position: Int): Boolean {
        return item is YAdapterItem.SaveSearchOptionItem
    }
}
