/*
 * Shows one tariff plan row with a title, a description, an active marker, a defer marker and a
 * selected state, all taken from the bound item. Clicks report the holder's adapter position
 * rather than any field of the item, so the receiver maps that position back onto its own list.
 */
package com.selmetec.youla.tariff.plans.presentation.adapter.plan

import android.view.View
import android.widget.ImageView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.tariff.plans.presentation.model.TariffPlanItem
import com.selmetec.youla.tariff.plans.presentation.model.TariffPlanUIEvent
import io.reactivex.functions.Consumer

class TariffPlanViewHolder(
        itemView: View,
        uiEventConsumer: Consumer<UIEvent>
) : YViewHolder<TariffPlanItem>(itemView) {

    private val titleView: TextComponent = itemView.findViewById(R.id.title_tc)
    private val descriptionView: TextComponent = itemView.findViewById(R.id.description_tc)
    private val activeImageView: ImageView = itemView.findViewById(R.id.active_iv)
    private val deferImageView: ImageView = itemView.findViewById(R.id.deffer_iv)

    init {
        itemView.setOnClickListener { dispatchClick(this, uiEventConsumer, it) }
    }

    override fun bind(item: TariffPlanItem) {
        titleView.updateText(item.title)
        descriptionView.updateText(item.description)
        // isInvisible keeps the active icon's space when it is hidden, while isVisible below
        // removes the defer icon from layout entirely, so only the defer icon's absence can shift
        // neighbouring views.
        activeImageView.isInvisible = !item.isActive
        deferImageView.isVisible = item.isDefer
        itemView.isSelected = item.isSelected
    }

    companion object {
        private fun dispatchClick(holder: TariffPlanViewHolder,
                                  logic: Consumer<UIEvent>,
                                  view: View) {
            // The position is NO_POSITION while the holder has no valid adapter position, for
            // example just after its item is removed; such clicks are dropped.
            if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                logic.accept(TariffPlanUIEvent.Click.TariffPlan(holder.adapterPosition))
            }
        }
    }
}
