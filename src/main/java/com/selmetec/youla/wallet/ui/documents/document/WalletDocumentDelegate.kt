/*
 * Adapter delegate for wallet document rows: it matches WalletDocumentItem by type and builds a
 * WalletDocumentViewHolder over the item_documents layout, so that row clicks go to the processor.
 */
package com.selmetec.youla.wallet.ui.documents.document

import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.wallet.R
import org.reactivestreams.Processor

class WalletDocumentDelegate(
        private val eventProcessor: Processor<UIEvent, UIEvent>
) : YListDelegate<WalletDocumentItem, WalletDocumentViewHolder>() {
    override fun isForViewType(
            item: AdapterItem,
            items: MutableList<AdapterItem>,
            position: Int
    ): Boolean {
        return item is WalletDocumentItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): WalletDocumentViewHolder {
        // Every holder this delegate creates gets the same processor instance.
        return WalletDocumentViewHolder(
                parent.inflate(R.layout.item_documents),
                eventProcessor
        )
    }
}
