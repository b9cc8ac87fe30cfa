/*
 * Shows one Count cell. Binding marks the background selected according to the item and puts the
 * item's value into the text component. A tap reports the bound item's plan position as a
 * feature-availability click to the consumer supplied by the delegate.
 */
package com.selmetec.youla.tariff.plans.presentation.adapter.availability

import android.view.View
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.tariff.plans.presentation.model.TariffPlanFeatureAvailabilityItem
import com.selmetec.youla.tariff.plans.presentation.model.TariffPlanUIEvent
import io.reactivex.functions.Consumer

class TariffPlanFeatureCountViewHolder(
    itemView: View,
    private val uiEventConsumer: Consumer<UIEvent>,
) : YViewHolder<TariffPlanFeatureAvailabilityItem.Count>(itemView) {

    private val textComponent: TextComponent = itemView.findViewById(R.id.text_tc)
    private val backgroundView: View = itemView.findViewById(R.id.background_v)

    init {
        // The listener is set once, not on each bind. Because it reads holderItem when clicked, a
        // recycled holder reports its current item's plan position.
        itemView.setOnClickListener {
            uiEventConsumer.accept(TariffPlanUIEvent.Click.FeatureAvailability(holderItem.planPosition))
        }
    }

    override fun bind(
        item: TariffPlanFeatureAvailabilityItem.Count,
        payloads: List<Any>
    ) {
        super.bind(item, payloads)
        backgroundView.isSelected = item.isSelected
        // This is the only place where the displayed text changes. It is refreshed on every bind,
        // so a recycled holder never keeps a previous item's value.
        textComponent.updateText(item.value)
    }
}
