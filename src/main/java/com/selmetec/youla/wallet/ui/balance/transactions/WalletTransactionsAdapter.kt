/*
 * Builds the transactions list adapter by registering six delegates, one per row kind, with the
 * base class's delegate manager; the config it receives decides how list updates are diffed. Four
 * delegates get the base class's processor, so clicks from their rows flow into one event stream.
 */
package com.selmetec.youla.wallet.ui.balance.transactions

import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.wallet.ui.balance.WalletBalanceHeaderItemDelegate

class WalletTransactionsAdapter(
    config: AsyncDifferConfig<AdapterItem>,
    imageLoaderProvider: ImageLoaderProvider
) : BaseAsyncDifferAdapter(config) {

    init {
        // Registering in init puts every delegate in place before any row is created or bound.
        delegatesManager.addDelegate(WalletTransactionItemDelegate(imageLoaderProvider, processor))
            .addDelegate(WalletTransactionSectionItemDelegate())
            .addDelegate(WalletTransactionEmptyDelegate())
            .addDelegate(WalletTransactionFilterItemDelegate(processor))
            .addDelegate(WalletTransactionSendDelegate(processor))
            .addDelegate(WalletBalanceHeaderItemDelegate(processor))
    }
}
