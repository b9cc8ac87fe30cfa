/*
 * Supplies view holders for Edit requisites items. Only Edit items match, and each new holder
 * receives the shared event processor, into which it pushes the text changes of the field it
 * shows.
 */
package com.selmetec.youla.wallet.requisites.fields.edit

import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.wallet.requisites.fields.WalletRequisitesItem
import org.reactivestreams.Processor

class WalletRequisitesEditItemDelegate(
    private val eventProcessor: Processor<UIEvent, UIEvent>
) : YListDelegate<WalletRequisitesItem.Edit, WalletRequisitesEditViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is WalletRequisitesItem.Edit
    }

    override fun onCreateViewHolder(parent: ViewGroup): WalletRequisitesEditViewHolder {
        return WalletRequisitesEditViewHolder(parent, eventProcessor)
    }
}
