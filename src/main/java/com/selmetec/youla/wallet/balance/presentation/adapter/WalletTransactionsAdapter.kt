/*
 * Builds the adapter for the wallet balance list by registering one delegate for each row model:
 * transaction rows, section headings, filters, the send row, the balance header and the empty
 * state. How items are diffed is set by the caller through the AsyncDifferConfig handed to the
 * base class.
 */
package com.selmetec.youla.wallet.balance.presentation.adapter

import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.wallet.balance.presentation.delegate.WalletBalanceHeaderItemDelegate
import com.selmetec.youla.wallet.balance.presentation.delegate.WalletTransactionFilterItemDelegate
import com.selmetec.youla.wallet.balance.presentation.delegate.WalletTransactionItemDelegate
import com.selmetec.youla.wallet.balance.presentation.delegate.WalletTransactionSectionItemDelegate
import com.selmetec.youla.wallet.balance.presentation.delegate.WalletTransactionSendDelegate
import com.selmetec.youla.wallet.common.presentation.delegate.WalletEmptyItemDelegate

class WalletTransactionsAdapter(
        config: AsyncDifferConfig<AdapterItem>,
        imageLoader: ImageLoader
) : BaseAsyncDifferAdapter(config) {

    /**
     * The delegates for transaction, filter, send and header rows all get the processor inherited
     * from the base adapter, so their view holders share one event processor. Only the transaction
     * row also receives the image loader.
     */
    init {
        delegatesManager
                .addDelegate(WalletTransactionItemDelegate(imageLoader, processor))
                .addDelegate(WalletTransactionSectionItemDelegate())
                .addDelegate(WalletTransactionFilterItemDelegate(processor))
                .addDelegate(WalletTransactionSendDelegate(processor))
                .addDelegate(WalletBalanceHeaderItemDelegate(processor))
                .addDelegate(WalletEmptyItemDelegate())
    }

}
