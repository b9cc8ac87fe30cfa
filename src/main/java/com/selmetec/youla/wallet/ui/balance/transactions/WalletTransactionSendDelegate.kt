/*
 * Delegate for the send row. It claims every WalletTransactionSendItem and builds a
 * WalletTransactionSendViewHolder with the shared processor, so that holder publishes to the same
 * UI event stream as the other delegates built with this processor.
 */
package com.selmetec.youla.wallet.ui.balance.transactions

import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import org.reactivestreams.Processor

internal class WalletTransactionSendDelegate(
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<WalletTransactionSendItem, WalletTransactionSendViewHolder>() {

    /**
     * The check is on type only; the list and position are ignored.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: List<AdapterItem>,
        position: Int
    ): Boolean = item is WalletTransactionSendItem

    override fun onCreateViewHolder(parent: ViewGroup): WalletTransactionSendViewHolder =
        WalletTransactionSendViewHolder(parent, processor)
}
