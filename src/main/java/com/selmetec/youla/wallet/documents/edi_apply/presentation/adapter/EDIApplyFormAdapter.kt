/*
 * Sets up a list adapter that diffs AdapterItem lists with the given config and renders them
 * through an edit-item delegate and a clickable-item delegate.
 */
package com.selmetec.youla.wallet.documents.edi_apply.presentation.adapter

import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.wallet.common.presentation.delegate.WalletClickableItemDelegate
import com.selmetec.youla.wallet.common.presentation.delegate.WalletEditItemDelegate

class EDIApplyFormAdapter(
        config: AsyncDifferConfig<AdapterItem>
) : BaseAsyncDifferAdapter(config) {

    /**
     * Both delegates get the same processor, so events from either item type reach one shared
     * stream.
     */
    init {
        delegatesManager
                .addDelegate(WalletEditItemDelegate(processor))
                .addDelegate(WalletClickableItemDelegate(processor))
    }
}
