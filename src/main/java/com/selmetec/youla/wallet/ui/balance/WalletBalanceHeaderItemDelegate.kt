/*
 * Adapter delegate that claims every WalletBalanceHeaderItem. It inflates the header layout into a
 * view holder. It passes along the processor it was given, so button events from the row are
 * pushed into that same processor.
 */
package com.selmetec.youla.wallet.ui.balance

import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.wallet.R
import org.reactivestreams.Processor

class WalletBalanceHeaderItemDelegate(
        private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<WalletBalanceHeaderItem, WalletBalanceHeaderItemViewHolder>() {

    /**
     * Only the item's type decides; the list and the position are not consulted.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        return item is WalletBalanceHeaderItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): WalletBalanceHeaderItemViewHolder {
        return WalletBalanceHeaderItemViewHolder(parent.inflate(R.layout.item_wallet_balance_header), processor)
    }
}
