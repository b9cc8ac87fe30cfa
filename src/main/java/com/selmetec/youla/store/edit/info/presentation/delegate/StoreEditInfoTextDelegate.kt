/*
 * Matches StoreEditInfoTextItem entries and creates a StoreEditInfoTextViewHolder for each,
 * handing every holder the UIEvent processor received at construction.
 */
package com.selmetec.youla.store.edit.info.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.edit.info.presentation.models.StoreEditInfoTextItem
import com.selmetec.youla.store.edit.info.presentation.view_holder.StoreEditInfoTextViewHolder
import org.reactivestreams.Processor

class StoreEditInfoTextDelegate(
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<StoreEditInfoTextItem, StoreEditInfoTextViewHolder>() {

    /**
     * Only the item's type is checked, and items and position play no part, so every
     * StoreEditInfoTextItem is claimed.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean = item is StoreEditInfoTextItem

    override fun onCreateViewHolder(parent: ViewGroup): StoreEditInfoTextViewHolder {
        // Each holder gets a view inflated from store_edit_item_info_text with parent as its
        // container.
        return StoreEditInfoTextViewHolder(
            parent.inflate(R.layout.store_edit_item_info_text),
            processor
        )
    }
}
