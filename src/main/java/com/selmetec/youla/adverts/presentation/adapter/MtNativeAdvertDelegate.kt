/*
 * Adapter delegate that renders MtAdPlacementItem entries of a mixed AdapterItem list with
 * MtNativeAdvertViewHolder. Items are selected by type alone, and binding hands the whole item to
 * the holder. Recycle callbacks are forwarded to the holder so it can react when its view is
 * recycled or fails to recycle.
 */
package com.selmetec.youla.adverts.presentation.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.adverts.presentation.model.MtAdPlacementItem
import com.selmetec.youla.adverts.presentation.view_holder.MtNativeAdvertViewHolder
import com.selmetec.youla.models.AdapterItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class MtNativeAdvertDelegate :
    AbsListItemAdapterDelegate<MtAdPlacementItem, AdapterItem, MtNativeAdvertViewHolder>() {

    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean {
        return item is MtAdPlacementItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): MtNativeAdvertViewHolder {
        return MtNativeAdvertViewHolder(parent)
    }

    override fun onBindViewHolder(
        item: MtAdPlacementItem,
        viewHolder: MtNativeAdvertViewHolder,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so a partial update rebinds the whole ad.
        viewHolder.bindAdv(item)
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        // The base result is computed first so the holder is told the same decision that is
        // returned to RecyclerView.
        val result = super.onFailedToRecycleView(holder)
        if (holder is MtNativeAdvertViewHolder) {
            holder.onFailedToRecycle(result)
        }
        return result
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // The holder's own cleanup runs before the base class handling.
        if (holder is MtNativeAdvertViewHolder) {
            holder.onViewRecycled()
        }
        super.onViewRecycled(holder)
    }
}
