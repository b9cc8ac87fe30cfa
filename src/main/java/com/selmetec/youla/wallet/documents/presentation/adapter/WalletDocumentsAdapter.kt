/*
 * Sets up the adapter for wallet document lists by adding three delegates to the inherited
 * delegatesManager: year rows, document rows and a connection status island.
 */
package com.selmetec.youla.wallet.documents.presentation.adapter

import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.wallet.documents.presentation.delegate.DocumentManagementConnectionStatusIslandDelegate
import com.selmetec.youla.wallet.documents.presentation.delegate.WalletDocumentDelegate
import com.selmetec.youla.wallet.documents.presentation.delegate.WalletYearDelegate

class WalletDocumentsAdapter(
    config: AsyncDifferConfig<AdapterItem>
) : BaseAsyncDifferAdapter(config) {
    /**
     * Each delegate is built with the same inherited processor, so view holders for all three row
     * types send UI events into one shared stream.
     */
    init {
        delegatesManager
            .addDelegate(WalletYearDelegate(processor))
            .addDelegate(WalletDocumentDelegate(processor))
            .addDelegate(DocumentManagementConnectionStatusIslandDelegate(processor))
    }
}
