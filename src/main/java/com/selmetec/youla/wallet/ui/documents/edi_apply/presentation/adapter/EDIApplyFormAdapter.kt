/*
 * Sets up the list adapter for the form with two delegates, one for editable requisite rows and
 * one for clickable ones, and gives both the same processor.
 */
package com.selmetec.youla.wallet.ui.documents.edi_apply.presentation.adapter

import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.wallet.requisites.fields.clickable.WalletRequisitesClickableDelegate
import com.selmetec.youla.wallet.requisites.fields.edit.WalletRequisitesEditItemDelegate

class EDIApplyFormAdapter(
    config: AsyncDifferConfig<AdapterItem>
) : BaseAsyncDifferAdapter(config) {

    /**
     * The delegates are added in init, so both row kinds can bind as soon as the adapter is built.
     */
    init {
        delegatesManager
            .addDelegate(WalletRequisitesEditItemDelegate(processor))
            .addDelegate(WalletRequisitesClickableDelegate(processor))
    }
}
