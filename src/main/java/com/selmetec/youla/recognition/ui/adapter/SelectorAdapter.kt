/*
 * Adapter for the selector list, with a selectable-bubble delegate and an action delegate sharing
 * the adapter's processor. Each new list is diffed against the previous one.
 */
package com.selmetec.youla.recognition.ui.adapter

import android.view.LayoutInflater

import androidx.recyclerview.widget.DiffUtil

import com.selmetec.youla.adapters.BaseAdapter
import com.selmetec.youla.adapters.delegates.BaseDiffCallback
import com.selmetec.youla.adapters.delegates.SelectableBubbleDelegate
import com.selmetec.youla.models.AdapterItem

class SelectorAdapter(
        layoutInflater: LayoutInflater
) : BaseAdapter() {
    init {
        delegatesManager.addDelegate(SelectableBubbleDelegate(layoutInflater, processor))
        delegatesManager.addDelegate(ActionAdapterDelegate(layoutInflater, processor))
    }

    /**
     * Diffs the snapshots taken before and after the base update so that only changed rows rebind;
     * a null snapshot falls back to a full redraw.
     */
    override fun setItems(items: List<AdapterItem>?) {
        val old = getItems()
        super.setItems(items)
        val new = getItems()

        if (old != null && new != null) {
            val result: DiffUtil.DiffResult = DiffUtil.calculateDiff(BaseDiffCallback(old, new))
            result.dispatchUpdatesTo(this)
        } else {
            notifyDataSetChanged()
        }
    }
}
