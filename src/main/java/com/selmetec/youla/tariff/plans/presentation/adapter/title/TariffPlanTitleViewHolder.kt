/*
 * Binds a TariffPlanTitleItem by writing its title into the row view through updateText, after the
 * base bind has run.
 */
package com.selmetec.youla.tariff.plans.presentation.adapter.title

import android.view.View
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.tariff.plans.presentation.model.TariffPlanTitleItem

class TariffPlanTitleViewHolder(itemView: View) : YViewHolder<TariffPlanTitleItem>(itemView) {

    /**
     * The cast throws unless the inflated root view is a TextComponent.
     */
    private val textView = itemView as TextComponent

    override fun bind(item: TariffPlanTitleItem, payloads: List<Any>) {
        super.bind(item, payloads)
        textView.updateText(item.title)
    }
}
