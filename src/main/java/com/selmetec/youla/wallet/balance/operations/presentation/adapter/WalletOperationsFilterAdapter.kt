/*
 * Recycler adapter for the operations filter list. It diffs item lists with the supplied
 * AsyncDifferConfig and renders them through two delegates.
 */
package com.selmetec.youla.wallet.balance.operations.presentation.adapter

import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.wallet.balance.operations.presentation.delegate.WalletOperationsFilterDelegate
import com.selmetec.youla.wallet.balance.operations.presentation.delegate.WalletSubOperationsFilterDelegate

class WalletOperationsFilterAdapter(
    config: AsyncDifferConfig<AdapterItem>,
) : BaseAsyncDifferAdapter(differConfig = config) {

    /**
     * Both delegates get the same processor from the base adapter, so events from either row type
     * go to one place.
     */
    init {
        delegatesManager
            .addDelegate(WalletOperationsFilterDelegate(processor))
            .addDelegate(WalletSubOperationsFilterDelegate(processor))
    }
}
