/*
 * Shows an offer as a single text view whose text comes from the bound item, and reports taps as
 * offer click events that carry the item's url.
 */
package com.selmetec.youla.tariff.plans.presentation.adapter.offer

import android.view.View
import com.selmetec.youla.base.utils.ktx.setDebounceClickListener
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.tariff.plans.presentation.model.TariffPlanOfferItem
import com.selmetec.youla.tariff.plans.presentation.model.TariffPlanUIEvent
import io.reactivex.functions.Consumer

class TariffPlanOfferViewHolder(
        itemView: View,
        uiEventConsumer: Consumer<UIEvent>
) : YViewHolder<TariffPlanOfferItem>(itemView) {

    /**
     * The inflated root itself must be the TextComponent; a layout with any other root type fails
     * this cast when the holder is built.
     */
    private val titleView: TextComponent = itemView as TextComponent

    init {
        // Debounced listener, so rapid repeated taps are collapsed before they reach
        // dispatchClick.
        itemView.setDebounceClickListener { dispatchClick(uiEventConsumer, this, it) }
    }

    override fun bind(item: TariffPlanOfferItem, payloads: List<Any>) {
        super.bind(item, payloads)

        titleView.updateText(item.text)
    }

    companion object {
        private fun dispatchClick(logic: Consumer<UIEvent>,
                                  holder: TariffPlanOfferViewHolder,
                                  view: View) {
            logic.accept(TariffPlanUIEvent.Click.Offer(holder.holderItem.url))
        }
    }
}
