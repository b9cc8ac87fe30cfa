/*
 * Adapter for the field list with a single field delegate fed by the adapter's processor. Each new
 * list is diffed against the previous one into fine-grained change notifications.
 */
package com.selmetec.youla.recognition.ui.adapter

import android.view.LayoutInflater

import androidx.recyclerview.widget.DiffUtil

import com.selmetec.youla.adapters.BaseAdapter
import com.selmetec.youla.adapters.delegates.BaseDiffCallback
import com.selmetec.youla.models.AdapterItem

class FieldsAdapter(
        layoutInflater: LayoutInflater
) : BaseAdapter() {

    init {
        delegatesManager.addDelegate(
                FieldAdapterDelegate(
                        layoutInflater,
                        processor
                )
        )
    }

    /**
     * Compares snapshots taken before and after the base update; if either is null there is
     * nothing to diff, so the whole list is redrawn.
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
