/*
 * A row with a single clickable text that sends a rules click event to the shared processor; it
 * reads nothing from its item here.
 */
package com.selmetec.youla.activeseller.benefits.presentation.adapter.view_holder

import android.view.View
import com.selmetec.youla.activeseller.R
import com.selmetec.youla.activeseller.benefits.presentation.BenefitsUiAction
import com.selmetec.youla.activeseller.benefits.presentation.model.BenefitsItem
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.design.component.TextComponent
import org.reactivestreams.Processor

class BenefitsRulesViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>,
) : YViewHolder<BenefitsItem.Rules>(itemView, processor) {

    private val moreView: TextComponent = itemView.findViewById(R.id.more_tc)

    init {
        moreView.setOnClickListener {
            // A new Rule event is built on each click and carries nothing from the bound item, so
            // every Rules row sends the same kind of event.
            processor.onNext(BenefitsUiAction.Click.Rule())
        }
    }
}
