/*
 * Takes every StoreEditInfoTextItem and creates its row by inflating the info-text layout into a
 * StoreEditInfoTextViewHolder. The only dependency passed in is the shared event processor. Events
 * from this row therefore reach the same stream as events from every other row type.
 */
package com.selmetec.youla.store.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.presentation.models.StoreEditInfoTextItem
import com.selmetec.youla.store.presentation.view_holder.StoreEditInfoTextViewHolder
import com.selmetec.youla.base.utils.ktx.inflate
import org.reactivestreams.Processor

class StoreEditInfoTextDelegate(
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<StoreEditInfoTextItem, StoreEditInfoTextViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): StoreEditInfoTextViewHolder {
        return StoreEditInfoTextViewHolder(
            parent.inflate(R.layout.store_edit_item_info_text),
            processor
        )
    }

    /**
     * The match uses only the item's class. The list and position play no part.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is StoreEditInfoTextItem
    }
}
