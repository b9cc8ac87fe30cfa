/*
 * Shows StoreEditErrorItem entries in a list adapter. isForViewType claims items by their class,
 * and onCreateViewHolder inflates the error layout into a StoreEditErrorViewHolder.
 */
package com.selmetec.youla.store.common.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.common.presentation.model.StoreEditErrorItem
import com.selmetec.youla.store.common.presentation.view_holder.StoreEditErrorViewHolder
import org.reactivestreams.Processor

/**
 * The processor is not used by the delegate itself; each created view holder receives this same
 * instance.
 */
internal class StoreEditErrorDelegate(
        private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<StoreEditErrorItem, StoreEditErrorViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is StoreEditErrorItem
    }

    override fun onCreateViewHolder(parent: ViewGroup) = StoreEditErrorViewHolder(
            parent.inflate(R.layout.store_edit_error_item), processor
    )
}
