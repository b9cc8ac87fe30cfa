/*
 * Maps BenefitsItem.Rules entries to rows inflated from item_benefits_rules, whose link click is
 * sent as a UI event through the given PublishProcessor.
 */
package com.selmetec.youla.activeseller.benefits.presentation.adapter.delegate

import android.view.ViewGroup
import com.selmetec.youla.activeseller.R
import com.selmetec.youla.activeseller.benefits.presentation.adapter.view_holder.BenefitsRulesViewHolder
import com.selmetec.youla.activeseller.benefits.presentation.model.BenefitsItem
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.base.utils.ktx.inflate
import io.reactivex.processors.PublishProcessor

class BenefitsRulesDelegate(private val processor: PublishProcessor<UIEvent>) :
    YListDelegate<BenefitsItem.Rules, BenefitsRulesViewHolder>() {

    /**
     * This is a type check only, with no other condition, so every Rules item matches here.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int,
    ): Boolean = item is BenefitsItem.Rules

    /**
     * Each holder pushes its events into the shared processor rather than into one of its own.
     */
    override fun onCreateViewHolder(parent: ViewGroup): BenefitsRulesViewHolder {
        return BenefitsRulesViewHolder(
            parent.inflate(R.layout.item_benefits_rules),
            processor,
        )
    }
}
