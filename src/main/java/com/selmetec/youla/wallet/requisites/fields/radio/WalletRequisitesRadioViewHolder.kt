/*
 * Binds one requisites switch row from a WalletRequisitesItem.Radio, showing its title and checked
 * state, and sends a FieldExpanded event with the item's expandableAliases to the shared processor
 * when the switch is tapped.
 */
package com.selmetec.youla.wallet.requisites.fields.radio

import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YPayloadViewHolder
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.models.WalletUIEvent
import com.selmetec.youla.wallet.requisites.fields.WalletRequisitesItem
import org.reactivestreams.Processor

class WalletRequisitesRadioViewHolder(
        parent: ViewGroup,
        processor: Processor<UIEvent, UIEvent>
) :
    YPayloadViewHolder<WalletRequisitesItem.Radio>(
            parent.inflate(R.layout.item_requisites_radio),
            processor,
            402
    ) {

    private val titleView = itemView.findViewById<TextComponent>(R.id.title_tc)
    private val switchView = itemView.findViewById<SwitchCompat>(R.id.switch_sc)

    override fun bind(item: WalletRequisitesItem.Radio) {
        titleView.setText(item.title)
        // Setting isChecked does not fire the click listener below, so binding a row never emits
        // an event.
        switchView.isChecked = item.value
        // The listener is replaced on each bind, so a recycled holder reports the item it shows
        // now; the flag sent is the negation of isChecked as read inside the listener.
        switchView.setOnClickListener {
            processor.onNext(
                    WalletUIEvent.Requisites.FieldExpanded(
                            item.expandableAliases,
                            !switchView.isChecked
                    )
            )
        }
    }
}
