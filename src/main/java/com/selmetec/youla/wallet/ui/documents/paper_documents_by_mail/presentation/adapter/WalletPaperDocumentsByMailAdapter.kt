package com.selmetec.youla.wallet.ui.documents.paper_documents_by_mail.presentation.adapter

import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.wallet.common.presentation.delegate.WalletTextItemDelegate
import com.selmetec.youla.wallet.requisites.fields.edit.WalletRequisitesEditItemDelegate

class WalletPaperDocumentsByMailAdapter(
    config: AsyncDifferConfig<AdapterItem>
) : BaseAsyncDifferAdapter(config) {

    init {
        // The edit-field delegate gets the adapter's processor. The text item delegate gets
        // nothing, so only the edit fields can send events back.
        delegatesManager.addDelegate(WalletRequisitesEditItemDelegate(processor))
            .addDelegate(WalletTextItemDelegate())
    }
}
