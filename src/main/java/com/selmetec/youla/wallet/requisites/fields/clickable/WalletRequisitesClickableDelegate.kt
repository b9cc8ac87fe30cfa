/*
 * Supplies view holders for Clickable requisites items. The delegate matches only Clickable items
 * and passes its one event processor to every holder it creates, so taps from all such rows go
 * into the same UI event stream.
 */
package com.selmetec.youla.wallet.requisites.fields.clickable

import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.wallet.requisites.fields.WalletRequisitesItem
import org.reactivestreams.Processor

class WalletRequisitesClickableDelegate(
    private val eventProcessor: Processor<UIEvent, UIEvent>
) : YListDelegate<WalletRequisitesItem.Clickable, WalletRequisitesClickableViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is WalletRequisitesItem.Clickable
    }

    override fun onCreateViewHolder(parent: ViewGroup): WalletRequisitesClickableViewHolder {
        return WalletRequisitesClickableViewHolder(parent, eventProcessor)
    }
}
