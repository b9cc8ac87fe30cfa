/*
 * Registers the year, document and connection-status island delegates on one async-diffing
 * adapter, each given the adapter's processor. The fragment builds two instances from this class:
 * one for the year tabs and one for the document list.
 */
package com.selmetec.youla.wallet.ui.documents

import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.wallet.ui.documents.delegate.DocumentManagementConnectionStatusIslandDelegate
import com.selmetec.youla.wallet.ui.documents.document.WalletDocumentDelegate
import com.selmetec.youla.wallet.ui.documents.tab.WalletYearDelegate

class WalletDocumentsAdapter(
    config: AsyncDifferConfig<AdapterItem>
) : BaseAsyncDifferAdapter(config) {
    init {
        delegatesManager
            .addDelegate(WalletYearDelegate(processor))
            .addDelegate(WalletDocumentDelegate(processor))
            .addDelegate(DocumentManagementConnectionStatusIslandDelegate(processor))
    }
}
