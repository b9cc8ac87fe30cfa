/*
 * Shows StoreEditEditItem entries in a list adapter. isForViewType claims items by their class,
 * and onCreateViewHolder inflates the edit layout into a StoreEditEditViewHolder.
 */
package com.selmetec.youla.store.common.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.common.presentation.model.StoreEditEditItem
import com.selmetec.youla.store.common.presentation.view_holder.StoreEditEditViewHolder
import org.reactivestreams.Processor

/**
 * Both constructor values are only passed on: every view holder built here gets the same processor
 * and schedulersFactory, and this delegate uses neither itself.
 */
internal class StoreEditEditDelegate(
        private val processor: Processor<UIEvent, UIEvent>,
        private val schedulersFactory: SchedulersFactory
) : YListDelegate<StoreEditEditItem, StoreEditEditViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is StoreEditEditItem
    }

    override fun onCreateViewHolder(parent: ViewGroup) = StoreEditEditViewHolder(
            parent.inflate(R.layout.store_edit_edit_item), processor, schedulersFactory
    )
}
