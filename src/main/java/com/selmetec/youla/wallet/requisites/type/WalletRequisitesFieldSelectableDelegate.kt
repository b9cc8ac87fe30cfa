/*
 * Adapter delegate for option rows in the selection list: it claims every
 * WalletRequisitesFieldSelectableItem, whatever its position, and creates a
 * WalletRequisitesFieldSelectableViewHolder wired to the shared event processor, through which row
 * taps leave the list.
 */
package com.selmetec.youla.wallet.requisites.type

import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import org.reactivestreams.Processor

class WalletRequisitesFieldSelectableDelegate(
    private val eventProcessor: Processor<UIEvent, UIEvent>
) :
    YListDelegate<WalletRequisitesFieldSelectableItem, WalletRequisitesFieldSelectableViewHolder>() {

    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean {
        return item is WalletRequisitesFieldSelectableItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): WalletRequisitesFieldSelectableViewHolder {
        return WalletRequisitesFieldSelectableViewHolder(parent, eventProcessor)
    }
}
