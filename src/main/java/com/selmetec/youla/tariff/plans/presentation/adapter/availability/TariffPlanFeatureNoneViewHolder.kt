/*
 * Shows one None cell. Unlike the other availability holders, it marks the icon view as selected
 * instead of a background. A click still reports the bound item's plan position as a
 * feature-availability event.
 */
package com.selmetec.youla.tariff.plans.presentation.adapter.availability

import android.view.View
import android.widget.ImageView
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.tariff.plans.presentation.model.TariffPlanFeatureAvailabilityItem
import com.selmetec.youla.tariff.plans.presentation.model.TariffPlanUIEvent
import io.reactivex.functions.Consumer

class TariffPlanFeatureNoneViewHolder(
    itemView: View,
    private val uiEventConsumer: Consumer<UIEvent>,
) : YViewHolder<TariffPlanFeatureAvailabilityItem.None>(itemView) {

    private val iconView: ImageView = itemView.findViewById(R.id.icon_iv)

    init {
        // holderItem is read when the tap happens, so after rebinding the event carries the new
        // item's plan position.
        itemView.setOnClickListener {
            uiEventConsumer.accept(TariffPlanUIEvent.Click.FeatureAvailability(holderItem.planPosition))
        }
    }

    override fun bind(item: TariffPlanFeatureAvailabilityItem.None, payloads: List<Any>) {
        super.bind(item, payloads)
        // The selected flag is reapplied on every bind, so a recycled holder does not keep the
        // previous item's state.
        iconView.isSelected = item.isSelected
    }
}
