/*
 * Matches VasDetailsRowItem entries and creates VasDetailsRowViewHolder instances; it takes no
 * constructor dependencies, and each holder gets only the parent ViewGroup.
 */
package com.selmetec.youla.adapter.delegate

import android.view.ViewGroup
import com.selmetec.youla.adapter.view_holder.VasDetailsRowViewHolder
import com.selmetec.youla.models.presentation.VasDetailsRowItem
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem

class VasDetailsRowDelegate : YListDelegate<VasDetailsRowItem, VasDetailsRowViewHolder>() {
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        return item is VasDetailsRowItem
    }

    /**
     * No layout is inflated here; parent goes to the holder unchanged.
     */
    override fun onCreateViewHolder(parent: ViewGroup): VasDetailsRowViewHolder {
        return VasDetailsRowViewHolder(parent)
    }
}
