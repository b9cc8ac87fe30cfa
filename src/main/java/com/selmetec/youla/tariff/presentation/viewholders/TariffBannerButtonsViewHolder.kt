/*
 * Binds a banner row with an action button and an optional toggle button. Both share the meta
 * stored by bind: the action button sends ActionTariff and the toggle sends ToggleClick. Each
 * click is dropped while no meta is set.
 */
package com.selmetec.youla.tariff.presentation.viewholders

import android.view.View
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.base.utils.ktx.updateVisible
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.tariff.models.presentation.TariffActionBtnItemMeta
import com.selmetec.youla.tariff.models.presentation.TariffBannerButtonsItem
import com.selmetec.youla.tariff.presentation.TariffUIEvent
import org.reactivestreams.Processor

class TariffBannerButtonsViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<TariffBannerButtonsItem>(itemView, processor) {

    private val actionButton: ButtonComponent = itemView.findViewById(R.id.action_bc)
    private val toggleButton: ButtonComponent = itemView.findViewById(R.id.toggle_bc)
    /**
     * Null until the first bind. Both click listeners check it and emit nothing while it is null.
     */
    private var meta: TariffActionBtnItemMeta? = null

    init {
        actionButton.setOnClickListener {
            meta?.let {
                processor.onNext(TariffUIEvent.ActionTariff(it))
            }
        }
        toggleButton.setOnClickListener {
            meta?.let {
                processor.onNext(TariffUIEvent.ToggleClick(it))
            }
        }
    }

    override fun bind(item: TariffBannerButtonsItem) {
        meta = item.meta

        // The toggle's visibility follows hasToggle, but its title is still updated below even
        // when it is hidden.
        toggleButton.updateVisible(item.hasToggle)

        actionButton.updateText(item.actionButtonTitle)
        toggleButton.updateText(item.toggleButtonTitle)
    }
}
