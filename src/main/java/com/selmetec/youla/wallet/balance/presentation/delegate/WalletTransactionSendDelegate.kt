/*
 * Maps WalletTransactionSendItem models to WalletTransactionSendViewHolder rows and passes the
 * shared UIEvent processor to every holder it creates.
 */
package com.selmetec.youla.wallet.balance.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.wallet.balance.presentation.model.WalletTransactionSendItem
import com.selmetec.youla.wallet.balance.presentation.view_holder.WalletTransactionSendViewHolder
import org.reactivestreams.Processor

class WalletTransactionSendDelegate(
        private val eventProcessor: Processor<UIEvent, UIEvent>
) : YListDelegate<WalletTransactionSendItem, WalletTransactionSendViewHolder>() {

    /**
     * Only the item's runtime type decides the match; the neighbouring items and the position are
     * not consulted.
     */
    override fun isForViewType(
            item: AdapterItem,
            items: MutableList<AdapterItem>,
            position: Int
    ): Boolean = item is WalletTransactionSendItem

    override fun onCreateViewHolder(parent: ViewGroup): WalletTransactionSendViewHolder {
        return WalletTransactionSendViewHolder(parent, eventProcessor)
    }
}
