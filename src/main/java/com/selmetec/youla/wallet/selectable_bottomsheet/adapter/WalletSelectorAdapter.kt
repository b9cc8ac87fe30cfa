/*
 * List adapter whose only delegate is the wallet selectable item delegate, which gets the
 * processor inherited from the base adapter.
 */
package com.selmetec.youla.wallet.selectable_bottomsheet.adapter

import com.selmetec.youla.presentation.adapters.BaseAdapter
import com.selmetec.youla.wallet.selectable_bottomsheet.delegate.WalletSelectableItemDelegate

class WalletSelectorAdapter: BaseAdapter() {
    init {
        delegatesManager.addDelegate(WalletSelectableItemDelegate(processor))
    }
}
