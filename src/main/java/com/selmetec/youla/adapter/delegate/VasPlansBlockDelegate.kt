/*
 * Matches VasPlansBlockItem entries purely by type and creates a VasPlansBlockViewHolder for each.
 * The single PublishProcessor given here is handed to every holder, so all clicks share one
 * stream.
 */
package com.selmetec.youla.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.adapter.view_holder.VasPlansBlockViewHolder
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.presentation.VasPlansBlockItem

import io.reactivex.processors.PublishProcessor

class VasPlansBlockDelegate(
    private val inflater: LayoutInflater,
    private val clicks: PublishProcessor<UIEvent>
) : YListDelegate<VasPlansBlockItem, VasPlansBlockViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): VasPlansBlockViewHolder =
        VasPlansBlockViewHolder(inflater, parent, clicks)

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
        item is VasPlansBlockItem
}
