/*
 * Renders requisites screen items through a diffing adapter that registers four item delegates.
 * The edit, radio and clickable delegates receive the inherited processor, so their user events
 * flow into it. The text delegate gets no processor and only displays its item.
 */
package com.selmetec.youla.wallet.requisites.presentation.adapter

import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.wallet.common.presentation.delegate.WalletClickableItemDelegate
import com.selmetec.youla.wallet.common.presentation.delegate.WalletEditItemDelegate
import com.selmetec.youla.wallet.common.presentation.delegate.WalletRadioItemDelegate
import com.selmetec.youla.wallet.common.presentation.delegate.WalletTextItemDelegate

class WalletRequisitesAdapter(
    config: AsyncDifferConfig<AdapterItem>
) : BaseAsyncDifferAdapter(
    config
) {
    init {
        delegatesManager
            .addDelegate(WalletEditItemDelegate(processor))
            .addDelegate(WalletRadioItemDelegate(processor))
            .addDelegate(WalletClickableItemDelegate(processor))
            .addDelegate(WalletTextItemDelegate())
    }
}
