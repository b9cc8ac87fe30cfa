/*
 * Routes info items to their view holder: the delegate claims any position whose item is a
 * ListAutoAnswerInfoItem and builds a ListAutoAnswerInfoViewHolder for it, with no event
 * processor.
 */
package com.selmetec.youla.autoanswers.ui.listscreen.adapter

import android.view.ViewGroup
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem

class ListAutoAnswerInfoItemDelegate :
    YListDelegate<ListAutoAnswerInfoItem, ListAutoAnswerInfoViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is ListAutoAnswerInfoItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ListAutoAnswerInfoViewHolder {
        return ListAutoAnswerInfoViewHolder(parent)
    }
}
