/*
 * Maps BenefitsItem.Header entries to header rows inflated from item_benefits_header; these
 * holders get no processor, so the header sends no UI events from here.
 */
package com.selmetec.youla.activeseller.benefits.presentation.adapter.delegate

import android.view.ViewGroup
import com.selmetec.youla.activeseller.R
import com.selmetec.youla.activeseller.benefits.presentation.adapter.view_holder.BenefitsHeaderViewHolder
import com.selmetec.youla.activeseller.benefits.presentation.model.BenefitsItem
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.base.utils.ktx.inflate

class BenefitsHeaderDelegate : YListDelegate<BenefitsItem.Header, BenefitsHeaderViewHolder>() {

    /**
     * Chosen purely by item type; the other items and the position play no part.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int,
    ): Boolean = item is BenefitsItem.Header

    /**
     * Each holder gets a freshly inflated view, and the holder fills it in later when it is bound.
     */
    override fun onCreateViewHolder(parent: ViewGroup): BenefitsHeaderViewHolder {
        return BenefitsHeaderViewHolder(parent.inflate(R.layout.item_benefits_header))
    }
}
