/*
 * Binds a WalletFieldItem.Radio to a titled switch and reports taps on the switch to the shared
 * processor as RadioItemClick events.
 */
package com.selmetec.youla.wallet.common.presentation.view_holder

import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.common.presentation.model.WalletFieldItem
import com.selmetec.youla.wallet.common.presentation.model.WalletUIEvent
import org.reactivestreams.Processor

class WalletRadioItemViewHolder(parent: ViewGroup, processor: Processor<UIEvent, UIEvent>) : YViewHolder<WalletFieldItem.Radio>(parent.inflate(R.layout.item_requisites_radio), processor) {

    private val titleTc: TextComponent = itemView.findViewById(R.id.title_tc)
    private val switchCompat: SwitchCompat = itemView.findViewById(R.id.switch_sc)

    override fun bind(item: WalletFieldItem.Radio) {
        titleTc.setText(item.title)
        // The checked state comes from the model on every bind, so whatever the switch shows after
        // a tap is replaced once the item is rebound.
        switchCompat.isChecked = item.value
        // Replaced on every bind. It captures the current item, so the event carries that item's
        // alias.
        switchCompat.setOnClickListener {
            onRadioClick(this, item)
        }
    }

    private companion object {
        private fun onRadioClick(holder: WalletRadioItemViewHolder, radio: WalletFieldItem.Radio) {
            holder.processor.onNext(WalletUIEvent.Requisites.RadioItemClick(radio.alias, !holder.switchCompat.isChecked))
        }
    }
}
