/*
 * Shows one Infinity cell. Bind sets the background view's selected state from the item. A click
 * emits a feature-availability event with the currently bound item's plan position to the
 * delegate's consumer.
 */
package com.selmetec.youla.tariff.plans.presentation.adapter.availability

import android.view.View
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.tariff.plans.presentation.model.TariffPlanFeatureAvailabilityItem
import com.selmetec.youla.tariff.plans.presentation.model.TariffPlanUIEvent
import io.reactivex.functions.Consumer

class TariffPlanFeatureInfinityViewHolder(
    itemView: View,
    private val uiEventConsumer: Consumer<UIEvent>,
) : YViewHolder<TariffPlanFeatureAvailabilityItem.Infinity>(itemView) {

    private val backgroundView: View = itemView.findViewById(R.id.background_v)

    init {
        // The listener is registered once in init. holderItem is read at click time, so the event
        // always matches the item bound last.
        itemView.setOnClickListener {
            uiEventConsumer.accept(TariffPlanUIEvent.Click.FeatureAvailability(holderItem.planPosition))
        }
    }

    override fun bind(
        item: TariffPlanFeatureAvailabilityItem.Infinity,
        payloads: List<Any>
    ) {
        super.bind(item, payloads)
        backgroundView.isSelected = item.isSelected
    }
}
