/*
 * List adapter that registers one delegate for WalletSelectableItem rows and hands it the
 * inherited processor.
 */
package com.selmetec.youla.wallet.common.presentation.adapter

import com.selmetec.youla.adapters.BaseAdapter
import com.selmetec.youla.wallet.common.presentation.delegate.WalletSelectableItemDelegate

class WalletSelectorAdapter : BaseAdapter() {

    init {
        delegatesManager.addDelegate(WalletSelectableItemDelegate(processor))
    }
}
