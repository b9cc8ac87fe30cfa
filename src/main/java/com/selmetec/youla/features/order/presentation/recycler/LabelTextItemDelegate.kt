/*
 * Adapter delegate for label and value rows: it matches YAdapterItem.LabelText entries, inflates
 * item_label_text_tv and lets LabelTextVH copy both strings into the row.
 */
package com.selmetec.youla.features.order.presentation.recycler

import android.view.ViewGroup
import com.selmetec.youla.R
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class LabelTextItemDelegate : AbsListItemAdapterDelegate<YAdapterItem.LabelText, AdapterItem, LabelTextVH>() {
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int)
        = item is YAdapterItem.LabelText

    /**
     * Binding ignores payloads, so any partial change rebinds both text views in full.
     */
    override fun onBindViewHolder(item: YAdapterItem.LabelText, viewHolder: LabelTextVH, payloads: MutableList<Any>)
        = viewHolder.bind(item)

    override fun onCreateViewHolder(parent: ViewGroup): LabelTextVH
        = LabelTextVH(parent.inflate(R.layout.item_label_text_tv, false))
}
