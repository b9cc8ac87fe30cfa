/*
 * Lets the wallet adapter recognise balance header models and create their view holders. It
 * inflates item_wallet_balance_header and passes the shared event processor to each holder it
 * builds.
 */
package com.selmetec.youla.wallet.balance.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.balance.presentation.model.WalletBalanceHeaderItem
import com.selmetec.youla.wallet.balance.presentation.view_holder.WalletBalanceHeaderItemViewHolder
import org.reactivestreams.Processor

class WalletBalanceHeaderItemDelegate(
        private val eventProcessor: Processor<UIEvent, UIEvent>
) : YListDelegate<WalletBalanceHeaderItem, WalletBalanceHeaderItemViewHolder>() {

    /**
     * The match depends only on the item's runtime type; the list and the position are ignored.
     */
    override fun isForViewType(
            item: AdapterItem,
            items: MutableList<AdapterItem>,
            position: Int
    ): Boolean = item is WalletBalanceHeaderItem

    override fun onCreateViewHolder(parent: ViewGroup): WalletBalanceHeaderItemViewHolder {
        return WalletBalanceHeaderItemViewHolder(
                parent.inflate(R.layout.item_wallet_balance_header),
                eventProcessor
        )
    }

}
