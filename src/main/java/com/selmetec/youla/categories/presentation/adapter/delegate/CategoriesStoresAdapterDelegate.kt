/*
 * Adapter delegate that claims every CategoriesStoresAdapterItem and inflates
 * item_caregories_stores for it. The event processor given to the constructor is passed into each
 * view holder it creates, so clicks from all stores rows reach that one stream.
 */
package com.selmetec.youla.categories.presentation.adapter.delegate

import android.view.ViewGroup

import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.categories.presentation.adapter.view_holder.CategoriesStoresViewHolder
import com.selmetec.youla.categories.presentation.model.CategoriesStoresAdapterItem
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.base.utils.ktx.inflate

import org.reactivestreams.Processor

class CategoriesStoresAdapterDelegate constructor(
        private val eventProcessor: Processor<UIEvent, UIEvent>
) : YListDelegate<CategoriesStoresAdapterItem, CategoriesStoresViewHolder>() {

    /**
     * Only the item's type decides; the list and position are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        return item is CategoriesStoresAdapterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): CategoriesStoresViewHolder {
        return CategoriesStoresViewHolder(eventProcessor, parent.inflate(R.layout.item_caregories_stores))
    }
}
