/*
 * Maps BenefitsItem.BenefitList entries to rows inflated from item_benefits_list, each hosting a
 * nested list of benefits. The processor is a PublishProcessor, which also satisfies the
 * Processor<UIEvent, UIEvent> type that the view holder expects.
 */
package com.selmetec.youla.activeseller.benefits.presentation.adapter.delegate

import android.view.ViewGroup
import com.selmetec.youla.activeseller.R
import com.selmetec.youla.activeseller.benefits.presentation.adapter.view_holder.BenefitsListViewHolder
import com.selmetec.youla.activeseller.benefits.presentation.model.BenefitsItem
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.base.utils.ktx.inflate
import io.reactivex.processors.PublishProcessor

class BenefitsListDelegate(private val processor: PublishProcessor<UIEvent>) :
    YListDelegate<BenefitsItem.BenefitList, BenefitsListViewHolder>() {

    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int,
    ): Boolean = item is BenefitsItem.BenefitList

    /**
     * The processor is passed down so that clicks in the nested list reach the same stream as the
     * rest of the screen.
     */
    override fun onCreateViewHolder(parent: ViewGroup): BenefitsListViewHolder {
        return BenefitsListViewHolder(
            parent.inflate(R.layout.item_benefits_list),
            processor,
        )
    }
}
