/*
 * Adds info-text rows to a delegate-based list adapter. Items of type StoreEditInfoTextItem are
 * claimed by this delegate and get holders inflated from store_edit_info_text_item.
 */
package com.selmetec.youla.store.edit.moderation_errors.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.edit.moderation_errors.presentation.model.StoreEditInfoTextItem
import com.selmetec.youla.store.edit.moderation_errors.presentation.view_holder.StoreEditInfoTextViewHolder
import org.reactivestreams.Processor

class StoreEditInfoTextDelegate(
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<StoreEditInfoTextItem, StoreEditInfoTextViewHolder>() {

    /**
     * Only the item's class is checked, and position and the list play no part.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is StoreEditInfoTextItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): StoreEditInfoTextViewHolder {
        val view = parent.inflate(R.layout.store_edit_info_text_item)

        // Each holder gets the processor passed to this delegate, so events from info-text rows go
        // through that one stream.
        return StoreEditInfoTextViewHolder(view, processor)
    }

}
