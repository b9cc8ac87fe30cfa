/*
 * Shows label-and-text rows in a list of YAdapterItem: LabelText entries are claimed by this
 * delegate, each new holder inflates the label text layout, and the whole item is bound to it.
 */
package com.selmetec.youla.adapters.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.R
import com.selmetec.youla.adapters.viewholders.LabelTextVH
import com.selmetec.youla.presentation.model.YAdapterItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class LabelTextItemDelegate(private val inflater: LayoutInflater) : AbsListItemAdapterDelegate<YAdapterItem.LabelText, YAdapterItem, LabelTextVH>() {

    override fun onCreateViewHolder(parent: ViewGroup) =
            LabelTextVH(inflater.inflate(R.layout.item_label_text_tv, parent, false))

    /**
     * Payloads are skipped, so every update rebinds the whole item.
     */
    override fun onBindViewHolder(item: YAdapterItem.LabelText, viewHolder: LabelTextVH, payloads: MutableList<Any>) {
        viewHolder.bind(item)
    }

    override fun isForViewType(item: YAdapterItem, items: MutableList<YAdapterItem>, position: Int): Boolean
            = item is YAdapterItem.LabelText
}
