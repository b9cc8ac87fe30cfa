/*
 * Turns BenefitsItem.BenefitItem entries into rows inflated from item_benefit, and hands each view
 * holder the processor so that its button clicks are emitted there.
 */
package com.selmetec.youla.activeseller.benefits.presentation.adapter.delegate

import android.view.ViewGroup
import com.selmetec.youla.activeseller.R
import com.selmetec.youla.activeseller.benefits.presentation.adapter.view_holder.BenefitItemViewHolder
import com.selmetec.youla.activeseller.benefits.presentation.model.BenefitsItem
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.base.utils.ktx.inflate
import org.reactivestreams.Processor

class BenefitItemDelegate(private val processor: Processor<UIEvent, UIEvent>) :
    YListDelegate<BenefitsItem.BenefitItem, BenefitItemViewHolder>() {

    /**
     * Matches by runtime type only; the list contents and the position are ignored.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int,
    ): Boolean = item is BenefitsItem.BenefitItem

    /**
     * Every created holder shares the one processor passed to this delegate.
     */
    override fun onCreateViewHolder(parent: ViewGroup): BenefitItemViewHolder = BenefitItemViewHolder(
        parent.inflate(R.layout.item_benefit),
        processor,
    )
}
