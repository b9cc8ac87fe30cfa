/*
 * Registers one delegate for filter rows and one for sub-operations rows, and hands both the
 * adapter's processor so their rows share one event stream.
 */
package com.selmetec.youla.wallet.ui.balance.operations

import com.selmetec.youla.adapters.AdapterItemAsyncDiffConfig
import com.selmetec.youla.adapters.BaseAsyncDifferAdapter

class WalletOperationsFilterAdapter(
        config: AdapterItemAsyncDiffConfig
) : BaseAsyncDifferAdapter(config.get()) {

    init {
        delegatesManager
                .addDelegate(WalletOperationsFilterDelegate(processor))
                .addDelegate(WalletSubOperationsFilterDelegate(processor))
    }
}
