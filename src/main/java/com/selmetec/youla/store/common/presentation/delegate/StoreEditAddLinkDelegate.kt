/*
 * Shows StoreEditAddLinkItem entries in a list adapter. The adapter asks isForViewType whether an
 * item belongs to this delegate, and for a match onCreateViewHolder inflates the add-link button
 * layout into a StoreEditAddLinkViewHolder.
 */
package com.selmetec.youla.store.common.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.common.presentation.model.StoreEditAddLinkItem
import com.selmetec.youla.store.common.presentation.view_holder.StoreEditAddLinkViewHolder
import org.reactivestreams.Processor

/**
 * The processor is not used here; it is passed unchanged to every view holder this delegate
 * creates.
 */
internal class StoreEditAddLinkDelegate(
        private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<StoreEditAddLinkItem, StoreEditAddLinkViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
            item is StoreEditAddLinkItem

    override fun onCreateViewHolder(parent: ViewGroup): StoreEditAddLinkViewHolder =
            StoreEditAddLinkViewHolder(parent.inflate(R.layout.store_edit_add_link_button_item), processor)
}
