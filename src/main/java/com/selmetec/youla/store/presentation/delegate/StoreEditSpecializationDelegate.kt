/*
 * Takes every StoreEditSpecializationItem and creates its row by inflating the specialization
 * layout into a StoreEditSpecializationViewHolder. The holder gets only the shared event
 * processor, so interactions with this row reach the same event stream as every other row.
 */
package com.selmetec.youla.store.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.presentation.models.StoreEditSpecializationItem
import com.selmetec.youla.store.presentation.view_holder.StoreEditSpecializationViewHolder
import com.selmetec.youla.base.utils.ktx.inflate
import org.reactivestreams.Processor

class StoreEditSpecializationDelegate(
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<StoreEditSpecializationItem, StoreEditSpecializationViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): StoreEditSpecializationViewHolder {
        return StoreEditSpecializationViewHolder(
            parent.inflate(R.layout.store_edit_item_specialization),
            processor
        )
    }

    /**
     * The match uses only the item's class, so a specialization item matches at any position in
     * the list.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is StoreEditSpecializationItem
    }
}
