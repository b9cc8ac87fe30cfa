/*
 * Adapter delegate for requisites switch rows: it claims every WalletRequisitesItem.Radio and
 * builds a WalletRequisitesRadioViewHolder that shares the delegate's event processor, so switch
 * taps reach whoever subscribes to that processor.
 */
package com.selmetec.youla.wallet.requisites.fields.radio

import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.wallet.requisites.fields.WalletRequisitesItem
import org.reactivestreams.Processor

class WalletRequisitesRadioItemDelegate(
        private val eventProcessor: Processor<UIEvent, UIEvent>
) :
    YListDelegate<WalletRequisitesItem.Radio, WalletRequisitesRadioViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is WalletRequisitesItem.Radio
    }

    override fun onCreateViewHolder(parent: ViewGroup): WalletRequisitesRadioViewHolder {
        return WalletRequisitesRadioViewHolder(parent, eventProcessor)
    }
}
