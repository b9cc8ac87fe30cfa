/*
 * Maps BenefitsItem.Progress entries to progress rows inflated from item_benefits_progress; like
 * the header, these rows take no processor and emit no events.
 */
package com.selmetec.youla.activeseller.benefits.presentation.adapter.delegate

import android.view.ViewGroup
import com.selmetec.youla.activeseller.R
import com.selmetec.youla.activeseller.benefits.presentation.adapter.view_holder.BenefitsProgressViewHolder
import com.selmetec.youla.activeseller.benefits.presentation.model.BenefitsItem
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.base.utils.ktx.inflate

class BenefitsProgressDelegate : YListDelegate<BenefitsItem.Progress, BenefitsProgressViewHolder>() {

    /**
     * Only the runtime type decides; the surrounding items and the position are ignored.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int,
    ): Boolean = item is BenefitsItem.Progress

    /**
     * The holder looks up its views once in its constructor, not on each bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup): BenefitsProgressViewHolder {
        return BenefitsProgressViewHolder(
            parent.inflate(R.layout.item_benefits_progress),
        )
    }
}
