/*
 * Matches VasOffertMyTargetItem entries and creates holders from the vas_item_vas_offert_my_target
 * layout, passing each one the PublishProcessor of UIEvent held by this delegate.
 */
package com.selmetec.youla.adapter.delegate

import android.view.ViewGroup
import com.selmetec.youla.adapter.view_holder.VasOffertMyTargetViewHolder
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.features.vas.R
import com.selmetec.youla.models.presentation.VasOffertMyTargetItem
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import io.reactivex.processors.PublishProcessor

/**
 * Each delegate holds one processor instance, and every holder it creates receives that same
 * reference.
 */
class VasOffertMyTargetDelegate(private val processor: PublishProcessor<UIEvent>) :
    YListDelegate<VasOffertMyTargetItem, VasOffertMyTargetViewHolder>() {
    /**
     * Returns true for VasOffertMyTargetItem alone, regardless of the neighbouring items or the
     * position.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        return item is VasOffertMyTargetItem
    }

    /**
     * The view is inflated against parent first, then handed with the processor to the holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup): VasOffertMyTargetViewHolder {
        return VasOffertMyTargetViewHolder(parent.inflate(R.layout.vas_item_vas_offert_my_target), processor)
    }
}
