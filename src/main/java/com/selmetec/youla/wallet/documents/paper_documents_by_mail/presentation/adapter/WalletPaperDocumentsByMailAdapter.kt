/*
 * Recycler adapter for the paper-documents-by-mail list: it diffs items asynchronously with the
 * given config and draws them through two item delegates registered on the base adapter.
 */
package com.selmetec.youla.wallet.documents.paper_documents_by_mail.presentation.adapter

import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.wallet.common.presentation.delegate.WalletEditItemDelegate
import com.selmetec.youla.wallet.common.presentation.delegate.WalletTextItemDelegate

class WalletPaperDocumentsByMailAdapter(
    config: AsyncDifferConfig<AdapterItem>
) : BaseAsyncDifferAdapter(config) {

    init {
        // The edit delegate gets the base adapter's processor. The text delegate is built without
        // one.
        delegatesManager
            .addDelegate(WalletEditItemDelegate(processor))
            .addDelegate(WalletTextItemDelegate())
    }
}
