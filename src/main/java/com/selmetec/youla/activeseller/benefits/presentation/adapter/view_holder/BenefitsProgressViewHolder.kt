/*
 * Binds the progress card: the item's progress value goes to the custom progress view and its
 * description goes to the text view.
 */
package com.selmetec.youla.activeseller.benefits.presentation.adapter.view_holder

import android.view.View
import com.selmetec.youla.activeseller.R
import com.selmetec.youla.activeseller.benefits.presentation.model.BenefitsItem
import com.selmetec.youla.activeseller.progress.ActiveSellerProgressView
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.utils.ktx.updateText

class BenefitsProgressViewHolder(itemView: View) : YViewHolder<BenefitsItem.Progress>(itemView) {

    private val progressView: ActiveSellerProgressView = itemView.findViewById(R.id.progress_v)
    private val descriptionView: TextComponent = itemView.findViewById(R.id.progress_tc)

    /**
     * Both views are rewritten on each bind.
     */
    override fun bind(item: BenefitsItem.Progress) {
        progressView.setProgress(item.progress)
        descriptionView.updateText(item.description)
    }

    /**
     * Set once at creation, using the same shared outline provider as the nested list card.
     */
    init {
        itemView.outlineProvider = BenefitCardOutlineProviderFactory.outlineProvider
    }
}
