/*
 * Adapter delegate that claims every WalletTransactionItem and builds its view holder. Each holder
 * gets the same processor and image loader provider the delegate was built with, so events from
 * all transaction rows reach one stream.
 */
package com.selmetec.youla.wallet.ui.balance.transactions

import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider
import org.reactivestreams.Processor

internal class WalletTransactionItemDelegate(
    private val imageLoaderProvider: ImageLoaderProvider,
    private val processor: Processor<UIEvent, UIEvent>,
) : YListDelegate<WalletTransactionItem, WalletTransactionViewHolder>() {

    /**
     * The match depends on the item type alone; the list and position are not used.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: List<AdapterItem>,
        position: Int
    ): Boolean = item is WalletTransactionItem

    override fun onCreateViewHolder(parent: ViewGroup): WalletTransactionViewHolder =
        WalletTransactionViewHolder(parent, processor, imageLoaderProvider)
}
